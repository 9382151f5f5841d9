/*
 * Reads a boolean resource by id through the provider's current context.
 */
package app.resources;

public class ResourceCheckerImpl implements IntPredicate {

    public final ContextProvider context;

    public ResourceCheckerImpl(ContextProvider context) {
        this.context = context;
    }

    @Override
    public boolean matches(int resId) {
        return context.getContext().getResources().getBoolean(resId);
    }
}
