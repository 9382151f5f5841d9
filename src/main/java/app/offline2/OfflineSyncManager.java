package app.offline2;

import java.util.Queue;
import java.util.concurrent.ExecutorService;

import com.quatato.utils.f_2;
import com.quatato.utils.QuatatoLogger;

/**
 * Keeps the operations that could not be sent while offline and sends them once the network is
 * back.
 */
public class OfflineSyncManager {
    public final Queue<f_2.c_2> pending;
    public final f_2 requestHelper;
    public final ExecutorService executor;

    public OfflineSyncManager(Queue<f_2.c_2> pending, f_2 requestHelper, ExecutorService executor) {
        this.pending = pending;
        this.requestHelper = requestHelper;
        this.executor = executor;
    }

    public void add(f_2.c_2 operation) {
        synchronized (pending) {
            pending.add(operation);
        }
    }

    public void sendPending() {
        executor.submit(() -> {
            f_2.c_2 operation;
            while (true) {
                synchronized (pending) {
                    operation = pending.poll();
                }
                if (operation == null) {
                    return;
                }
                QuatatoLogger.f(QuatatoLogger.d, "OfflineSync: sending " + operation.path);
                requestHelper.a(operation);
            }
        });
    }
}
