/*
 * Base fragment that runs wizard sub-steps in its child fragment manager, inside
 * R.id.wizard_container. Through ToolbarCallbacks, the host activity's navigation toggle is
 * enabled only while the child back stack is empty; this is refreshed on resume and on every
 * change to that back stack. The home button pops one sub-step, and an EventContractSet event pops
 * them all.
 */
package de.zalnolor.incontrol.common;

import ui.toolbar.ToolbarCallbacks;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.data.events.EventContractSet;

import org.greenrobot.eventbus.Subscribe;

public abstract class WizardFragment extends BaseFragment
    implements FragmentManager.OnBackStackChangedListener {

  @Override
  public void onBackStackChanged() {
    updateHomeButton();
  }

  /**
   * Without addToBackStack the new step replaces the current one with no entry to return to, and
   * the toggle state stays as it was.
   */
  public void replaceWizardStep(Fragment step, boolean fromRight, boolean addToBackStack) {
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    if (fromRight) {
      transaction.setCustomAnimations(
          R.anim.slide_in,
          R.anim.zoom_exit,
          R.anim.zoom_pop_enter,
          R.anim.slide_out_pop);
    }
    if (addToBackStack) {
      transaction.addToBackStack(null);
    }
    transaction.replace(R.id.wizard_container, step, null);
    transaction.commit();
  }

  public final void updateHomeButton() {
    Activity activity = getActivity();
    if (activity instanceof ToolbarCallbacks) {
      boolean drawerEnabled = false;

      // With one entry the toggle is disabled and home pops back to the first sub-step.
      if (getChildFragmentManager().getBackStackEntryCount() == 0) {
        drawerEnabled = true;
      }

      ((ToolbarCallbacks) activity).onNavigationToggled(drawerEnabled);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View result = inflater.inflate(R.layout.wizard_fragment, container, false);
    getChildFragmentManager().addOnBackStackChangedListener(this);
    setHasOptionsMenu(true);
    return result;
  }

  @Subscribe
  public void onEvent(EventContractSet event) {
    /*
     * Pop the whole wizard subfragment stack
     */
    getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      // Returns true even when the child stack is empty, so the item never reaches super.
      getChildFragmentManager().popBackStack();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();
    updateHomeButton();
  }
}
