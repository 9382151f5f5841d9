/*
 * Exposes one Scheduler that runs work on the Android main thread by posting to a Handler on the
 * main Looper. The holder class builds it when the static initializer first reads it. Any failure
 * there is rethrown through ExceptionHelper.wrapOrThrow.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;

import io.reactivex.Scheduler;

public final class AndroidSchedulers {
    public static final Scheduler MAIN_THREAD;

    static {
        Scheduler scheduler;
        try {
            scheduler = MainThreadHolder.scheduler;
            Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
        } catch (Throwable t) {
            throw ExceptionHelper.wrapOrThrow(t);
        }
        MAIN_THREAD = scheduler;
    }

    public static Scheduler mainThread() {
        Scheduler scheduler = MAIN_THREAD;
        Objects.requireNonNull(scheduler, "scheduler == null");
        return scheduler;
    }

    public static final class MainThreadHolder {
        public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
