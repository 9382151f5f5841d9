/*
 * AppBarLayout behavior that decides on every measure pass whether the toolbar scrolls: a view
 * tagged with the fixHeightTag string inside the container pins the toolbar and expands the app
 * bar, while its absence makes the toolbar scroll off and re-enter on any downward scroll.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import de.zalnolor.incontrol.R;

public class BaseAppBarScrollBehavior extends AppBarLayout.Behavior {

   /**
    * Cached after the first successful lookup; while it is null the lookup is retried on each
    * measure.
    */
   public View containerView;

   public BaseAppBarScrollBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public boolean onMeasureChild(CoordinatorLayout parent, AppBarLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {

      if (containerView == null) {
         containerView = parent.findViewById(R.id.container);
      }

      if (containerView != null) {
         Resources res = parent.getResources();
         View fixedHeightElement = containerView.findViewWithTag(res.getString(R.string.fixHeightTag));
         // The app bar must contain a Toolbar with id toolbar, or this line throws.
         AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) ((Toolbar) child.findViewById(R.id.toolbar))
               .getLayoutParams();
         if (fixedHeightElement == null) {
            toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                  | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
         } else {
            toolbarLayoutParams.setScrollFlags(0);
            child.setExpanded(true, true);
         }
      }

      // The scroll flags are set before the base measure, so this pass already measures with them.
      return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
   }
}
