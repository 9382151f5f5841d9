/*
 * Binds a progress dialog layout that has no variables. mapBindings fills seven slots: the root
 * FrameLayout in slot 0 and six ids in slots 1 to 6. The constructor casts these slots into the
 * superclass's views. Because executeBindings has no expressions to evaluate, the dirty flag only
 * records whether the first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.AnimatingProgressBar;

public class ProgressDialogBinding extends ProgressStatusBinding {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.progress_bar, 1);
        viewIdMap.put(R.id.result_illustration, 2);
        viewIdMap.put(R.id.progress_illustration, 3);
        viewIdMap.put(R.id.data_reload_title, 4);
        viewIdMap.put(R.id.data_reload_message, 5);
        viewIdMap.put(R.id.dialog_primary_button, 6);
    }

    public long dirtyFlags = -1L;

    public ProgressDialogBinding(DataBindingComponent bindingComponent, View root) {
        // An array length of 7 covers slot 0 plus the six mapped ids, and it must grow whenever
        // viewIdMap does.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ProgressDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from slot order: message 5, title 4, button 6,
        // progress bar 1, animation 3, result image 2.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[4], (Button) bindings[6], (AnimatingProgressBar) bindings[1], (LottieAnimationView) bindings[3], (ImageView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-bits value with 1. The next executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
