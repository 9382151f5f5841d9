/*
 * Base binding that keeps direct references to a contract switch's icon view, container layout,
 * and title and subtitle text views, all handed in once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.menu.ContractSwitchIconView;

public abstract class AbstractContractSwitchBinding extends ViewDataBinding {
    public final ContractSwitchIconView switchIcon;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * The contractSwitch argument is stored as container, and title and subtitle are stored as
     * titleView and subtitleView. The fields are final, so they cannot be swapped after
     * construction.
     */
    public AbstractContractSwitchBinding(Object bindingComponent, View root, int localFieldCount, ContractSwitchIconView switchIcon, ConstraintLayout contractSwitch, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.switchIcon = switchIcon;
        this.container = contractSwitch;
        this.titleView = title;
        this.subtitleView = subtitle;
    }
}
