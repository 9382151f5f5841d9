/*
 * Footer that reports the state of a meter reading. showState picks the output: offline and
 * implausible states get a warning style, tint and reload icon with a running rotation; a
 * plausible reading gets the demo warning, an age message, or the age shown in the error style;
 * any other state leaves the footer unchanged.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.LayoutInfoFooterBinding;
import androidx.core.content.ContextCompat;
import app.meterreading2.MeterReadingStateView;
import app.meterreading2.PresenterHolder;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.view_state.MeterReadingState;

public class InfoFooterLayout extends LinearLayout implements MeterReadingStateView {
   public final LayoutInfoFooterBinding binding;
   public final PresenterHolder presenter;

   public InfoFooterLayout(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      binding = (LayoutInfoFooterBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_info_footer, this, true);
      // Built with this view, and showState casts presenter.view back to InfoFooterLayout, so that
      // field must keep holding this kind of view.
      presenter = new PresenterHolder(this);
   }

   public final String getString3(int label) {
      return getResources().getString(label);
   }

   public void showState(MeterReadingState state, int daysOld, boolean useMessageInsteadOfWarning, boolean isDemo) {
      switch (state) {
         case offline: {
            InfoFooterLayout view = (InfoFooterLayout) presenter.view;
            view.showWarning(view.getString3(R.string.infofooter_warning_sync));
            view.startRotation();
            break;
         }
         case implausible: {
            InfoFooterLayout view = (InfoFooterLayout) presenter.view;
            view.showWarning(view.getString3(R.string.infofooter_warning_validation));
            view.startRotation();
            break;
         }
         case plausible: {
            // Demo mode is checked first: a demo reading 5 days old shows the demo warning, and
            // without the rotating icon.
            if (isDemo) {
               InfoFooterLayout view = (InfoFooterLayout) presenter.view;
               view.showWarning(view.getString3(R.string.infofooter_warning_demo_mode));
               break;
            }
            // The age checks run in order: 0 or less gives the under-one-day message, exactly 1
            // the one-day message.
            if (daysOld < 1) {
               InfoFooterLayout view = (InfoFooterLayout) presenter.view;
               view.setMessage(view.getString3(R.string.latest_meter_reading_less_than_one_day_old));
               break;
            }
            if (daysOld == 1) {
               InfoFooterLayout view = (InfoFooterLayout) presenter.view;
               view.setMessage(view.getString3(R.string.latest_meter_reading_one_day_old));
               break;
            }
            // From 2 days on, the count is formatted into the same string either as a plain
            // message or, below, with the error text style; 3 days fills in "3".
            if (useMessageInsteadOfWarning) {
               InfoFooterLayout view = (InfoFooterLayout) presenter.view;
               view.setMessage(String.format(view.getString3(R.string.latest_meter_reading_more_than_one_day_old), "" + daysOld));
               break;
            }
            InfoFooterLayout view = (InfoFooterLayout) presenter.view;
            // This branch only changes the text style and text; background tint and icon stay as
            // before.
            view.binding.titleText.setTextAppearance(view.getContext(), R.style.InfoFooter_Error);
            view.binding.titleText.setText(String.format(view.getString3(R.string.latest_meter_reading_more_than_one_day_old), "" + daysOld));
            break;
         }
         default:
            break;
      }
   }


   public final void showWarning(String warningMessage) {
      this.binding.container.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.background_info_footer_warning)));
      this.binding.titleText.setTextAppearance(getContext(), R.style.InfoFooter_Warning);
      this.binding.titleText.setText(warningMessage);

      if (getContext() != null) {
         binding.iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_reload_small_white));
      }
   }

   /**
    * Changes only the text, so style, tint and icon left by an earlier showWarning remain.
    */
   public final void setMessage(String message) {
      binding.titleText.setText(message);
   }

   /**
    * showWarning swaps the icon image but never makes it visible; this call does, and starts the
    * rotation animation.
    */
   public final void startRotation() {
      binding.iconView.setVisibility(VISIBLE);
      binding.iconView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotation));
   }
}
