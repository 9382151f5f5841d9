package listener;

/**
 * Told when a chart's value animation has ended.
 */
public interface AnimationFinishedListener {

    void onEnd();
}
