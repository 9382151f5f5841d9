/*
 * Abstract data-binding base for a scrolling content screen with two action buttons, an icon, an
 * action row, a state message view and an included toolbar binding. A subclass builds the view
 * array and passes each view in the fixed parameter order of this constructor. The constructor
 * initialises ViewDataBinding first and then copies the selected views into public final fields.
 * None of these fields change after construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentScrollBase extends ViewDataBinding {
  public final android.widget.Button primaryButton;
  public final android.widget.Button secondaryButton;
  public final android.widget.ImageView iconView;
  public final android.widget.LinearLayout actionRow;
  public final de.zalnolor.incontrol.common.StateMessageView stateMessage;
  public final androidx.core.widget.NestedScrollView scrollContainer;
  /**
   * Binding of an included toolbar layout; its own views are reached through this object, not
   * through fields here.
   */
  public final AbstractToolbarBinding includedBinding;

  /**
   * Parameters are positional and many share a type (TextView, BulletTextView, Button), so two
   * swapped arguments still compile but bind the wrong view. Keep the order in step with every
   * subclass that calls this. Callers reach the layout afterwards only through the seven fields
   * assigned below.
   */
  public ContentScrollBase(Object component, View root, int localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout contentContainer
      , android.widget.TextView headerText
      , de.zalnolor.incontrol.common.BulletTextView bulletEnergyTariff
      , de.zalnolor.incontrol.common.BulletTextView bulletLeafTariff
      , de.zalnolor.incontrol.common.BulletTextView bulletTerminationContract
      , android.widget.TextView inputOneHeader
      , android.widget.TextView inputOneText
      , android.widget.TextView inputTwoHeader
      , android.widget.TextView inputTwoText
      , android.widget.TextView inputThreeHeader
      , android.widget.TextView inputThreeText
      , android.widget.TextView inputFourHeader
      , android.widget.TextView inputFourText
      , android.widget.TextView linkText
      , de.zalnolor.incontrol.common.BulletTextView promptOne
      , de.zalnolor.incontrol.common.BulletTextView promptTwo
      , de.zalnolor.incontrol.common.BulletTextView promptThree
      , de.zalnolor.incontrol.common.BulletTextView promptFour
      , android.widget.TextView footerDescription
      , android.widget.Button primaryButton
      , android.widget.Button secondaryButton
      , android.widget.ImageView iconView
      , androidx.constraintlayout.widget.ConstraintLayout inputBox
      , android.widget.LinearLayout actionRow
      , de.zalnolor.incontrol.common.StateMessageView stateMessage
      , android.widget.TextView inputFiveHeader
      , android.widget.TextView inputFiveText
      , androidx.core.widget.NestedScrollView scrollContainer
      , android.widget.TextView footerTitle
      , android.widget.TextView headerTitle
      , AbstractToolbarBinding includedBinding
      ) {
    // The superclass must be set up before any field is assigned.
    super(component, root, localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconView = iconView;
    this.actionRow = actionRow;
    this.stateMessage = stateMessage;
    this.scrollContainer = scrollContainer;
    this.includedBinding = includedBinding;
  }
}
