/*
 * An app bar scroll behavior that joins nested scrolls only from a NestedScrollView or the meter
 * readings list. It leaves pre-scroll handling to the base behavior unless the scrolling view is
 * shifted down.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import de.zalnolor.incontrol.R;

public class UsageAppbarBehavior extends BaseAppBarScrollBehavior {
    public UsageAppbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        final AppBarLayout appBar = child;
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int[] consumed, int type) {
        // A positive vertical translation means the scrolling view is shifted down, and in that
        // case the app bar takes none of the scroll.
        if (target.getTranslationY() > 0) {
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, consumed, type);
        dyConsumed = consumed[1];
        dxConsumed = consumed[1];
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return target instanceof NestedScrollView || target.getId() == R.id.meter_readings_recyclerview;
    }
}
