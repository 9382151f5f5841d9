/*
 * Shows a web page in a WebView whose address arrives in the launching Intent's "TARGET_URL"
 * extra, with a custom action bar holding the page title, its host and back/forward arrows.
 * PageLoadClient drives this action bar: each page start cancels any running Timer and starts a
 * new one with a ProgressTimerTask, and a finish past 80% progress fills in title and host,
 * refreshes the arrows and stops the timer. The Back key walks the WebView history before closing,
 * and the menu offers sharing the current URL or closing.
 */
package com.quatato;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.zalnolor.incontrol.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;

import app.dorbelia.ProgressTimerTask;

public class WebViewActivity extends Activity{
    public WebView webView;
    public TextView titleView;
    public TextView domainView;
    public ImageView backButton;
    public ImageView forwardButton;
    public ActionBar actionBar;

    /**
     * Replaced in onCreate by the Intent extra, which is null when the Intent carries no such
     * extra.
     */
    public String targetUrl = "";

    /**
     * Both arrows hide when there is no history either way; otherwise both show, and a direction
     * that cannot be taken is drawn at half opacity rather than hidden.
     */
    public void updateNavigationButtons() {
        if (!webView.canGoBack() && !webView.canGoForward()) {
            backButton.setVisibility(View.GONE);
            forwardButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
            forwardButton.setVisibility(View.VISIBLE);
            if (!webView.canGoBack()){
                backButton.setAlpha(0.5f);
            }
            else
                backButton.setAlpha(1.0f);

            if (!webView.canGoForward()){
                forwardButton.setAlpha(0.5f);
            }
            else {
                forwardButton.setAlpha(1.0f);
            }

        }
    }

    public ProgressBar progressBar;

    /**
     * Shared by onPageStarted, onPageFinished and onDestroy; non-null means a progress task is
     * still scheduled.
     */
    public Timer timer;


    public final static int DEFAULT_FLAG = 0;

    public final Handler handler = new Handler();



    public class PageLoadClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url){
            super.onPageFinished(view, url);
            // Finish callbacks at 80% progress or below only update the bar, leaving title, host,
            // arrows and timer as they are.
            if(webView.getProgress() > 80){

                titleView.setText(view.getTitle());
                domainView.setVisibility(View.VISIBLE);
                URL domainURL = null;
                try {
                    domainURL = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                domainView.setText(domainURL != null ? domainURL.getHost().replace("www.", "") : "");
                updateNavigationButtons();
                if(timer != null){
                    timer.cancel();
                    timer = null;

                    progressBar.setVisibility(View.GONE);
                }
            }
            // Runs for every finish callback, after the timer block, so the bar's value tracks the
            // WebView even once hidden.
            progressBar.setProgress(view.getProgress());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon){
            super.onPageStarted(view, url, favicon);

            // stop the timer of a page load that never finished
            if(timer != null){
                timer.cancel();
            }
            timer = new Timer();
            ProgressTimerTask progressTimerTask = new ProgressTimerTask(WebViewActivity.this);
            // Timer runs the task on its own background thread, first after 500 ms and then every
            // 500 ms until cancelled.
            timer.schedule(progressTimerTask, 500L, 500L);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When false, Back skips WebView history and closes the activity at once.
     */
    public boolean backEnabled = true;

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);

        setContentView(R.layout.th_activity_web_view);

        overridePendingTransition(R.anim.th_animation_activity_in, R.anim.th_animation_activity_empty);

        progressBar = (ProgressBar)findViewById(R.id.web_view_progress_bar);

        targetUrl = getIntent().getStringExtra("TARGET_URL");

        actionBar = getActionBar();

        if(actionBar != null){
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);

            LayoutInflater inflater = LayoutInflater.from(this);
            //Inflate the custom view
            View view = inflater.inflate(R.layout.th_action_bar_web_view_layout,null);

            titleView = (TextView) view.findViewById(R.id.web_view_title);
            domainView = (TextView) view.findViewById(R.id.web_view_domain);
            backButton = (ImageView) view.findViewById(R.id.web_view_btn_back);
            forwardButton = (ImageView) view.findViewById(R.id.web_view_btn_forward);

            titleView.setText(getString(R.string.th_loading_label));

            // Arrows start hidden until a finished page shows whether history exists.
            backButton.setVisibility(View.GONE);
            forwardButton.setVisibility(View.GONE);

            view.findViewById(R.id.web_view_btn_forward).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(webView.canGoForward()){
                        webView.goForward();
                        updateNavigationButtons();
                    }
                }
            });

            view.findViewById(R.id.web_view_btn_back).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(webView.canGoBack()){
                        webView.goBack();
                        updateNavigationButtons();
                    }
                }
            });

            // The home icon and default title are turned off above, so only this custom layout
            // shows once custom display is enabled.
            actionBar.setCustomView(view);
            actionBar.setDisplayShowCustomEnabled(true);
        }


        // The WebView is looked up after the action bar is built; only the click handlers and load
        // callbacks, which run later, touch it.
        webView = (WebView)findViewById(R.id.web_view);
        webView.setWebViewClient(new PageLoadClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.loadUrl(targetUrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.th_menu_web_view, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // listen for BACK -- attempt to navigate backwards within the webView if possible.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Returning true below consumes the key in both branches, so the default Back handling
            // never runs.
            if (webView.canGoBack() && backEnabled)
                webView.goBack();
            else {
                // close the activity if can't go back
                this.finish();
                this.overridePendingTransition(R.anim.th_animation_activity_empty, R.anim.th_animation_activity_out);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        int id = item.getItemId();

        // Shares the title as subject and the current URL as text through a system chooser; the
        // item still reaches super afterward.
        if (id == R.id.action_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, webView.getTitle());
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, webView.getUrl());
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.th_share_label)));
        } else if(id == R.id.action_close){
            this.finish();
            this.overridePendingTransition(R.anim.th_animation_activity_empty, R.anim.th_animation_activity_out);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the Timer's background thread so no progress task fires after the
        // activity is gone.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
