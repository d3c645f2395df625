package w1

import java.nio.charset.Charset

object Encodings {
    val UTF8: Charset = Charsets.UTF_8
}
