/*
 * Process-wide holder for up to three reflected methods, where methodSet stays null until assigned
 * and emptyMethodSet holds none.
 */
package app.reflect2

import java.lang.reflect.Method

object ReflectionCache {

    class MethodSet(
        val primaryMethod: Method?,
        val secondaryMethod: Method?,
        val tertiaryMethod: Method?,
    )

    val emptyMethodSet = MethodSet(null, null, null)

    var methodSet: MethodSet? = null
}
