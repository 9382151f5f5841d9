/*
 * Inflates the customer satisfaction scale layout into itself and makes every child of its root
 * layout clickable, giving each its own InvoiceActionConsumer built with the child's index. All
 * these click subscriptions sit in one DisposableGroup that the constructor fills,
 * onAttachedToWindow clears and refills, and onDetachedFromWindow clears. The score listener is
 * only stored.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ImageGridBase;
import app.click.ClickUtils;
import app.disposal.DisposableGroup;
import app.invoice.flow.InvoiceActionConsumer;

import de.zalnolor.incontrol.R;

public class CustomerSatisfactionScale extends ConstraintLayout {
   public final ImageGridBase binding;
   /**
    * Owns every click subscription, so a single clear() drops them all.
    */
   public final DisposableGroup subscriptions = new DisposableGroup();

   public CustomerSatisfactionScale(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      binding = (ImageGridBase) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.customer_satisfaction_scale, this, true);
      // The index i lets each consumer tell which child was clicked; these first subscriptions are
      // replaced on the first attach.
      for (int i = 0; i < binding.rootLayout.getChildCount(); i += 1) {
         subscriptions.add(ClickUtils.bind(binding.rootLayout.getChildAt(i), new InvoiceActionConsumer(this, i)));
      }
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Rebuilds the click subscriptions, which may have been cleared by an earlier detach.
      subscriptions.clear();
      for (int i = 0; i < binding.rootLayout.getChildCount(); i += 1) {
         subscriptions.add(ClickUtils.bind(binding.rootLayout.getChildAt(i), new InvoiceActionConsumer(this, i)));
      }
   }

   @Override
   public void onDetachedFromWindow() {
      // Clears the click subscriptions. onAttachedToWindow adds them again on a later attach.
      subscriptions.clear();
      super.onDetachedFromWindow();
   }

   public OnScoreSelectedListener scoreListener;

   public void setOnScoreSelectedListener(OnScoreSelectedListener scoreSelectedListener) {
      this.scoreListener = scoreSelectedListener;
   }

   public interface OnScoreSelectedListener {
   }
}
