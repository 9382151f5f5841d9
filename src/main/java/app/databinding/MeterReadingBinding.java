/*
 * Holds typed references to a meter reading form: a title, a primary and a secondary meter input
 * each with its own info icon, a save button and an error text. The constructor receives the
 * located views, forwards the binding component, root and local field count to ViewDataBinding,
 * and keeps the references in final fields for callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MeterReadingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final de.zalnolor.incontrol.common.MeterEditView meterInput;
    @NonNull
    public final android.widget.ImageView infoIcon;
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final de.zalnolor.incontrol.common.MeterEditView secondaryMeterInput;
    @NonNull
    public final android.widget.ImageView secondaryInfoIcon;

    public MeterReadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , de.zalnolor.incontrol.common.MeterEditView meterInput
        , android.widget.ImageView infoIcon
        , android.widget.Button saveButton
        , android.widget.LinearLayout bottomView
        , android.widget.TextView errorText
        , de.zalnolor.incontrol.common.MeterEditView secondaryMeterInput
        , android.widget.ImageView secondaryInfoIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.meterInput = meterInput;
        this.infoIcon = infoIcon;
        this.saveButton = saveButton;
        this.errorText = errorText;
        this.secondaryMeterInput = secondaryMeterInput;
        this.secondaryInfoIcon = secondaryInfoIcon;
    }
}
