/*
 * A Scheduler that runs tasks by posting them as Handler messages, each wrapped in a
 * ScheduledRunnable so one task can be removed before it runs. Direct scheduling posts straight to
 * the handler. A HandlerWorker adds a disposed flag and tags its messages with itself, so one
 * dispose call removes every task it still has pending. Delays are converted to milliseconds, so a
 * sub-millisecond delay becomes zero.
 */
package app.scheduling;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler, false);
    }

    @Override
    @SuppressLint("NewApi")
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");
        ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
        Handler handler2 = this.handler;
        // With a callback set, the handler runs the message's callback rather than handleMessage,
        // and removeCallbacks can later find the message by that callback.
        Message message = Message.obtain(handler2, scheduled);
        handler2.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    /**
     * Wraps a task so that it can be cancelled through removeCallbacks. Any throwable is passed to
     * RxJavaPlugins.onError instead of escaping into the Handler.
     */
    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public volatile boolean disposed;
        public final Runnable task;

        public ScheduledRunnable(Handler h, Runnable r) {
            this.handler = h;
            this.task = r;
        }

        @Override
        public void dispose() {
            // Removes only messages not yet delivered; a task that is already running is not
            // interrupted.
            this.handler.removeCallbacks(this);
            this.disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void run() {
            try {
                this.task.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final boolean async;
        public final Handler handler;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler2, boolean async2) {
            this.handler = handler2;
            this.async = async2;
        }

        @Override
        @SuppressLint("NewApi")
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");
            // A disposed worker posts nothing and returns a disposable whose dispose does nothing.
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            }
            ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
            Handler handler2 = this.handler;
            Message message = Message.obtain(handler2, scheduled);
            // Tag the message so dispose() can remove all of this worker's messages
            message.obj = this;
            // Asynchronous messages are not held back by synchronization barriers in the looper's
            // queue.
            if (this.async) {
                message.setAsynchronous(true);
            }
            handler2.sendMessageDelayed(message, unit.toMillis(delay));
            // Checks the flag again after posting. If dispose ran on another thread between the
            // first check and sendMessageDelayed, its removeCallbacksAndMessages may have missed
            // this message, so the message is removed here.
            if (!this.disposed) {
                return scheduled;
            }
            this.handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
        }

        @Override
        public void dispose() {
            // The flag is set before the removal, so a concurrent schedule sees it either at its
            // first check or at its check after posting.
            this.disposed = true;
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }
}
