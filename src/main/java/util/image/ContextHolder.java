/*
 * Plain holder that keeps a mutable Context reference.
 */
package util.image;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
