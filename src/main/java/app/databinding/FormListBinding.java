/*
 * Abstract binding for a form with a name input, a save button and a list area. It keeps final
 * references to a spacer, the name field and its layout, the RecyclerView, an empty-state text, a
 * progress bar and a container frame. A subclass supplies each view once through the constructor
 * after the base ViewDataBinding is initialised, and the final fields are never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormListBinding extends ViewDataBinding {
    public final Space spacer;
    public final Button saveButton;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameInputLayout;
    public final RecyclerView itemList;
    public final TextView emptyText;
    public final ProgressBar loadingIndicator;
    public final FrameLayout container;

    public FormListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Space spacer, Button saveButton,
            TextInputEditText nameInput,
            TextInputLayout nameInputLayout,
            RecyclerView itemList, TextView emptyText,
            ProgressBar loadingIndicator, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.nameInputLayout = nameInputLayout;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.loadingIndicator = loadingIndicator;
        this.container = container;
    }
}
