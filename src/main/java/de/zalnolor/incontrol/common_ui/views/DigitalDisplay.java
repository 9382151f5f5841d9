/*
 * Shows a digit layout from two images: setDecimalDigits picks the left image for 1 to 4 decimal
 * places or hides it for 0, and setIntegerDigits picks the right image for 4 to 7 integer digits.
 * Each setter clamps its argument into its range first, so every input lands on a case.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ImagePairBinding;

import de.zalnolor.incontrol.R;

public class DigitalDisplay extends LinearLayout {
   public ImagePairBinding binding;

   public DigitalDisplay(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      binding = (ImagePairBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.digital_display, this, true);
   }

   //FIXME: Simplify?
   public void setDecimalDigits(int requiredDecimalDigits) {
      // Clamps to 0..4: -2 becomes 0 and hides the left image, 9 becomes 4 and shows the
      // four-place drawable.
      requiredDecimalDigits = Math.max(0, requiredDecimalDigits);
      requiredDecimalDigits = Math.min(4, requiredDecimalDigits);
      // Visibility is set before the switch; 0 has no case, so the old drawable is kept but
      // hidden.
      binding.leftImage.setVisibility(requiredDecimalDigits == 0 ? View.GONE : View.VISIBLE);
      switch (requiredDecimalDigits) {
         case 1:
            binding.leftImage.setImageResource(R.drawable.nachkomma_1);
            break;
         case 2:
            binding.leftImage.setImageResource(R.drawable.nachkomma_2);
            break;
         case 3:
            binding.leftImage.setImageResource(R.drawable.nachkomma_3);
            break;
         case 4:
            binding.leftImage.setImageResource(R.drawable.nachkomma_4);
            break;
      }
   }

   public void setIntegerDigits(int requiredIntegerDigits) {
      // Clamps to 4..7: 2 becomes 4 and 10 becomes 7; the right image is never hidden.
      requiredIntegerDigits = Math.max(4, requiredIntegerDigits);
      requiredIntegerDigits = Math.min(7, requiredIntegerDigits);
      switch (requiredIntegerDigits) {
         case 4:
            binding.rightImage.setImageResource(R.drawable.vorkomma_4);
            break;
         case 5:
            binding.rightImage.setImageResource(R.drawable.vorkomma_5);
            break;
         case 6:
            binding.rightImage.setImageResource(R.drawable.vorkomma_6);
            break;
         case 7:
            binding.rightImage.setImageResource(R.drawable.vorkomma_7);
            break;
      }
   }

}
