package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common_ui.views.installmentsuspension.ErrorInfoCard;

/**
 * The view fields are final and set once here. The non-final fields (titleText, descriptionText,
 * the Boolean flags and checkedChangeListener) start null. The Boolean ones can also be given
 * null, not only true or false.
 */
public abstract class InstallmentSuspensionBinding extends ViewDataBinding {
    
    public final FrameLayout iconFrame;
    
    public final ImageView infoIcon;
    
    public final ImageView leftIcon;
    
    public final TextView statusText;
    
    public final SwitchCompat suspensionSwitch;
    public String titleText;
    
    public final LinearLayout actionRow;
    public String descriptionText;
    
    public final TextView actionText;
    public Boolean active;
    public Boolean suspended;
    public Boolean showError;
    
    public final ErrorInfoCard errorCard;
    
    public final ConstraintLayout contentLayout;
    public Boolean switchOn;
    
    public final View divider;
    
    public final ImageView rightIcon;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    
    /**
     * Parameter order differs from field declaration order. Callers must pass views in this order,
     * since several share the ImageView and TextView types.
     */
    public InstallmentSuspensionBinding(Object _bindingComponent, View _root, int _localFieldCount, ErrorInfoCard errorCard, ConstraintLayout contentLayout, View divider, ImageView infoIcon, ImageView leftIcon, ImageView rightIcon, FrameLayout iconFrame, TextView statusText, SwitchCompat suspensionSwitch, LinearLayout actionRow, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorCard = errorCard;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.infoIcon = infoIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.iconFrame = iconFrame;
        this.statusText = statusText;
        this.suspensionSwitch = suspensionSwitch;
        this.actionRow = actionRow;
        this.actionText = actionText;
    }
    
    public abstract void setActive(Boolean active);
    
    public abstract void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener);
    
    /**
     * Setter names differ from the fields: setDescription pairs with descriptionText, setTitle
     * with titleText and setError with showError.
     */
    public abstract void setDescription(String descriptionText);
    
    public abstract void setTitle(String titleText);
    
    public abstract void setError(Boolean showError);
    
    public abstract void setSuspended(Boolean suspended);
    
    public abstract void setSwitchOn(Boolean switchOn);
}
