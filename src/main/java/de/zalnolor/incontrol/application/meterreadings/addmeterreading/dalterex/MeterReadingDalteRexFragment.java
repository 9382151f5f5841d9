/*
 * Shows a camera-permission prompt using the scanner-teaser layout, with its own texts and two
 * buttons wired to the grant and deny listeners, each of which is handed this fragment. onCreate
 * builds a toolbar controller from the host activity. onCreateView inflates the layout, sets the
 * texts and listeners, and builds a StorageAdapter presenter from the host activity. onResume
 * registers the fragment with permissionListeners, sets the toolbar title and the tracking name,
 * and onPause removes the registration again. permissionListeners and tracker are not assigned
 * here, so they must be set before the first resume or onResume throws a NullPointerException.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.dalterex;

import ui.toolbar.ToolbarController;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.ScannerTeaserBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseUxableFragment;

import app.meterreading.view.MeterReadingView2;

import app.storage.dao.StorageAdapter;

import app.dalterex.DalteRexDenyClickListener;
import app.dalterex.DalteRexGrantClickListener;

import app.cysario.ScreenTracker;
import app.cysario.TrackingService;

public class MeterReadingDalteRexFragment extends BaseUxableFragment {

  public ToolbarController toolbarHelper;
  public TextView titleView;
  public TextView descriptionView;
  public Button changeButton;
  public Button skipButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Throws a ClassCastException in onCreate if the host activity is not an AppCompatActivity.
    this.toolbarHelper = new ToolbarController((AppCompatActivity) requireActivity());
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment's container adds the returned root view itself.
    ScannerTeaserBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.add_meter_reading_scanner_teaser, container, false);
    titleView =binding.title;
    descriptionView = binding.description;
    changeButton =binding.primaryButton;
    skipButton =binding.secondaryButton;

    changeButton.setOnClickListener(new DalteRexGrantClickListener(this));
    skipButton.setOnClickListener(new DalteRexDenyClickListener(this));

    // The layout is the same one the scanner teaser uses, so the permission texts are set here in
    // code.
    titleView.setText(R.string.new_reading_manual_camera_permission_title);
    descriptionView.setText(R.string.new_reading_manual_camera_permission_description);
    changeButton.setText(R.string.new_reading_manual_camera_permission_change);
    skipButton.setText(R.string.new_reading_manual_camera_permission_skip);

    // The host activity must implement MeterReadingView2, or this cast fails while the view is
    // being created.
    presenter = new StorageAdapter((MeterReadingView2)getActivity());

    return binding.getRoot();
  }

  public ScreenTracker permissionListeners;
  @Override
  public void onPause() {
    super.onPause();
    // Pairs with trackScreen in onResume, so the fragment stays registered only while it is
    // resumed.
    permissionListeners.screens.remove(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    permissionListeners.trackScreen(this);
    if (toolbarHelper != null) {
      toolbarHelper.setTitleText(getString(R.string.add_meterreading_scanner_permission_title));
    }
    // "NoPermission" is only the tracking name; getScreenName returns a different string.
    tracker.setScreenName("NoPermission");
  }

  @Override
  public String getScreenName() {
    return "Permission_abfrage_OCR";
  }

  @Override
  public Activity getHostActivity() {
    return getActivity();
  }

  public TrackingService tracker;
  public StorageAdapter presenter;
}
