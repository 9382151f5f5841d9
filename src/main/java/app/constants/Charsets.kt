package app.constants

import java.nio.charset.Charset
import textutil.TextCharsets

object Charsets {

    @JvmField
    val UTF8: Charset = TextCharsets.UTF8
}
