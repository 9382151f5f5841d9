/*
 * Base binding for an entry screen that keeps only its StateMessageView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.StateMessageView;

public abstract class ActivityEntryMainBinding extends ViewDataBinding {
    public final StateMessageView stateMessage;
    /**
     * The stateContainer frame layout is accepted but not stored, so callers can reach only
     * stateMessage through this binding.
     */
    public ActivityEntryMainBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout stateContainer, StateMessageView stateMessage) {
        super(bindingComponent, root, localFieldCount);
        this.stateMessage = stateMessage;
    }
}
