/*
 * ScrollingViewBehavior with the Context and AttributeSet constructor that layout XML needs to
 * create it; it adds nothing else.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class BaseAppScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {
   public BaseAppScrollingViewBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
