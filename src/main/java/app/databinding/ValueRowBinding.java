/*
 * Abstract binding for a value row layout holding a value text and two row containers. The static
 * inflate creates it from the list info box layout with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class ValueRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    /**
     * Public constant set to View.VISIBLE that callers can read as a default visibility.
     */
    public static final int defaultVisibility = View.VISIBLE;

    public ValueRowBinding(Object bindingComponent, View root, int localFieldCount,
                                  AppCompatTextView valueText, LinearLayout firstRow, LinearLayout secondRow) {
        super(bindingComponent, root, localFieldCount);
        this.valueText = valueText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
    }

    /**
     * Inflates R.layout.list_info_box under the given root and attaches it only when attachToRoot
     * is true. The returned binding must be a ValueRowBinding, or the assignment throws a
     * ClassCastException.
     */
    public static ValueRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_info_box, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
