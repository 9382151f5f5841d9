/*
 * Fans out foreground and background transitions from one shared ForegroundProbe to a list of
 * listeners. start creates the probe once and makes this dispatcher its owner, so the probe's
 * callbacks land in onForeground and onBackground. Those repost the call through the handler of
 * AppContainer.holder and then loop over listeners under the static LOCK. isInForeground reads the
 * probe and is false until start has run.
 */
package app.foreground;

import android.app.Application;
import android.content.Context;

import db.AppContainer;
import db.MainThreadHandler;

import java.util.ArrayList;
import java.util.List;

public class ForegroundDispatcher implements ForegroundListener {
    public static final Object LOCK = new Object();
    public static ForegroundDispatcher INSTANCE = new ForegroundDispatcher();

    public List<ForegroundListener> listeners = new ArrayList();
    public ForegroundProbe tracker;

    public ForegroundDispatcher() {
    }

    @Override // app.foreground.ForegroundListener
    public void onForeground( final Context context ) {
        ( (MainThreadHandler)AppContainer.holder ).handler.post( new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // Any code that changes listeners must hold LOCK too; an ArrayList changed during
                // this loop, even by a listener on the same thread, can throw
                // ConcurrentModificationException.
                synchronized( LOCK ) {
                    for( ForegroundListener listener : listeners ) {
                        listener.onForeground( context );
                    }
                }
            }
        } );
    }

    @Override // app.foreground.ForegroundListener
    public void onBackground( final Context context ) {
        ( (MainThreadHandler)AppContainer.holder ).handler.post( new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                synchronized( LOCK ) {
                    for( ForegroundListener listener : listeners ) {
                        listener.onBackground( context );
                    }
                }
            }
        } );
    }

    public synchronized void start( final Application application, final boolean skipWork ) {
        // Only the first call creates a probe; later calls return without effect, whatever
        // skipWork is.
        if( this.tracker != null ) {
            return;
        }
        if( skipWork ) {
            this.tracker = new NoOpForegroundProbe( application );
        }
        else {
            this.tracker = new ActivityForegroundTracker( application );
        }
        this.tracker.owner = this;
    }

    public boolean isInForeground() {
        final ForegroundProbe probe = this.tracker;
        return probe != null && probe.isInForeground();
    }
}
