/*
 * Observable that emits one fixed notification value for each click on a single view. Subscription
 * must happen on the main thread. On any other thread the observer gets an already disposed
 * disposable, followed by an IllegalStateException that names the current thread. On the main
 * thread, a ClickListener serves both as the observer's disposable and as the view's click
 * listener, and it replaces any listener already set.
 */
package app.binding;

import android.os.Looper;
import android.view.View;

import strings.StringBuilderFactory;

import rxsupport.DisposableFactory;

import reactive.ContractObservable;
import reactive.ValueObserver;

public final class ViewClickObservable extends ContractObservable<Object> {

    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribeActual(ValueObserver<? super Object> observer) {
        boolean onMainThread;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // onSubscribe comes before onError so the observer holds a disposable before any
            // terminal event.
            observer.onSubscribe(DisposableFactory.disposed());
            observer.onError(new IllegalStateException(StringBuilderFactory.create("Expected to be called on the main thread but was ")
                    .append(Thread.currentThread().getName()).toString()));
            onMainThread = false;
        } else {
            onMainThread = true;
        }
        if (!onMainThread) {
            return;
        }
        ClickListener listener = new ClickListener(view, observer);
        // The observer gets its disposable before the listener is installed, so it can dispose
        // before any click arrives.
        observer.onSubscribe(listener);
        view.setOnClickListener(listener);
    }

    public static final class ClickListener extends disposables.UiDisposable implements View.OnClickListener {

        public final View view;
        public final ValueObserver<? super Object> observer;

        public ClickListener(View view, ValueObserver<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override public void onClick(View view) {
            // Clicks after disposal are dropped, even while the listener is still installed.
            if (!isDisposed()) {
                observer.onNext(com.jakewharton.rxbinding2.internal.Notification.INSTANCE);
            }
        }

        @Override protected void onDispose() {
            // Clears whatever click listener the view holds at that moment.
            view.setOnClickListener(null);
        }

    }

}
