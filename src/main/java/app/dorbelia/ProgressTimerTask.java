package app.dorbelia;

import com.quatato.WebViewActivity;

import java.util.TimerTask;

/**
 * Runs on the page load timer and moves the activity's progress bar to the web view's progress,
 * on the activity's main thread handler.
 */
public class ProgressTimerTask extends TimerTask {
    public final WebViewActivity activity;

    public ProgressTimerTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.progressBar.setProgress(activity.webView.getProgress());
            }
        });
    }
}
