package app.navigation;

import request.NetworkRequest;

/**
 * Runnable that applies one navigation request through the transitioner, unless fragmentManager.E
 * is set at the moment it runs.
 */
public class TransitionTask implements Runnable {

    public final FragmentTransitioner transitioner;
    public final NetworkRequest request;

    public TransitionTask(FragmentTransitioner transitioner, NetworkRequest request) {
        this.transitioner = transitioner;
        this.request = request;
    }

    @Override
    public void run() {
        if (!transitioner.fragmentManager.E) {
            transitioner.applyTransaction(request);
        }
    }

}
