/*
 * Shows the scanner onboarding teaser, with a primary button wired to an open listener and a
 * secondary button wired to a secondary listener, each of which is handed this fragment. No texts
 * are set in code, so the layout's own texts show. onAttach passes the fragment to
 * AppPreconditions.injectFragment before the base attach runs. The resume and pause handling
 * matches the permission fragment: register with permissionListeners, set the toolbar title and
 * tracking name, then unregister on pause. Both of those fields must be set before the first
 * resume.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerteaser;

import ui.toolbar.ToolbarController;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.ScannerTeaserBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseUxableFragment;

import paint.PaintFactory;

import app.strings.AppPreconditions;

import app.cysario.ScreenTracker;
import app.cysario.TrackingService;

import app.scanner.ScannerTeaserOpenListener;
import app.scanner.ScannerTeaserSecondaryListener;

import app.meterreading.view.MeterReadingView2;

public class MeterReadingScannerTeaserFragment extends BaseUxableFragment {

  @Override
  public void onAttach(Context context) {
    // Runs before super.onAttach, so anything it sets on the fragment is already in place when the
    // base class attaches.
    AppPreconditions.injectFragment(this);
    super.onAttach(context);
  }

  public ToolbarController toolbarHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.toolbarHelper = new ToolbarController((AppCompatActivity) requireActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Reuses the layout of the camera-permission screen.
    ScannerTeaserBinding view =DataBindingUtil.inflate(inflater, R.layout.add_meter_reading_scanner_teaser, container, false);
    view.primaryButton.setOnClickListener(new ScannerTeaserOpenListener(this));
    view.secondaryButton.setOnClickListener(new ScannerTeaserSecondaryListener(this));



    // The host activity must implement MeterReadingView2, or this cast throws.
    presenter = new PaintFactory((MeterReadingView2)getActivity());

    return view.getRoot();
  }

  public ScreenTracker permissionListeners;
  @Override
  public void onPause() {
    super.onPause();
    // Balances trackScreen in onResume.
    permissionListeners.screens.remove(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    permissionListeners.trackScreen(this);
    if (toolbarHelper != null) {
      toolbarHelper.setTitleText(getString(R.string.add_meterreading_scanner_title));
    }
    // This tracking name differs from the permission screen's "NoPermission", while getScreenName
    // returns the same string for both.
    tracker.setScreenName("OCROnboarding");
  }

  @Override
  public String getScreenName() {
    // Returns the same name as the camera-permission fragment.
    return "Permission_abfrage_OCR";
  }

  public TrackingService tracker;
  public PaintFactory presenter;
}
