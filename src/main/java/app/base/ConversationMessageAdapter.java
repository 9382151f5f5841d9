/*
 * Single-method actions applied to UI and logging objects, chosen by kind: plant a logging tree,
 * clear a border's selection, hide a view or a text, disable the action bar's home button, empty
 * the toolbar title or hide the toolbar border. The accepted object is cast to the type its kind
 * expects, so any other type fails with ClassCastException.
 */
package app.base;

import android.view.View;
import android.widget.TextView;

import de.zalnolor.incontrol.R;

import androidx.appcompat.app.ActionBar;
import ui.border.BorderShape;
import ui.toolbar.ToolbarStateController;
import logging.Logger;

import java.util.function.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ConversationMessageAdapter implements Consumer {

  public static final ConversationMessageAdapter PLANT_TREE = new ConversationMessageAdapter(0);
  public static final ConversationMessageAdapter CLEAR_SELECTED = new ConversationMessageAdapter(1);
  public static final ConversationMessageAdapter HIDE_VIEW = new ConversationMessageAdapter(2);
  public static final ConversationMessageAdapter HIDE_TEXT = new ConversationMessageAdapter(3);
  public static final ConversationMessageAdapter DISABLE_ACTION_BAR = new ConversationMessageAdapter(4);
  public static final ConversationMessageAdapter SET_TOOLBAR_TITLE_EMPTY = new ConversationMessageAdapter(5);
  public static final ConversationMessageAdapter HIDE_TOOLBAR_BORDER = new ConversationMessageAdapter(6);

  public final int kind;

  /**
   * Kinds 0 to 5 each have their own case; 6 and any other value run the toolbar-border branch.
   */
  public ConversationMessageAdapter(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object obj) {
    switch (kind) {
      case 0: {
        // Adds the tree to the logger's trees and rebuilds the cached array.
        Logger.Tree tree = (Logger.Tree) obj;
        Objects.requireNonNull(tree, "tree == null");
        // This is an identity check, so planting Logger.rootTree itself is refused.
        if (tree == Logger.rootTree) {
          throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        List trees = Logger.trees;
        // The lock makes the add and the rebuild one step, so treeArray matches the list after
        // each plant. With two trees planted, a third one yields a fresh three-slot array that
        // replaces the old one.
        synchronized (trees) {
          ((ArrayList) trees).add(tree);
          Logger.Tree[] treeArray = new Logger.Tree[((ArrayList) trees).size()];
          Logger.treeArray = (Logger.Tree[]) ((ArrayList) trees).toArray(treeArray);
        }
        break;
      }
      case 1: {
        BorderShape shape = (BorderShape) obj;
        shape.selected = false;
        break;
      }
      case 2: {
        View view = (View) obj;
        view.setVisibility(View.GONE);
        break;
      }
      case 3: {
        TextView textView = (TextView) obj;
        textView.setVisibility(View.GONE);
        break;
      }
      case 4: {
        ActionBar bar = (ActionBar) obj;
        bar.setHomeButtonEnabled(false);
        break;
      }
      case 5: {
        ToolbarStateController controller = (ToolbarStateController) obj;
        controller.setTitleText("");
        break;
      }
      default: {
        ToolbarStateController controller = (ToolbarStateController) obj;
        View border = controller.activity.findViewById(R.id.toolbar_border);
        // findViewById returns null when the activity's layout has no such view, and then nothing
        // is hidden.
        if (border != null) {
          border.setVisibility(View.GONE);
        }
        break;
      }
    }
  }
}
