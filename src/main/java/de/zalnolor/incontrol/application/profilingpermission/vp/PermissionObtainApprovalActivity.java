/*
 * Shows the profiling permission text in a scroll container, with a consent button, a refusal
 * button and an icon, each bound to a ProfilingPermissionClickHandler with its own code (2, 1 and
 * 0). The activity implements the ProfilingPermissionView callbacks. reset shows a progress dialog
 * and onSuccess dismisses it. showLoading and refresh each open a message dialog and finish with
 * result 10202 or 10203, close finishes as cancelled, and showError shows a failure message.
 * Scrolling to the end of the content enables both buttons and tracks that event.
 */
package de.zalnolor.incontrol.application.profilingpermission.vp;

import app.cysario.TrackingService;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import app.databinding.ContentScrollBase;

import app.click.ClickUtils;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.CommonActivity;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import app.disposal.DisposableGroup;

import java.util.HashMap;

import profiling.permission.ProfilingPermissionClickHandler;

import app.lifecycle.Disposable;
import app.lifecycle.ProfilingPermissionView;

import ui.toolbar.CloseToolbarController;

public class PermissionObtainApprovalActivity extends CommonActivity implements ProfilingPermissionView, NestedScrollView.OnScrollChangeListener {

    /**
     * Holds the three click bindings made in onCreate, so onDestroy can release them together with
     * clear().
     */
    public final DisposableGroup disposables = new DisposableGroup();
    public ProgressIndicatorDialog progressDialog;
    public Button consentButton;
    public Button refusalButton;
    public Disposable disposable;
    public final CloseToolbarController toolbarHelper = new CloseToolbarController(this);
    public StateMessageView stateMessageView;

    public TrackingService tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.InControlTheme);
        super.onCreate(savedInstanceState);

        ContentScrollBase binding = (ContentScrollBase) DataBindingUtil.setContentView(this, R.layout.activity_permission_obtain_approval);
        stateMessageView = binding.stateMessage;
        toolbarHelper.setupTitleWithClose(binding.includedBinding.toolbar, "");
        binding.scrollContainer.setOnScrollChangeListener(this);

        // Set primary button
        consentButton = binding.primaryButton;
        disposables.add(ClickUtils.bind(consentButton, new ProfilingPermissionClickHandler(this, 2)));

        // Set secondary button
        refusalButton = binding.secondaryButton;
        disposables.add(ClickUtils.bind(refusalButton, new ProfilingPermissionClickHandler(this,
                1)));

        ImageView iconView = binding.iconView;
        disposables.add(ClickUtils.bind(iconView, new ProfilingPermissionClickHandler(this,
                0)));
    }

    @Override
    public void onDestroy() {

        disposables.clear();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Runs on every resume, so coming back to this screen tracks both view events again.
        tracker.trackFirebaseScreen(KwhappFirebaseEvent.ProfilingPermission_detailsShown, null);
        tracker.trackQuatatoEvent("/Permission/Profiling/Text/View", new HashMap<>());
    }

    @Override
    public void showLoading() {
        appDialogActions.openTutorial(this,
                /* no title */ "",
                getString(R.string.profiling_consent_dialog_message));

        // The caller receives 10202 on this path and 10203 from refresh, while close returns
        // RESULT_CANCELED.
        setResult(10202);
        finish();
    }

    @Override
    public void refresh() {
        appDialogActions.openTutorial(this,
                /* no title */ "",
                getString(R.string.profiling_refusal_dialog_message));

        setResult(10203);
        finish();
    }

    @Override
    public void showError() {

        stateMessageView.showError(getString(R.string.profiling_permission_failure_general), true);
    }

    @Override
    public void onSuccess() {
        ProgressIndicatorDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void reset() {
        // Dismisses any dialog already held before the field is replaced, so an earlier progress
        // dialog is not left on screen without a reference.
        onSuccess();
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(R.string.profiling_permission_progress_message_general);
        progressDialog = builder.createProgressDialog();
        progressDialog.show();
    }

    @Override
    public void close() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
            int oldScrollY) {
        View view = v.getChildAt(0);
        // Pixels of content still below the visible area: child height minus scroll offset minus
        // container height. For example, 2000 - 1197 - 800 = 3, which counts as having reached the
        // end.
        int diff = (view.getMeasuredHeight() - scrollY) - v.getMeasuredHeight();

        // Fires whenever a scroll starts from the top, so going back to the top and scrolling
        // again tracks it again.
        if (oldScrollY == 0) {
            tracker.trackFirebaseScreen(KwhappFirebaseEvent.ProfilingPermission_scrollingStarted,
                    null);
        }

        // The 5 px tolerance absorbs rounding at the bottom. Once both buttons are enabled the
        // condition fails, so scrolledToEnd is tracked only once unless a button is disabled
        // again.
        if (diff <= 5 && (!consentButton.isEnabled() || !refusalButton.isEnabled())) {
            tracker.trackFirebaseScreen(KwhappFirebaseEvent.ProfilingPermission_scrolledToEnd,
                    null);
            consentButton.setEnabled(true);
            refusalButton.setEnabled(true);
        }
    }
}
