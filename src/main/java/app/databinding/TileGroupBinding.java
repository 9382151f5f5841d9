/*
 * Keeps final references to four included switch row bindings. It also declares two variables, a
 * tracking settings view model and a listener, which subclasses bind through the abstract setters.
 * TrackingSettingsBinding pushes both values into this binding when its dirty flags call for it,
 * then runs this binding's pending bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cysario.KwhappTrackingSettings;
import app.tracking.TrackingSettingListener;

public abstract class TileGroupBinding extends ViewDataBinding  {

    public final SwitchRowBinding tileFour;
    public final SwitchRowBinding tileOne;
    public final SwitchRowBinding tileThree;
    public final SwitchRowBinding tileTwo;
    public KwhappTrackingSettings mViewModel;
    public TrackingSettingListener mListener;
    public TileGroupBinding(final Object bindingComponent, View root, int localFieldCount
        , SwitchRowBinding tileFour, SwitchRowBinding tileOne
        , SwitchRowBinding tileThree, TextView textView
        , SwitchRowBinding tileTwo, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.tileFour = tileFour;
        this.tileOne = tileOne;
        this.tileThree = tileThree;
        this.tileTwo = tileTwo;
    }
    public abstract void setViewModel(KwhappTrackingSettings viewModel);
    public abstract void setListener(TrackingSettingListener listener);
}
