/*
 * Receives callbacks when the app moves to the foreground or background.
 */
package app.foreground;

import android.content.Context;

public interface ForegroundListener
{
    void onForeground( final Context context );
    
    void onBackground( final Context context );
}
