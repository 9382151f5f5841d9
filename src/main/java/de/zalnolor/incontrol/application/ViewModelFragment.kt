/*
 * Binds a data-binding layout to a screen view model and forwards the fragment's lifecycle
 * callbacks to it. In onAttach the fragment is injected and then fetches the view model through
 * ViewModelProvider, acting as its own factory. onCreateView inflates the binding, and
 * onViewCreated passes the screen arguments to the view model and binds it into the layout. Events
 * posted back through postEvent show toasts and keep at most one progress dialog open. Activity
 * results, permission results and saved state go to the view model, and results it does not handle
 * are logged.
 */
package de.zalnolor.incontrol.application

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.zalnolor.incontrol.android_common.AndroidPermissionState
import de.zalnolor.incontrol.helpers.DialogBuilder
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog
import app.base.ContractsView
import app.base.EmptyEvent
import app.base.EmptyViewEvent
import app.base.Event
import app.base.ShowProgressDialogEvent
import app.base.ShowToastEvent
import app.base.StateMessageEvent
import app.strings.AppPreconditions
import logging.Logger
import app.navigation3.AppNavigator
import javax.inject.Provider as Provider2
import app.ui.FragmentChildren

/**
 * A fragment bound to a [BaseScreenViewModel]. The view model is created through
 * [viewModelProvider] and kept in the fragment's view model store.
 *
 * @param ARGS screen arguments type
 * @param B data binding type of the layout
 * @param SE screen event type
 * @param VM view model type
 * @param viewModelClass class of the view model
 * @param layoutId XML layout ID for this view
 */
