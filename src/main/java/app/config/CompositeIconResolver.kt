package app.config

import android.content.Context

class CompositeIconResolver(@JvmField vararg val resolvers: ContextIntSupplier) :
    ContextIntSupplier {
    // Every resolver is asked; the first non-null result wins
    override fun resolveInt(context: Context?): Int? {
        // mapNotNull calls every resolver even after a hit, so all side effects run.
        return resolvers.mapNotNull { it.resolveInt(context) }.firstOrNull()
    }
}
