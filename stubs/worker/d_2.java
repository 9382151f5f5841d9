/* Stand-in for the chat engine's socket finishing thread worker.d_2, which is not in the tree. */
package worker;

import com.helpshift.websockets.ThreadType;
import com.helpshift.websockets.k_2;

/** Finishes a socket that never connected; a tells the listeners the thread was made. */
public class d_2 extends ListenerThread {
    public final k_2 socket;

    public d_2(k_2 socket) {
        super("FinishThread", socket, ThreadType.FINISH_THREAD);
        this.socket = socket;
    }

    public void a() {
        notifyCancelled();
    }

    @Override
    public void execute() {
        socket.finish();
    }
}
