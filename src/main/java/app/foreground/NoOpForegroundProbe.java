/*
 * Probe that always reports background and never notifies its owner of any transition.
 */
package app.foreground;

import android.content.Context;

public class NoOpForegroundProbe extends ForegroundProbe
{
    public NoOpForegroundProbe( final Context context ) {
        super( context );
    }
    
    @Override
    public boolean isInForeground() {
        return false;
    }
}
