package app.navigation;

import com.zhuinden.simplestack.StateChange;

/**
 * Runnable that applies one navigation request through the transitioner, unless the fragment
 * manager is destroyed by the time it runs.
 */
public class TransitionTask implements Runnable {

    public final FragmentTransitioner transitioner;
    public final StateChange request;

    public TransitionTask(FragmentTransitioner transitioner, StateChange request) {
        this.transitioner = transitioner;
        this.request = request;
    }

    @Override
    public void run() {
        if (!transitioner.fragmentManager.isDestroyed()) {
            transitioner.applyTransaction(request);
        }
    }

}
