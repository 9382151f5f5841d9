/*
 * Exposes the UTF-8 charset as a static Java field.
 */
package app.constants

import java.nio.charset.Charset
import kotlin.text.Charsets as TextCharsets

object Charsets {

    @JvmField
    val UTF8: Charset = TextCharsets.UTF_8
}
