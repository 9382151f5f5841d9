package app.di;

import android.content.Context;

/**
 * The ViewContextHolder works as a {@link Context} Wrapper for providing.
 */
public class ViewContextHolder {

    /**
     * Final, so the wrapped context never changes after construction.
     */
    public final Context context;

    public ViewContextHolder(Context context) {
        this.context = context;
    }
}
