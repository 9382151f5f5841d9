/* Stand-in for the chat engine's socket listener manager n8.c_2, which is not in the tree. */
package n8;

import java.util.ArrayList;
import java.util.List;

import com.helpshift.websockets.WebSocketState;
import com.helpshift.websockets.k_2;
import com.helpshift.websockets.n_2;

/**
 * The listeners of a socket: c the list (its monitor guards changes), a true when the list changed
 * since the last snapshot; each listener is told in its own try, one that throws is told via k.
 */
public class c_2 {
    public final k_2 socket;
    public final List<n_2> c = new ArrayList<>();
    public boolean a = true;
    private List<n_2> snapshot;

    public c_2(k_2 socket) {
        this.socket = socket;
    }

    public List<n_2> listeners() {
        synchronized (c) {
            if (a || snapshot == null) {
                snapshot = new ArrayList<>(c);
                a = false;
            }
            return snapshot;
        }
    }

    /** Tells the listeners of the new state. */
    public void e(WebSocketState state) {
        for (n_2 listener : listeners()) {
            try {
                listener.q(socket, state);
            } catch (Throwable t) {
                callbackError(listener, t);
            }
        }
    }

    /** Tells the listeners that the socket is closed. */
    public void disconnected(boolean closedByServer) {
        for (n_2 listener : listeners()) {
            try {
                listener.e(socket, null, null, closedByServer);
            } catch (Throwable t) {
                callbackError(listener, t);
            }
        }
    }

    private void callbackError(n_2 listener, Throwable t) {
        try {
            listener.k(socket, t);
        } catch (Throwable ignored) {
            // a failing error callback is dropped
        }
    }
}
