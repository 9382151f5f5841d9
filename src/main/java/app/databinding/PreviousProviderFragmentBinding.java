/*
 * Abstract binding for a previous-provider screen that keeps references to a continue button, a
 * provider text input with its layout, a provider list and a details text. Subclasses supply these
 * views through the constructor, which stores each one in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.application.login.ExtendedTextInputLayout;
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragmentViewModel;

public abstract class PreviousProviderFragmentBinding extends ViewDataBinding {
  /**
   * Public and not final; nothing in this class assigns it, so it stays null until other code sets
   * it.
   */
  public PreviousProviderFragmentViewModel viewModel;

  public final Button continueButton;

  public final AppCompatEditText providerInput;

  public final ExtendedTextInputLayout providerInputLayout;

  public final RecyclerView providerList;

  public final TextView details;

  public PreviousProviderFragmentBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, Button continueButton,
                                         AppCompatEditText providerInput,
                                         ExtendedTextInputLayout providerInputLayout,
                                         RecyclerView providerList, TextView details) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.providerInput = providerInput;
    this.providerInputLayout = providerInputLayout;
    this.providerList = providerList;
    this.details = details;
  }
}
