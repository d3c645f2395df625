// Stand-in for androidx.exifinterface's ExifInterface: reads the EXIF orientation with metadata-extractor.
package androidx.exifinterface.media;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.ExifIFD0Directory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ExifInterface {
    private final int orientation;

    public ExifInterface(String path) throws IOException {
        this(new FileInputStream(new File(path)));
    }

    public ExifInterface(InputStream stream) throws IOException {
        // This closes the stream it is given, unlike androidx's ExifInterface, which leaves
        // closing the stream to the caller.
        try (InputStream in = stream) {
            Metadata metadata = ImageMetadataReader.readMetadata(in);
            ExifIFD0Directory dir = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
            Integer value = dir == null ? null : dir.getInteger(ExifIFD0Directory.TAG_ORIENTATION);
            orientation = value == null ? 0 : value;
        } catch (ImageProcessingException e) {
            throw new IOException(e);
        }
    }

    /** The clockwise turn the orientation asks for: 90, 180, 270 or 0. */
    public int getRotationDegrees() {
        switch (orientation) {
            case 6:
            case 7:
                return 90;
            case 3:
            case 4:
                return 180;
            case 5:
            case 8:
                return 270;
            default:
                return 0;
        }
    }
}
