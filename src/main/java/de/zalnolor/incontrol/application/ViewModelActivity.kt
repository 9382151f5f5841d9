/*
 * Base activity that links a screen's view model, its data-binding layout and the Android
 * callbacks. In onCreate it gets the view model through ViewModelProvider, acting as its own
 * factory that hands out instances from the injected provider. It then inflates the layout,
 * registers the UI with the screen arguments and saved state, and binds the view model into the
 * layout. Later, activity results, permission results, back presses and state saving go to the
 * view model, and UI requests come back through postEvent. onDestroy releases the binding and any
 * progress dialog.
 */
package de.zalnolor.incontrol.application

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.ContractsView
import app.base.EmptyEvent
import app.base.EmptyViewEvent
import app.base.Event
import app.base.ShowProgressDialogEvent
import app.base.ShowToastEvent
import app.base.StateMessageEvent
import androidx.core.app.ActivityCompat as ActivityHelper
import de.zalnolor.incontrol.android_common.AndroidPermissionState
import de.zalnolor.incontrol.common.CommonActivity
import de.zalnolor.incontrol.helpers.DialogBuilder
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog
import javax.inject.Provider
import logging.Logger
import app.util.DateTimeUtils

/**
 * VM must be a BaseScreenViewModel with the same ARGS and SE. ARGS is read from the launch intent,
 * and SE is shared with ContractsView.
 */
abstract class ViewModelActivity<ARGS : Parcelable?, B : ViewDataBinding, SE, VM : BaseScreenViewModel<ARGS, SE>>(
    val viewModelClass: Class<VM>,
    @LayoutRes val layoutId: Int
) : CommonActivity(), ContractsView<SE>, ViewModelProvider.Factory {
    /**
     * Set in onCreate and cleared in onDestroy; while it is null, the binding getter throws.
     */
    private var _binding: B? = null
    /**
     * Valid only between onCreate and onDestroy; outside that window it throws.
     */
    protected val binding: B
        get() = _binding ?: throw IllegalStateException("Binding can only be accessed while the activity exists")

    /**
     * Must be assigned before onCreate, because create reads it whenever ViewModelProvider holds
     * no stored instance; if it is unassigned, that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProvider: Provider<VM>

    /**
     * Ignores modelClass and returns whatever the provider yields, cast unchecked to T; onCreate
     * only ever asks for viewModelClass.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) = viewModelProvider.get() as T

    /*
     * ContractsView overrides
     */

    final override fun postEvent(event: Event) {
        // ShowToastEvent uses the duration carried by the event, while StateMessageEvent always
        // uses the long toast length.
        when (event) {
            is ShowToastEvent           -> Toast.makeText(this, event.text, event.duration.androidValue).show()
            is EmptyViewEvent           -> ActivityHelper.requestPermissions(this, arrayOf(), 0)
            is ShowProgressDialogEvent  -> {
                // Any dialog already showing is dismissed first, so only one progress dialog is
                // tracked and none is left open when the reference is replaced.
                loadingDialog?.dismiss()
                val d = DialogBuilder(this).apply { title = event.title }.createProgressDialog()
                d.show()
                loadingDialog = d
            }
            is EmptyEvent               -> {
                // Closing and clearing the field makes a later EmptyEvent or onDestroy find
                // nothing to dismiss.
                loadingDialog?.dismiss()
                loadingDialog = null
            }
            is StateMessageEvent        -> Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
        }.let { /*force compilation error on missing Event subtype*/ }
    }

    /*
     * ViewModelActivity extensions
     */

    lateinit var viewModel: VM
        /**
         * Assigned only in onCreate. Any earlier read, including from the result callbacks below,
         * throws UninitializedPropertyAccessException.
         */
        private set

    /*
     * Loading dialog
     */

    private var loadingDialog: ProgressIndicatorDialog? = null

    /*
     * Override CommonActivity
     */



    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view model decides whether the result is consumed; when it returns false, the only
        // reaction is a warning.
        if (!viewModel.handleActivityResult(requestCode, resultCode, data)) Logger.warn("Activity result for request code $requestCode was not handled")
    }

    @Suppress("OVERRIDE_DEPRECATION")
    final override fun onBackPressed() {
        // When the view model is fragment-based, the press stops here and the default back
        // behaviour never runs.
        if (!viewModel.isFragmentBased()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is both store owner and factory. A retained instance is therefore reused
        // across configuration changes, and create runs only when no instance is stored.
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this, this)[viewModelClass]
        // Inflates layoutId and makes it the content view; from this point the binding getter
        // works.
        _binding = DataBindingUtil.setContentView(this, layoutId)
        // The cast to ARGS is unchecked at runtime because of type erasure, so a wrong argument
        // type only shows up where the arguments are used.
        val args = DateTimeUtils.getScreenArguments(intent) as ARGS
        // Registration happens before the view model is bound, so the layout's first evaluation
        // already sees a registered view model.
        viewModel.registerUi(args, savedInstanceState, this, this)
        val b = checkNotNull(_binding)
        // Lets LiveData-backed expressions in the layout observe with this activity's lifecycle.
        b.lifecycleOwner = this
        // 25 is the generated binding id of the view model variable
        if (!b.setVariable(25, viewModel)) throw AssertionError()
        // Applies the binding at once rather than on the next frame, so the first draw shows the
        // view model's values.
        b.executePendingBindings()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After unbinding and nulling, any later binding access throws instead of reaching
        // destroyed views. Dismissing the dialog keeps it from outliving the activity.
        _binding?.unbind()
        _binding = null
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Maps each non-empty permission name to an AndroidPermissionState; if a name appears
        // twice, associate keeps the later entry.
        val result = permissions
            .asSequence()
            .filter(IsNonEmptyPermission)
            .withIndex()
            .associate { (index, permission) ->
                permission to when (grantResults[index]) {
                    // A denied permission counts as DENIED when Android says a rationale should be
                    // shown, and as DENIED_FOREVER otherwise. For example, a denial with no
                    // rationale suggested becomes DENIED_FOREVER.
                    PackageManager.PERMISSION_DENIED    -> if (ActivityHelper.shouldShowRequestPermissionRationale(this, permission)) AndroidPermissionState.DENIED else AndroidPermissionState.DENIED_FOREVER
                    PackageManager.PERMISSION_GRANTED   -> AndroidPermissionState.GRANTED
                    else                                -> throw AssertionError()
                }
            }
        // An empty map, such as the one from the empty request sent for EmptyViewEvent, reaches
        // neither the view model nor the warning.
        if (result.isNotEmpty()) {
            // fails early if the view model was never set up
            if (viewModel.handlePermissionResult(requestCode, result)) return
            Logger.warn("Permission request result for request code $requestCode was not handled")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val viewModelBundle = Bundle()
        // The view model writes into a bundle of its own, nested under the key "viewModel", so its
        // keys stay apart from the activity's saved entries.
        viewModel.saveState(viewModelBundle)
        outState.putBundle("viewModel", viewModelBundle)
    }
}
