/*
 * Named thread that reports its lifecycle to the listeners of its WebSocket connection. run tells
 * each listener the thread has started, runs the subclass's execute, then tells each listener it
 * is stopping. notifyCancelled sends onThreadCreated to each listener. Every callback carries the
 * thread type and this thread. A listener's exception is passed to the session's notifyError, so
 * the remaining listeners and the thread carry on. With no listener session no callbacks are sent,
 * but execute still runs.
 */
package worker;

import app.quatato.QuatatoSession;

import com.helpshift.websockets.ThreadType;
import com.helpshift.websockets.WebSocket;
import com.helpshift.websockets.WebSocketListener;

public abstract class ListenerThread extends Thread
{
    public final WebSocket connection;
    public final ThreadType threadType;


    public ListenerThread(String name, WebSocket connection, ThreadType threadType)
    {
        super(name);

        this.connection = connection;
        this.threadType = threadType;
    }


    public void notifyCancelled()
    {
        QuatatoSession session = connection.mListenerManager;

        if (session != null)
        {
            ThreadType type = threadType;

            for (WebSocketListener listener : session.getListeners())
            {
                try
                {
                    listener.onThreadCreated((WebSocket) session.source, type, this);
                }
                catch (Throwable e)
                {
                    session.notifyError(listener, e);
                }
            }
        }
    }


    @Override public void run()
    {
        // The session is read once, so the stopping notices go to the same session as the start
        // notices.
        QuatatoSession session = connection.mListenerManager;

        if (session != null)
        {
            ThreadType type = threadType;

            for (WebSocketListener listener : session.getListeners())
            {
                try
                {
                    listener.onThreadStarted((WebSocket) session.source, type, this);
                }
                catch (Throwable e)
                {
                    session.notifyError(listener, e);
                }
            }
        }

        // If execute throws, the exception leaves run and the stopping callbacks are not sent.
        execute();

        if (session != null)
        {
            ThreadType type = threadType;

            for (WebSocketListener listener : session.getListeners())
            {
                try
                {
                    listener.onThreadStopping((WebSocket) session.source, type, this);
                }
                catch (Throwable e)
                {
                    session.notifyError(listener, e);
                }
            }
        }
    }


    public abstract void execute();
}
