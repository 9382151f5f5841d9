/*
 * Callback whose apply does nothing, for callers that need an instance.
 */
package menu;

import callbacks.Callback;

public class NoopMenuCallback implements Callback {

    public NoopMenuCallback() {

    }

    @Override
    public void apply() {
    }

}
