/*
 * Keeps a set of Disposables and disposes them together. add stores each item in an OpenHashSet
 * created on first use, or disposes the item at once if the group is already disposed. dispose
 * sets the volatile flag and detaches the set under the object's lock, then calls disposeAll
 * outside the lock. clear detaches and disposes the same way but leaves the group usable. add,
 * delete, clear, dispose and size each check the flag before taking the lock and again inside it.
 */
package app.disposal;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.OpenHashSet;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DisposableGroup implements Disposable, DisposableContainer {

    /**
     * Null until the first add, and set back to null by clear and dispose; read and written only
     * while holding this object's monitor.
     */
    public OpenHashSet<Disposable> disposables;

    /**
     * Volatile so the unlocked first checks see a dispose made on another thread; nothing in this
     * class sets it back to false.
     */
    public volatile boolean disposed;

    @Override
    public boolean remove(final Disposable disposable) {
        // Only an item that was actually in the set gets disposed; an absent item, or any item
        // once the group is disposed, is left alone and false is returned.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(final Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                // Repeated inside the lock because dispose may run between the outer check and
                // acquiring the monitor.
                if (!disposed) {
                    OpenHashSet<Disposable> dhs = disposables;
                    if (dhs == null) {
                        dhs = new OpenHashSet<>(16, 0.75f);
                        disposables = dhs;
                    }
                    dhs.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once the group is disposed: the caller's item is disposed here instead of
        // being stored.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(final Disposable disposables) {
        Objects.requireNonNull(disposables, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }

            final OpenHashSet<Disposable> set = this.disposables;
            boolean removed = false;
            if (set != null) {
                // Unlike remove, this only takes the item out of the set and does not dispose it.
                removed = set.remove(disposables);
            }
            return removed;
        }
    }

    public void clear() {
        if (disposed) {
            return;
        }
        final OpenHashSet<Disposable> dhs;
        synchronized (this) {
            if (disposed) {
                return;
            }
            dhs = disposables;
            // The set is detached under the lock and disposed after the lock is released, so child
            // dispose calls never run while the monitor is held; a later add starts a new set.
            disposables = null;
        }
        disposeAll(dhs);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        final OpenHashSet<Disposable> dhs;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Set before the lock is released so a concurrent add sees it and disposes its item
            // instead of storing it.
            disposed = true;
            dhs = disposables;
            disposables = null;
        }
        disposeAll(dhs);
    }

    public void disposeAll(final OpenHashSet<Disposable> dhs) {

        if (dhs == null) {
            return;
        }

        List<Throwable> errors = null;
        final Object[] bufferArray = dhs.keys();

        for (final Object bufferEntry : bufferArray) {
            // The instanceof test is false for null, so empty slots in the keys array are skipped.
            if (bufferEntry instanceof Disposable) {
                try {
                    ((Disposable) bufferEntry).dispose();
                } catch (final Throwable e) {
                    // Errors that throwIfFatal rethrows stop the loop at once; any other error is
                    // collected so the remaining items are still disposed.
                    Exceptions.throwIfFatal(e);

                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(e);
                }
            }
        }
        if (errors != null) {
            // A single failure is rethrown through wrapOrThrow; two or more, for example two of
            // three children throwing, are thrown together as one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    public int size() {
        // Gives 0 once disposed, and also before the first add, when the set is still null.
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            final OpenHashSet<Disposable> dhs = disposables;
            if (dhs != null) {
                return dhs.size();
            }
        }
        return 0;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
