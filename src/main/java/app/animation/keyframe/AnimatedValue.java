package app.animation.keyframe;

/**
 * An animated value of a shape, as it stands at the animation's current progress.
 */
public class AnimatedValue {
    public float value;

    public AnimatedValue(float value) {
        this.value = value;
    }

    public float currentValue() {
        return value;
    }
}
