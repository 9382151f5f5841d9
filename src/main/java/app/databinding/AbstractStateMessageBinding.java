/*
 * Abstract binding base holding a StateMessageView and a nested ToolbarBinding for included
 * content.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.StateMessageView;

public abstract class AbstractStateMessageBinding extends ViewDataBinding {
 public final StateMessageView stateMessage;
 public final ToolbarBinding includedContent;

 /**
  * The FrameLayout rootView argument is not stored, because the root reaches ViewDataBinding
  * through super instead.
  */
 public AbstractStateMessageBinding(final Object ignored, final View root, final int id, final FrameLayout rootView, final StateMessageView stateMessage, final ToolbarBinding includedContent) {
  super(ignored, root, id);
  this.stateMessage = stateMessage;
  this.includedContent = includedContent;
 }
}
