/*
 * Queues operations and sends them from the executor. add() appends under a lock on the queue.
 * sendPending() gives the executor one task that takes operations one at a time under that same
 * lock, logs each path and passes it to the request helper until the queue is empty.
 */
package app.offline2;

import java.util.Queue;
import java.util.concurrent.ExecutorService;

import com.quatato.utils.RequestHelper;
import com.quatato.utils.QuatatoLogger;

/**
 * Keeps the operations that could not be sent while offline and sends them once the network is
 * back.
 */
public class OfflineSyncManager {
    public final Queue<RequestHelper.Operation> pending;
    public final RequestHelper requestHelper;
    public final ExecutorService executor;

    public OfflineSyncManager(Queue<RequestHelper.Operation> pending, RequestHelper requestHelper, ExecutorService executor) {
        this.pending = pending;
        this.requestHelper = requestHelper;
        this.executor = executor;
    }

    public void add(RequestHelper.Operation operation) {
        synchronized (pending) {
            pending.add(operation);
        }
    }

    public void sendPending() {
        executor.submit(() -> {
            RequestHelper.Operation operation;
            // Each operation is polled under the lock, so it goes to only one drain even when
            // several sendPending tasks run at once. Operations added during a drain are sent by
            // that same drain. The lock is released before submit, so add() never waits for a send
            // to finish.
            while (true) {
                synchronized (pending) {
                    operation = pending.poll();
                }
                if (operation == null) {
                    return;
                }
                QuatatoLogger.f(QuatatoLogger.d, "OfflineSync: sending " + operation.path);
                requestHelper.submit(operation);
            }
        });
    }
}
