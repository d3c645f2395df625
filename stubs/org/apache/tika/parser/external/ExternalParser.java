// Stand-in for Tika's ExternalParser: drains and closes a stream of the external process.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;

public class ExternalParser {
    public static void a(InputStream stream) {
        try (InputStream in = stream) {
            in.transferTo(java.io.OutputStream.nullOutputStream());
        } catch (IOException ignored) {
        }
    }
}
