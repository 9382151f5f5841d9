/*
 * Base for foreground checks, holding the owner that receives transition callbacks and the context
 * passed to them.
 */
package app.foreground;

import android.content.Context;

public abstract class ForegroundProbe
{
    public Object owner;
    
    public Object context;
    
    public ForegroundProbe( final int mode ) {
    }
    
    public ForegroundProbe( final Context context ) {
        this.context = context;
    }
    
    public abstract boolean isInForeground();
}
