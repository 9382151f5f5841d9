/*
 * Builds a ResourceCheckerImpl from the given ContextProvider and adds no behaviour of its own.
 */
package app.di;

import app.resources.ContextProvider;
import app.resources.ResourceCheckerImpl;

public class BoolResourceChecker extends ResourceCheckerImpl {
    public BoolResourceChecker(
            BoolResourceCheckerModule parent, ContextProvider contextProvider) {
        super(contextProvider);
    }
}
