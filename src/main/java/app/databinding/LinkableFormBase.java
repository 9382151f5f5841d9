/*
 * Abstract data-binding base for a form with a linkable description, three text inputs, two
 * buttons and a link row. It initialises ViewDataBinding and copies each constructor argument into
 * the public final field of the same name. The subclass that maps the layout's views therefore
 * decides which view ends up in which field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinkableFormBase extends ViewDataBinding {
  public final de.zalnolor.incontrol.common.LinkableTextView description;
  public final android.widget.Button primaryButton;
  public final android.widget.Button secondaryButton;
  public final com.google.android.material.textfield.TextInputEditText inputOne;
  public final com.google.android.material.textfield.TextInputEditText inputTwo;
  public final android.widget.LinearLayout linkContainer;
  public final de.zalnolor.incontrol.common.LinkableTextView linkText;
  public final com.google.android.material.textfield.TextInputEditText inputThree;

  /**
   * Arguments are positional: inputOne, inputTwo and inputThree share a type, as do the two
   * buttons and the two LinkableTextViews, so a swapped argument still compiles.
   */
  public LinkableFormBase(Object component, View root, int localFieldCount
      , de.zalnolor.incontrol.common.LinkableTextView description
      , android.widget.Button primaryButton
      , android.widget.Button secondaryButton
      , com.google.android.material.textfield.TextInputEditText inputOne
      , com.google.android.material.textfield.TextInputEditText inputTwo
      , android.widget.LinearLayout linkContainer
      , de.zalnolor.incontrol.common.LinkableTextView linkText
      , com.google.android.material.textfield.TextInputEditText inputThree
      ) {
    super(component, root, localFieldCount);
    this.description = description;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.linkContainer = linkContainer;
    this.linkText = linkText;
    this.inputThree = inputThree;
  }
}
