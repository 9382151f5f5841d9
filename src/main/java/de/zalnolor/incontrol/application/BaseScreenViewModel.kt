/*
 * Base for screen ViewModels that queues two kinds of UI events and delivers them to a view once
 * the view registers. Common events cover things like progress and error messages, and screen
 * events are of type SE. registerUi must run on the main thread. Only the first call runs
 * initialize, then restoreState, then onCreated, and every call attaches the owner's observers to
 * both queues. Subscriptions from subscribeSingle go into disposables, which onCleared disposes.
 */
package de.zalnolor.incontrol.application

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.base.ContractsView
import app.base.Event
import app.base.ObserverAdapter
import app.base.ScreenResetRunnable
import app.base.ShowProgressDialogEvent
import app.base.StateMessageEvent
import logging.Logger
import app.screen.args.MarkerViewModel
import de.zalnolor.incontrol.android_common.AndroidPermissionState
import de.zalnolor.incontrol.common.StateMessageType
import de.zalnolor.incontrol.common_ui.util.UnicastObservableQueue
import de.zalnolor.incontrol.helpers.SchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base ViewModel class with common logic for showing progress etc.
 */
abstract class BaseScreenViewModel<ARGS : Parcelable?, SE>(
    val uiThread: SchedulerProvider,
) : ViewModel() {

    /**
     * Common events are delivered to view.postEvent, and screen events of type SE to
     * view.showItems.
     */
    private val commonUiEvents: UnicastObservableQueue<Event> =
        UnicastObservableQueue<Event>(uiThread)

    private val screenUiEvents: UnicastObservableQueue<SE> =
        UnicastObservableQueue<SE>(uiThread)

    /**
     * Guards one-time setup: compareAndSet lets only the first registerUi call initialize, even
     * when the view is later recreated.
     */
    private val initialized = AtomicBoolean(false)

    val disposables = CompositeDisposable()

    /**
     * True for subclasses that also implement MarkerViewModel.
     */
    open fun isFragmentBased(): Boolean = this is MarkerViewModel

    abstract fun initialize(args: ARGS)

    open fun restoreState(bundle: Bundle) {
        log("Restoring ViewModel $this from bundle $bundle")
    }

    open fun saveState(bundle: Bundle) {
        log("Saving ViewModel $this")
    }

    /**
     * Register a UI observer on this ViewModel
     */
    fun <V : ContractsView<SE>> registerUi(
        args: ARGS,
        savedInstanceState: Bundle?,
        owner: LifecycleOwner,
        view: V,
    ) {
        // Make sure we are the main thread
        if (!uiThread.isMainThread) {
            throw IllegalThreadStateException("Must be called on main thread")
        }

        // Make sure we are initialized before we register in any case
        if (initialized.compareAndSet(false, true)) {
            log("Initializing ViewModel $this with arguments $args and savedInstanceState ${savedInstanceState}")
            initialize(args = args)
            // State is restored only when a saved bundle is given. If that bundle has no
            // "viewModel" entry, restoreState is still called, with an empty bundle.
            savedInstanceState?.let { bundle ->
                val viewModelState: Bundle? = bundle.get("viewModel") as Bundle?
                if (viewModelState != null) {
                    // The nested bundle needs the app's class loader to unparcel its values
                    viewModelState.classLoader = javaClass.classLoader
                    restoreState(bundle = viewModelState)
                } else {
                    restoreState(bundle = Bundle.EMPTY)
                }
            }
            // onCreated runs after initialize and any restoreState, so overrides can rely on both.
            onCreated()
        } else {
            log("View model $this was already initialized")
        }

        // Observers are attached on every call, so a recreated view with a new owner is attached
        // to the same queues again.
        @Suppress("UNCHECKED_CAST")
        commonUiEvents.attachObserver(owner, ObserverAdapter { view.postEvent(it as Event) } as Observer<Event>)
        @Suppress("UNCHECKED_CAST")
        screenUiEvents.attachObserver(owner, ObserverAdapter { view.showItems(it as SE) } as Observer<SE>)
    }

    protected open fun onCreated() {
        // Intentionally empty
    }

    override fun onCleared() {
        log("Clearing viewModel: $this")
        // Disposing here ends every subscribeSingle subscription that is still running.
        disposables.dispose()
    }

    protected fun log(message: String) = Logger.log(message)

    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        false

    /** The states of a finished permission request; false leaves it unhandled. */
    open fun handlePermissionResult(requestCode: Int, result: Map<String, AndroidPermissionState>): Boolean =
        false

    /**
     * Errors are sent as a common StateMessageEvent of type ERROR.
     */
    protected fun showError(message: String) {
        postCommonUiEvent(StateMessageEvent(StateMessageType.ERROR, message))
    }

    fun postCommonUiEvent(event: Event) {
        commonUiEvents.postEvent(event = event)
    }

    fun postScreenUiEvent(event: SE) {
        screenUiEvents.postEvent(event = event)
    }

    /**
     * Differs from postScreenUiEvent only in calling postEventWithBlockingDelivery instead of
     * postEvent.
     */
    fun postScreenEvent(event: SE) {
        screenUiEvents.postEventWithBlockingDelivery(event)
    }

    fun <T> subscribeSingle(
        source: Single<T>,
        message: String? = null,
        onSuccess: (T) -> Unit,
    ) {
        // The progress dialog is shown before subscribing. ScreenResetRunnable then runs in
        // doFinally after success, error or disposal.
        postCommonUiEvent(ShowProgressDialogEvent(message))
        //Reset the UI in the end
        val observer = source
            .doFinally(ScreenResetRunnable(this))
            .subscribe(onSuccess)
        // Tracking the subscription lets onCleared dispose of it together with the ViewModel.
        disposables.add(observer)
    }
}