abstract class ViewModelFragment<ARGS : Parcelable?, B : ViewDataBinding, SE,
        VM : BaseScreenViewModel<ARGS, SE>>(
    private val viewModelClass: Class<VM>,
    @LayoutRes private val layoutId: Int
) : Fragment(), ViewModelProvider.Factory, ContractsView<SE> {
    /**
     * create reads this provider, so it has to be initialized before the first view model lookup
     * in onAttach; otherwise the lateinit access throws.
     */
    lateinit var viewModelProvider: Provider2<VM>

    lateinit var viewModel: VM
        private set

    private var _binding: B? = null
    /**
     * Valid only between onCreateView and onDestroyView, while _binding is non-null; any access
     * outside that window throws IllegalStateException.
     */
    protected val binding: B
        get() = _binding ?: throw IllegalStateException(
            "Binding can only be accessed when view is created"
        )

    /**
     * Only one dialog reference is kept, so a new ShowProgressDialogEvent must close the previous
     * dialog before replacing it.
     */
    protected var loadingDialog: ProgressIndicatorDialog? = null


    @CallSuper
    override fun onAttach(context: Context) {
        // Injection comes first because the lookup on the next line may call create, which depends
        // on viewModelProvider.
        AppPreconditions.injectFragment(this)
        // The store calls create only when it holds no instance of viewModelClass, so after
        // recreation the existing view model is reused and the provider is not asked again.
        viewModel = ViewModelProvider(this, this).get(viewModelClass)
        super.onAttach(context)
    }

    /**
     * modelClass is ignored and a new instance is taken from the provider each time; caching is
     * left to the view model store.
     */
    final override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T

    final override fun postEvent(event: Event) {
        // Toast and state-message events are dropped while the fragment has no activity, because
        // `activity ?: return` leaves the method.
        when (event) {
            is ShowToastEvent -> Toast.makeText(activity ?: return, event.text,
                event.duration.androidValue).show()
            is EmptyViewEvent -> requestPermissions(arrayOf(), 0)
            is ShowProgressDialogEvent -> {
                // Dismissing before reassigning stops the old dialog from staying on screen with
                // no reference left to close it.
                loadingDialog?.dismiss()
                loadingDialog = DialogBuilder(requireActivity()).apply {
                    title = event.title
                }.createProgressDialog().apply {
                    show()
                }
            }
            is EmptyEvent -> {
                // Closes any open progress dialog, and does nothing when none is shown.
                loadingDialog?.dismiss()
                loadingDialog = null
            }
            is StateMessageEvent -> {
                when (val activity = activity ?: return) {
                    is ViewModelActivity<*, *, *, *> -> Toast.makeText(activity, event.message, Toast.LENGTH_LONG).show()
                    else -> Toast.makeText(activity, event.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    @CallSuper
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    @CallSuper
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A false return means the view model did not recognize the request; the result is only
        // logged.
        if (!viewModel.handleActivityResult(requestCode, resultCode, data))
            Logger.warn("Activity result for request code $requestCode was not handled")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

        return binding.root
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()

        // Unbinding and clearing the reference stop the binding from outliving its view; the
        // dialog is closed along with it.
        _binding?.unbind()
        _binding = null
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    @CallSuper
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Preserves request order. Indices come from the unfiltered array, so they stay aligned
        // with grantResults even when blank names are skipped: for ["", "CAMERA"] with grants [0,
        // -1], CAMERA is read from grantResults[1].
        val results = LinkedHashMap<String, AndroidPermissionState>()
        permissions.asSequence()
            .withIndex()
            .filter { it.value.length > 0 }
            .forEach { (index, permission) ->
                results[permission] = when (grantResults[index]) {
                    // Denial is DENIED while a rationale can still be shown, and DENIED_FOREVER
                    // once the system no longer offers one.
                    PackageManager.PERMISSION_DENIED ->
                        if (shouldShowRequestPermissionRationale(permission))
                            AndroidPermissionState.DENIED
                        else
                            AndroidPermissionState.DENIED_FOREVER
                    PackageManager.PERMISSION_GRANTED -> AndroidPermissionState.GRANTED
                    else -> throw AssertionError()
                }
            }

        // Returns silently when no non-empty permission names came back; otherwise the result is
        // logged when the view model leaves it unhandled.
        if (results.isEmpty()) return
        if (viewModel.handlePermissionResult(requestCode, results)) return

        Logger.warn("Permission request result for request code $requestCode was not handled")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The view model writes into its own nested bundle, so its keys cannot collide with the
        // fragment's saved state.
        outState.putBundle(
            STATE_VIEW_MODEL,
            Bundle().apply { viewModel.saveState(this) }
        )
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The class loader is set before the Parcelable is read so its class can be resolved. A
        // missing arguments bundle yields null, which the unchecked cast lets through.
        val arguments = arguments?.getBundle("screenArgumentsBundle")?.apply {
            classLoader = AppNavigator::class.java.classLoader
        }?.get("screenArguments") as ARGS

        // The view lifecycle owner is passed, not the fragment, so observation stops when the view
        // is destroyed.
        viewModel.registerUi(arguments, savedInstanceState, viewLifecycleOwner, this)

        // Throws if no binding was inflated. executePendingBindings applies the view model's
        // values at once rather than on the next frame.
        checkNotNull(_binding).run {
            lifecycleOwner = viewLifecycleOwner
            // 25 is the data binding variable id of the view model
            if (!setVariable(25, viewModel)) throw AssertionError()
            executePendingBindings()
        }
    }

    companion object {
        private const val STATE_VIEW_MODEL = "viewModel"


        /**
         * Lists the view models of each ViewModelFragment among FragmentChildren(this), then the
         * activity's view model if the activity is a ViewModelActivity. Any other activity adds
         * nothing, and requireActivity throws when the fragment is detached.
         */
        fun ViewModelFragment<*, *, *, *>.parentViewModels()
                = FragmentChildren(this)
                    .asSequence()
                    .filterIsInstance<ViewModelFragment<*, *, *, *>>()
                    .map(ViewModelFragment<*, *, *, *>::viewModel)
                    .plus(listOfNotNull((requireActivity() as? ViewModelActivity<*, *, *, *>)?.viewModel))
    }
}
