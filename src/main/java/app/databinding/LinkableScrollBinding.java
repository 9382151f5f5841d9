/*
 * Keeps final references to a linkable description text, a scroll view and an included tile group
 * binding. It declares two variables, a tracking settings view model and a listener, which
 * subclasses store and bind through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.cysario.KwhappTrackingSettings;
import app.tracking.TrackingSettingListener;
import de.zalnolor.incontrol.common.LinkableTextView;

public abstract class LinkableScrollBinding extends ViewDataBinding  {

    public final LinkableTextView description;
    public final ScrollView scrollView;
    /**
     * These public fields are mutable and hold the current variable values; nothing in this class
     * assigns them.
     */
    public KwhappTrackingSettings mViewModel;
    public TrackingSettingListener mListener;
    public final TileGroupBinding trackingSettings;
    public LinkableScrollBinding(final Object bindingComponent, View root, int localFieldCount
        , LinkableTextView description, ScrollView scrollView
        , TileGroupBinding trackingSettings) {
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.scrollView = scrollView;
        this.trackingSettings = trackingSettings;
    }
    public abstract void setViewModel(KwhappTrackingSettings viewModel);
    public abstract void setListener(TrackingSettingListener listener);
}
