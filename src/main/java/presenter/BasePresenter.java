package presenter;

import android.view.View;

import app.disposal.DisposableGroup;

/**
 * Base of the app's small workers, by kind: 3 is a task that is posted to a thread or queue and
 * does its work once in execute or process; 7 is a screen presenter whose subscriptions are kept
 * in disposables. A view tracker is made with the listener it reports to, and is told of views
 * added to or removed from the hierarchy it watches.
 */
public abstract class BasePresenter implements Runnable {

    public static final int KIND_TASK = 3;
    public static final int KIND_PRESENTER = 7;

    public final int kind;
    public final Object listener;
    public final DisposableGroup disposables = new DisposableGroup();

    public BasePresenter(int kind) {
        this.kind = kind;
        this.listener = null;
    }

    public BasePresenter(Object listener) {
        this.kind = 0;
        this.listener = listener;
    }

    @Override
    public void run() {
        execute();
    }

    /** The task's work; by default that of process. */
    public void execute() {
        process();
    }

    public void process() {
    }

    /** Looks again at everything the tracker watches. */
    public void scanFragments() {
    }

    /** True when the added view was taken by this tracker. */
    public boolean handleChildAdded(View view) {
        return onViewAdded(view);
    }

    /** True when the removed view was taken by this tracker. */
    public boolean handleChildRemoved(View view) {
        return onViewMoved(view);
    }

    public boolean onViewAdded(View view) {
        return false;
    }

    public boolean onViewMoved(View view) {
        return false;
    }

    /** A screen presenter lets go of its subscriptions when its view goes away. */
    public void detach() {
        disposables.clear();
    }
}
