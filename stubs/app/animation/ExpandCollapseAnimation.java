// Stand-in for the chat engine's expand/collapse animation, which is not in the tree.
package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.helpshift.support.fragments.SupportFragment;

/** Moves the view's bottom margin from its current value to the given one. */
public class ExpandCollapseAnimation extends Animation {
    public final View view;
    public final int startMargin;
    public final int endMargin;

    public ExpandCollapseAnimation(SupportFragment fragment, View view, int endMargin) {
        this.view = view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        this.startMargin = params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).bottomMargin : endMargin;
        this.endMargin = endMargin;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = (int) (startMargin + (endMargin - startMargin) * interpolatedTime);
            view.requestLayout();
        }
    }
}
