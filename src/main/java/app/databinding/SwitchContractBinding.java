/*
 * Binds a switch-contract screen whose back button, action button and description text each
 * trigger a different action on a SwitchContractViewModel. The constructor takes the three views
 * from a four-slot array and creates one ClickHandler per view, each with its own id.
 * invalidateAll sets the full-rebind bit 0x2 so that executeBindings attaches those handlers.
 * setVariable with id 25 stores the view model in container and marks bit 0x1. Clicks read
 * container when they happen and call into it through onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.callback.ClickHandler;
import app.navigation5.OnAddCustomerContract;
import app.navigation5.OpenYelloNewContractBrowser;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.entry.switchcontract.SwitchContractViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import ui.ViewClickBindings;

public class SwitchContractBinding extends ContainerBinding implements ClickHandler.Listener {

  public long mDirtyFlags = -1L;
  public final ImageButton backButton;
  public final Button actionButton;
  public final LinkableTextView descriptionText;
  // listeners
  public final android.view.View.OnClickListener optionClickListener;
  public final android.view.View.OnClickListener confirmClickListener;
  public final android.view.View.OnClickListener cancelClickListener;

  public SwitchContractBinding(DataBindingComponent bindingComponent, View root) {
    // Passes no include or view-id tables; the four slots hold the root and the three views read
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private SwitchContractBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, 4);
    ((LinearLayout) bindings[0]).setTag(null);
    this.backButton = (ImageButton) bindings[1];
    this.backButton.setTag(null);
    this.actionButton = (Button) bindings[2];
    this.actionButton.setTag(null);
    this.descriptionText = (LinkableTextView) bindings[3];
    this.descriptionText.setTag(null);
    setRootTag(root);
    // listeners
        optionClickListener = new ClickHandler(this, 3);
        confirmClickListener = new ClickHandler(this, 1);
        cancelClickListener = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
      if (25 == variableId) {
          // Any other type throws ClassCastException; null is accepted, and later clicks then do
          // nothing.
          this.container = (SwitchContractViewModel) variable;
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(25);
          requestRebind();
      }
      else {
          variableSet = false;
          }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
                // Only a full rebind attaches the handlers, so setting the view model (0x1) leaves
                // them in place. The back button gets confirmClickListener (id 1) and the action
                // button gets cancelClickListener (id 2).
                if ((dirtyFlags & 0x2L) != 0) {
                    ViewClickBindings.setOnClickListener(this.backButton, confirmClickListener);
                    ViewClickBindings.setOnClickListener(this.actionButton, cancelClickListener);
                    ViewClickBindings.setOnClickListener(this.descriptionText, optionClickListener);
                }
}

  // flag 1: back button, 2: action button, 3: description text
  @Override
  public final void onClick(int flag, android.view.View view) {
      switch(flag) {
        case 3: {
          // Container is read at click time, so a model set after binding is still used; a null
          // model ignores the click.
          SwitchContractViewModel container = (SwitchContractViewModel) this.container;
          if (container != null) {
            // Posts a screen event carrying the electricity tariffs URL from the model's URL
            // generator.
            container.postScreenUiEvent(new OpenYelloNewContractBrowser(container.urlGenerator.electricityTariffsUrl()));
          }
          break;
        }
        case 1: {
          SwitchContractViewModel container = (SwitchContractViewModel) this.container;
          if (container != null) {
            // Back button: logs out through the model.
            container.logout();
          }
          break;
        }
        case 2: {
          SwitchContractViewModel container = (SwitchContractViewModel) this.container;
          if (container != null) {
            // Action button: posts an add-customer-contract event with the model's contractId.
            container.postScreenUiEvent(new OnAddCustomerContract(container.contractId));
          }
          break;
        }
      }
  }
}
