/*
 * Abstract binding for a counter record entry. It holds the edit text view and a bindable
 * CounterValueViewModel field for a subclass to read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.counter.ui.CounterValueViewModel;
import de.zalnolor.incontrol.common_ui.views.CounterRecordEditText;

public abstract class CounterRecordBinding extends ViewDataBinding {

    public final CounterRecordEditText counterRecord;

    /**
     * No setter is declared here, so a subclass is responsible for assigning this field.
     */
    @Bindable
    public CounterValueViewModel viewModel;

    public CounterRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CounterRecordEditText counterRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.counterRecord = counterRecord;
    }
}
