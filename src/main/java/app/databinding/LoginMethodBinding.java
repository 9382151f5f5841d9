/*
 * Keeps a final reference to a state message view, passed in once by a subclass. It also has a
 * public view model field that this class never assigns itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.entry.loginmethod.LoginMethodFragmentViewModel;
import de.zalnolor.incontrol.common.StateMessageView;

public abstract class LoginMethodBinding extends ViewDataBinding  {

    public final StateMessageView stateMessage;
    public LoginMethodFragmentViewModel mViewModel;
    public LoginMethodBinding(final Object bindingComponent, View root, int localFieldCount
        , StateMessageView stateMessage) {
        super(bindingComponent, root, localFieldCount);
        this.stateMessage = stateMessage;
    }
}
