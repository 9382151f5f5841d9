package animation;

import de.zalnolor.incontrol.common.BaseAnimationLayout;

/**
 * Posted by BaseAnimationLayout.setXFraction: once the posted turn comes the layout has its size,
 * so it is laid out again with the new position.
 */
public final class AnimationRunnable implements Runnable {

    public final BaseAnimationLayout target;

    public AnimationRunnable(BaseAnimationLayout target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.requestLayout();
    }
}
