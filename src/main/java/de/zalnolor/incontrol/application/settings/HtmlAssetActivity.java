/*
 * Shows HTML in a WebView. launch() starts the screen with an asset filename and a title resource.
 * onCreate sets the toolbar title from the title_res extra, or falls back to the licenses title.
 * The page comes from the named asset file or, when there is no filename key, from an html_string
 * extra; if there is neither, the screen finishes. The slide-up entry set in launch is paired with
 * the slide-down exit in finish.
 */
package de.zalnolor.incontrol.application.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.databinding.WebViewBinding;
import app.cysario.TrackingService;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;

import logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import ui.toolbar.ToolbarController;

public class HtmlAssetActivity extends BaseActivity {

    /**
     * Created in the field initializer with this activity, before onCreate runs.
     */
    public ToolbarController toolbarHelper = new ToolbarController(this);

    public WebView webView;

    public TrackingService tracker;

    public static void launch(Activity activity, int titleResId, String htmlAssetFilename) {
        // A null activity makes launch do nothing.
        if (activity != null) {
            Intent intent = new Intent(activity, HtmlAssetActivity.class);
            intent.putExtra("filename", htmlAssetFilename);
            intent.putExtra("title_res", titleResId);
            activity.startActivity(intent);
            // Called on the launching activity right after startActivity, so the transition
            // applies to this opening.
            activity.overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen name is "Licenses" whichever file or title is shown.
        tracker.setScreenName("Licenses");

        WebViewBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_licenses);

        Toolbar toolbar = binding.toolbar.toolbar;
        webView = binding.webView;

        Bundle extras = getIntent().getExtras();
        // Without extras, or without title_res, the title falls back to R.string.licenses_title.
        toolbarHelper.setupTitleWithClose(
                toolbar, extras != null && extras.containsKey("title_res")
                        ? getString(extras.getInt("title_res"))
                        : getString(R.string.licenses_title));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // launch() always puts the filename key, even when the value is null. Intents from
            // launch therefore never reach the html_string branch, and a null filename loads an
            // empty page.
            if (bundle.containsKey("filename")) {
                String filename = bundle.getString("filename");
                String htmlContent = "";
                if (filename != null) {
                    try {
                        StringBuilder buf = new StringBuilder();
                        // readLine drops line terminators and nothing adds them back, so the lines
                        // "<p>a" and "b</p>" arrive as "<p>ab</p>".
                        InputStream json = getAssets().open(filename);
                        BufferedReader in = new BufferedReader(new InputStreamReader(json, StandardCharsets.UTF_8));
                        String str;
                        while ((str = in.readLine()) != null) {
                            buf.append(str);
                        }
                        in.close();
                        // After an IOException htmlContent stays "", and an empty page is loaded
                        // below.
                        htmlContent = buf.toString();
                    } catch (IOException e) {
                        // The read error goes to every Logger tree in turn.
                        for (Logger.Tree tree : Logger.trees) {
                            tree.error(e);
                        }
                    }
                }
                // With a null base URL the WebView treats the page as about:blank, so relative
                // references in the HTML have no base to resolve against.
                webView.loadDataWithBaseURL(null, htmlContent, "text/html; charset=utf-8", StandardCharsets.UTF_8.name(), null);
            }
            else if (bundle.containsKey("html_string")) {
                String htmlContent = bundle.getString("html_string");
                webView.loadDataWithBaseURL(null, htmlContent, "text/html; charset=utf-8", StandardCharsets.UTF_8.name(), null);
            }
            else {
                // Extras with neither key close the screen. When there are no extras at all,
                // nothing is loaded and the screen stays open.
                finish();
            }
        }
        // init transparency
        webView.setBackgroundColor(0);
    }
}
