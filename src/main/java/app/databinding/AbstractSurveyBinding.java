/*
 * Abstract binding base for a survey dialog that combines a question, satisfaction and NPS scales,
 * a comment input, an error text and a two-button row. Subclasses supply the view references
 * through the constructor. The static inflate helper builds the binding from the dialog_nps_survey
 * layout with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.common_ui.views.CustomerSatisfactionScale;
import de.zalnolor.incontrol.common_ui.views.NpsScale;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class AbstractSurveyBinding extends ViewDataBinding {
 /**
  * Always 0, fixed by the static block below.
  */
 public static final int version;

 public final TextInputLayout inputLayout;
 public final TextView questionText;
 public final CustomerSatisfactionScale satisfactionScale;
 public final TextView commentLabel;
 public final NpsScale npsScale;
 public final Button primaryButton;
 public final Button secondaryButton;
 public final LinearLayout buttonLayout;
 public final TextView errorText;

 /**
  * All nine views are stored as passed. The constructor neither checks them for null nor changes
  * their visibility, so each view keeps the state its layout gave it.
  */
 public AbstractSurveyBinding(final Object ignored, final View root, final int id, final TextInputLayout inputLayout, final TextView questionText, final CustomerSatisfactionScale satisfactionScale, final TextView commentLabel, final NpsScale npsScale, final Button primaryButton, final Button secondaryButton, final LinearLayout buttonLayout, final TextView errorText) {
  super(ignored, root, id);
  this.inputLayout = inputLayout;
  this.questionText = questionText;
  this.satisfactionScale = satisfactionScale;
  this.commentLabel = commentLabel;
  this.npsScale = npsScale;
  this.primaryButton = primaryButton;
  this.secondaryButton = secondaryButton;
  this.buttonLayout = buttonLayout;
  this.errorText = errorText;
 }

 static {
  version = 0;
 }

    public static AbstractSurveyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding tied to the inflated root, so callers reach the
        // views through this object.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_nps_survey, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
