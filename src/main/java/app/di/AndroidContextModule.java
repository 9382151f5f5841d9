/*
 * Holds an Android Context read by AndroidContextProvider and MultiBindingProvider.
 */
package app.di;

import android.content.Context;

public class AndroidContextModule {
    public final Context context;

    public AndroidContextModule(final Context context) {
        this.context = context;
    }
}
