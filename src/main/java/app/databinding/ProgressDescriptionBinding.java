/*
 * Stores four views of the meter readings fragment layout, each fixed at construction. inflate
 * creates the binding through the default DataBindingComponent and returns it as this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.DescriptionView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

/**
 * Base for a layout holding a progress bar, a description view and an included
 * ElementMeterReadingListWithAddButtonBinding inside a container. Subclasses pass in the views.
 */
public abstract class ProgressDescriptionBinding extends ViewDataBinding {

    public static final int defaultVisibility = 0;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DescriptionView descriptionView;
    @NonNull
    public final ElementMeterReadingListWithAddButtonBinding includedBinding;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The LinearLayout argument becomes the container field, and the included binding is passed in
     * already created.
     */
    public ProgressDescriptionBinding(Object object, View view, int localFieldCount, ProgressBar progressBar, ElementMeterReadingListWithAddButtonBinding includedBinding, DescriptionView descriptionView, LinearLayout linearLayout) {
        super(object, view, localFieldCount);
        this.progressBar = progressBar;
        this.includedBinding = includedBinding;
        this.descriptionView = descriptionView;
        this.container = linearLayout;
    }

    /**
     * inflateInternal's generic result is cast to this type, so this fails unless the meter
     * readings layout yields a subclass of ProgressDescriptionBinding.
     */
    public static ProgressDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.meter_readings_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
