package app.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that lets one tap through and drops the taps that follow it within
 * MIN_CLICK_INTERVAL_MS, so a double tap does not run an action twice. Subclasses take the click
 * in one of the hooks below; each hook hands on to the next until one is overridden.
 */
public abstract class ClickListenerBase implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL_MS = 500L;

    private long lastClickTime;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onSingleClick(view);
    }

    public void onSingleClick(View view) {
        onViewClicked(view);
    }

    public void onViewClicked(View view) {
        handleClick(view);
    }

    public void handleClick(View view) {
        onClicked(view);
    }

    public void onClicked(View view) {
        onViewClick(view);
    }

    public void onViewClick(View view) {
    }
}
