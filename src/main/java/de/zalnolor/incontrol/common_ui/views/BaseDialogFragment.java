/*
 * Base for dialog fragments that gets its fields injected on attach, shows the dialog over a
 * transparent window background with 80% dimming, sizes the window to the modal_width dimension
 * with wrapped height, and stays registered on the default EventBus only between onStart and
 * onStop.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import app.api2.ApiHealthService;
import app.contract.rx.UserDataSource;
import app.strings.AppPreconditions;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.local.SharedPreference;
import menu2.MenuItemSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseDialogFragment extends DialogFragment {

   public UserDataSource navigator;

   public MenuItemSource resourceProvider;
   public ApiHealthService viewModelFactory;
   public SharedPreference preferences;

   @Override
   public void onAttach(Context context) {
      // Injection runs before super.onAttach, so the fields are set ahead of the later lifecycle
      // callbacks.
      AppPreconditions.injectFragment(this);
      super.onAttach(context);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      if (dialog.getWindow() != null) {
         dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
         dialog.getWindow().setDimAmount(.80f);
      }
      return dialog;
   }

   @Override public void onStart() {
      super.onStart();
      EventBus.getDefault().register(this);
      // Sizing runs after super.onStart, once the dialog and its window exist.
      getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.modal_width),
          WindowManager.LayoutParams.WRAP_CONTENT);
   }

   @Override public void onStop() {
      super.onStop();
      EventBus.getDefault().unregister(this);
   }

   @Subscribe
   public void onEvent(ApiEvent<?, ?> event) {
   }
}
