/*
 * Base activity for multi-step flows. It lays out a toolbar, a row of step indicators and a
 * StateMessageView, and each step is a fragment put into R.id.container and added to the back
 * stack. Back and the toolbar home button pop a step; on the first step, or once finishRequested
 * is set, they call onStepsFinishing and then finish. It listens to the back stacks of both the
 * support and the platform fragment manager. Two flags, kept in instance state, record which
 * manager holds the steps. The toolbar controller is reached through an Optional because it is
 * null until onCreate.
 */
package de.zalnolor.incontrol.common;

import ui.toolbar.ToolbarStateController;
import ui.toolbar.ViewActionConsumer;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import de.zalnolor.incontrol.R;

import app.databinding.ActivityStepsBinding;

import app.base.UiActionConsumer;

import app.navigation2.StepAnimationConsumer;
import app.navigation2.StepAnimationStateConsumer;

import java.util.Optional;

public abstract class StepAnimationActivity extends AppHelpSupportItemActivity
    implements FragmentManager.OnBackStackChangedListener,
        androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
  public static final int NO_ID = 0;

  /**
   * These flags decide which manager isOnFirstStep and popStep consult; they survive recreation
   * through the keys written in onSaveInstanceState.
   */
  public boolean hasSupportFragments = false;
  public boolean hasNativeFragments = false;
  public boolean closeButtonVisible = true;
  /**
   * When false, system back on the first step does nothing, while the toolbar home button still
   * finishes because it does not check this flag.
   */
  public boolean finishOnBackPress = true;

  /**
   * When true, back and home finish from any step; this flag is not saved in instance state.
   */
  public boolean finishRequested = false;

  public ToolbarStateController stepController;
  public StateMessageView stateMessage;
  public ViewGroup stepIndicatorContainer;
  /**
   * popStep does nothing while this is true; pushStep resets it to false.
   */
  public boolean animating;

  public void onSkip() {
    stepIndicatorContainer.setVisibility(View.GONE);
    getStepController().ifPresent(ViewActionConsumer.HIDE_BORDER);
  }

  public Optional<ToolbarStateController> getStepController() {
    return Optional.ofNullable(stepController);
  }

  @Override
  public void onBackPressed() {
    // With 1 support back-stack entry the activity finishes; with 3 it pops back to the second
    // step.
    if (isOnFirstStep() || finishRequested) {
      if (finishOnBackPress || finishRequested) {
        onStepsFinishing();
        finish();
      }
    } else {
      popStep();
    }
  }

  @Override
  public void onBackStackChanged() {
    getStepController().ifPresent(new StepAnimationConsumer(this, 0));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The flags are restored before the toolbar setup below, so its isOnFirstStep call sees the
    // restored state.
    if (savedInstanceState != null) {
      hasSupportFragments = savedInstanceState.getBoolean("containsSupportFragments", false);
      hasNativeFragments = savedInstanceState.getBoolean("containsNativeFragments", false);
      closeButtonVisible = savedInstanceState.getBoolean("closeButtonVisible", true);
      finishOnBackPress = savedInstanceState.getBoolean("finishOnBackPress", true);
    }

    ActivityStepsBinding activityBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_steps);
    stepIndicatorContainer = activityBinding.contentLayout;
    Toolbar toolbar = activityBinding.includedLayout.toolbar;
    stateMessage = activityBinding.messageView;

    stepController = new ToolbarStateController(this, toolbar);
    stepController.setupTitleToolbar(toolbar, "");
    stepController.updateToolbarIcon(
        isOnFirstStep(), closeButtonVisible, finishRequested, animating);

    // Both registrations land on the single onBackStackChanged, because this class implements both
    // listener interfaces.
    getSupportFragmentManager().addOnBackStackChangedListener(this);
    getFragmentManager().addOnBackStackChangedListener(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int i = item.getItemId();
    if (i == android.R.id.home) {
      if (isOnFirstStep() || finishRequested) {
        onStepsFinishing();
        finish();
      } else {
        popStep();
      }
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putBoolean("containsSupportFragments", hasSupportFragments);
    outState.putBoolean("containsNativeFragments", hasNativeFragments);
    outState.putBoolean("closeButtonVisible", closeButtonVisible);
    outState.putBoolean("finishOnBackPress", finishOnBackPress);
  }

  public void onStepsFinishing() {}

  /**
   * With no fragments recorded, every step counts as the first; if both flags are set, the support
   * manager wins. pushStep adds even the first step to the back stack, so 1 entry means the first
   * step.
   */
  public boolean isOnFirstStep() {
    if (!hasSupportFragments && !hasNativeFragments) {
      return true;
    }
    if (hasSupportFragments) {
      return getSupportFragmentManager().getBackStackEntryCount() == 1;
    } else {
      return getFragmentManager().getBackStackEntryCount() == 1;
    }
  }

  public void pushStep(Fragment nextStep) {
    animating = false;

    if (hasNativeFragments) {
      throw new IllegalArgumentException(
          "Can't mix both support and native Fragments in this Activity");
    }
    hideKeyboard();
    stateMessage.postHide();
    // The count taken before this push chooses the animations: the first step gets no enter or
    // pop-exit animation, and later ones slide. It also becomes the fragment tag, "0", "1" and so
    // on.
    int numSteps = getSupportFragmentManager().getBackStackEntryCount();

    androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.setCustomAnimations(
        numSteps == 0 ? 0 : R.anim.slide_in,
        R.anim.zoom_exit,
        R.anim.zoom_pop_enter,
        numSteps != 0 ? R.anim.slide_out_pop : 0);
    transaction.replace(R.id.container, nextStep, String.valueOf(numSteps));
    transaction.addToBackStack(nextStep.getClass().toString());
    transaction.commit();

    // Set after the first push, so isOnFirstStep switches from "no fragments" to counting
    // back-stack entries.
    hasSupportFragments = true;
  }

  public void popStep() {
    if (!animating) {
      hideKeyboard();
      stateMessage.postHide();

      if (hasSupportFragments) {
        androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
        manager.popBackStack();
      }

      if (hasNativeFragments) {
        // A null name with flags 0 pops only the top entry.
        getFragmentManager().popBackStack(null, 0);
      }
    }
  }

  public void setCloseButtonVisible(boolean visible) {
    closeButtonVisible = visible;
    // The flag is stored so it is saved across recreation, then passed on to the toolbar
    // controller.
    getStepController().ifPresent(new StepAnimationStateConsumer(this, visible));
  }

  /**
   * Rebuilds the indicator row from scratch: the first view loses its start margin and the first
   * selectedStep views turn dark, so selectedStep 2 of 4 darkens two.
   */
  public void showSteps(int selectedStep, int numSteps) {
    stepIndicatorContainer.removeAllViews();
    getStepController().ifPresent(UiActionConsumer.RESET_STEPS);

    stepIndicatorContainer.setVisibility(View.VISIBLE);

    for (int i = 0; i < numSteps; ++i) {
      View stepView =
          getLayoutInflater().inflate(R.layout.item_step_indicator, stepIndicatorContainer, false);
      if (i == 0) {
        ViewGroup.MarginLayoutParams params =
            (ViewGroup.MarginLayoutParams) stepView.getLayoutParams();
        params.setMarginStart(0);
      }
      stepIndicatorContainer.addView(stepView);
      if (i + 1 <= selectedStep) {
        stepView.setBackgroundColor(getResources().getColor(R.color.dark));
      }
    }
  }

  /**
   * Null messages are ignored; others appear with the error background and hide automatically.
   */
  public void showWarning(String message) {
    if (message != null) {
      stateMessage.showError(message, true);
    }
  }
}
