/*
 * Hosts the account merge flow as a sequence of animated steps. The preview step is pushed on
 * first creation, and onNextStep pushes the progress step. The activity is the
 * AccountMergeCallbacks for both fragments. An error logs the user out, and finishing plays a
 * slide-down transition.
 */
package de.zalnolor.incontrol.application.account_merge;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.StepAnimationActivity;
import de.zalnolor.incontrol.usecases.LogoutUserUseCase;

import app.base.AccountErrorConsumer;
import app.merge.AccountMergeCallbacks;
import app.merge.ActionConsumer;

import io.reactivex.internal.functions.Functions;

import app.util.ApplicationModule;

public class AccountMergeActivity extends StepAnimationActivity implements AccountMergeCallbacks {

    public static final int RESULT_NONE = 0;

    public LogoutUserUseCase logoutUserUseCase;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new ApplicationModule(this);
        // Only on a fresh start; after recreation the fragment manager restores the pushed step,
        // so pushing again would stack a second preview.
        if (savedInstanceState == null) {
            showPreviewFragment();
        }
    }

    @Override public void onResume() {
        super.onResume();
        getStepController().ifPresent(new ActionConsumer(this));
        finishOnBackPress = false;
    }

    /**
     * Loading display is delegated to appActions.openStartup with the application context.
     */
    @Override public void setLoading(boolean isLoading) {
        appActions.openStartup(getApplicationContext(), isLoading, true);
    }

    @Override public void onNextStep() {
        // The animating flag is set right after the progress step is pushed.
        pushStep(new AccountMergeProgressFragment());
        animating = true;
    }

    public void showPreviewFragment() {
        pushStep(new AccountMergePreviewFragment());
    }

    @Override public void openSupport() {

    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override public void onBack() {
        finish();
    }

    @Override public void finish() {
        super.finish();
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down);
    }

    @Override public void onError() {
        // Any merge error triggers logout. A failing logout has no handler here and goes to
        // RxJava's missing-error handler.
        logoutUserUseCase.logout().subscribe(new AccountErrorConsumer(this), Functions.ON_ERROR_MISSING);
    }

    @Override public Activity getHostActivity() {
        return this;
    }
}
