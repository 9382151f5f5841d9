/*
 * Abstract binding base for a rating dialog that exposes its rating bar, a text input for
 * consumption, and primary and secondary buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class AbstractRatingDialogBinding extends ViewDataBinding {
 public final TextInputEditText consumptionField;
 public final Button primaryButton;
 public final Button secondaryButton;
 public final AppCompatRatingBar ratingBar;

 /**
  * Each argument goes unchanged into the final field of the same name, and no view is modified
  * here.
  */
 public AbstractRatingDialogBinding(final Object ignored, final View root, final int id, final TextInputEditText consumptionField, final Button primaryButton, final Button secondaryButton, final AppCompatRatingBar ratingBar) {
  super(ignored, root, id);
  this.consumptionField = consumptionField;
  this.primaryButton = primaryButton;
  this.secondaryButton = secondaryButton;
  this.ratingBar = ratingBar;
 }
}
