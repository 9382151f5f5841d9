package app.webview;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows custom views (such as fullscreen video) on top of the content.
 */
public class FullscreenChromeClient extends WebChromeClient {
    public final View decorView;
    public final View webView;
    public final ViewGroup contentFrame;

    /**
     * The custom view currently shown, if any.
     */
    public View customView;
    public CustomViewCallback customViewCallback;

    public FullscreenChromeClient(View decorView, View webView) {
        this.decorView = decorView;
        this.webView = webView;
        // Custom views are added to the android.R.id.content frame, on top of the web view.
        contentFrame = decorView.findViewById(android.R.id.content);
    }

    @Override
    public void onHideCustomView() {
        // With no custom view shown there is nothing to undo, so repeated hide calls do nothing.
        if (customView == null)
            return;

        // Hide the custom view.
        customView.setVisibility(View.GONE);
        // Remove the custom view from its container.
        contentFrame.removeView(customView);
        // This is cleared before the callback runs, so a show triggered from the callback is
        // accepted.
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        // Show the content view.
        webView.setVisibility(View.VISIBLE);

        // Clears only the three flags that onShowCustomView sets, keeping any other system UI
        // flags.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                & ~View.SYSTEM_UI_FLAG_FULLSCREEN
                & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one custom view is shown at a time. A second one is reported hidden at once and
            // never added.
            callback.onCustomViewHidden();
            return;
        }

        contentFrame.addView(view);
        customView = view;
        customView.setBackgroundColor(Color.BLACK);
        customViewCallback = callback;
        // Hide the content view.
        webView.setVisibility(View.GONE);
        // Finally show the fullscreen view.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
