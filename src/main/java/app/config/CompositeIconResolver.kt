package app.config

import android.content.Context

class CompositeIconResolver(@JvmField vararg val resolvers: ContextIntSupplier) :
    ContextIntSupplier {
    // Resolvers are asked in order; the first non-null result wins
    override fun resolveInt(context: Context?): Int? {
        // The sequence stops at the first hit, so later resolvers are not called.
        return resolvers.asSequence().mapNotNull { it.resolveInt(context) }.firstOrNull()
    }
}
