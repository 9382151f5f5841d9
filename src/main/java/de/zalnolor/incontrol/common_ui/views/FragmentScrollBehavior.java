/*
 * ScrollingViewBehavior that keeps the default placement below the app bar but declines nested
 * scrolling: onStartNestedScroll returns false, so CoordinatorLayout sends this behavior no later
 * pre-scroll, pre-fling or stop calls for that gesture, and those overrides do nothing anyway.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import de.zalnolor.incontrol.R;

public class FragmentScrollBehavior extends AppBarLayout.ScrollingViewBehavior {

   public FragmentScrollBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {

      if (child.getId() == R.id.container) {
         View toolbar = parent.findViewById(R.id.toolbar);
      }

      super.onLayoutChild(parent, child, layoutDirection);
      // Returning true tells CoordinatorLayout this behavior has laid out the child, so its
      // default layout is skipped.
      return true;
   }

   @Override public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
      return false;
   }

   @Override public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
   }

   @Override public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
      return false;
   }

   @Override public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
   }
}
