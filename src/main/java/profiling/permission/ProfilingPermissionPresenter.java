/*
 * Runs the profiling permission screen through the app's Disposable lifecycle callbacks. onStart
 * resets the view and subscribes to the repository's permission grant. onStop and onDestroy each
 * store a permission date thirty days before today, then refresh or close the view. dispose
 * cancels every subscription collected by onStart.
 */
package profiling.permission;

import app.accountmanagement.ActionRunnable;
import app.base.AccountErrorConsumer;
import app.lifecycle.ProfilingPermissionView;
import app.lifecycle.Disposable;
import app.util.DateTimeUtils;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import permission.PermissionRepository;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.temporal.ChronoUnit;

public class ProfilingPermissionPresenter implements Disposable {
    public final ProfilingPermissionView view;
    public final PermissionRepository permissionRepository;
    /**
     * Holds the subscriptions made in onStart until dispose cancels them.
     */
    public List<io.reactivex.disposables.Disposable> disposables = new ArrayList<>();
    public final SchedulerProvider schedulerProvider;

    public ProfilingPermissionPresenter(PermissionRepository permissionRepository, ProfilingPermissionView view, SchedulerProvider schedulerProvider) {
        this.permissionRepository = permissionRepository;
        this.view = view;
        this.schedulerProvider = schedulerProvider;
    }

    @Override // app.lifecycle.Disposable
    public void dispose() {
        // Already disposed subscriptions are skipped, and clearing the list afterwards makes a
        // second dispose call do nothing.
        for (io.reactivex.disposables.Disposable disposable : this.disposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        this.disposables.clear();
    }

    @Override // app.lifecycle.Disposable
    public void onDestroy() {
        // The stored date is today minus 30 days.
        this.permissionRepository.setPermissionDate(DateTimeUtils.today().minus(30L, ChronoUnit.DAYS));
        this.view.close();
    }

    @Override // app.lifecycle.Disposable
    public void onStart() {
        // The reset comes before the subscription starts. The subscription is kept so that
        // dispose() can cancel it. grantPermissions is subscribed on the computation scheduler;
        // its outcome reaches the screen on the main thread.
        this.view.reset();
        // Success and error handling both get this presenter, through ActionRunnable and
        // AccountErrorConsumer.
        this.disposables.add(this.permissionRepository.grantPermissions().subscribeOn(this.schedulerProvider.getComputationScheduler())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ActionRunnable(this), new AccountErrorConsumer(this)));
    }

    @Override // app.lifecycle.Disposable
    public void onStop() {
        // Stores the same date as onDestroy, but refreshes the view instead of closing it.
        this.permissionRepository.setPermissionDate(DateTimeUtils.today().minus(30L, ChronoUnit.DAYS));
        this.view.refresh();
    }
}
