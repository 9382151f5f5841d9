/*
 * Stand-in for com.helpshift.support.fragments.SingleQuestionFragment of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use. It shows one FAQ's answer in a WebView
 * whose client is the tree's LinkWebViewClient: the FAQ its arguments hold ("faq"), or the one with the
 * publish id they name, fetched from the FAQ server's stand-in through FaqSyncCallback.
 */
package com.helpshift.support.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.webview.LinkWebViewClient;
import core.AppContextHolder;
import faq.Faq;
import faq.FaqSyncCallback;
import sdk.AppConfig;
import sdk.FetchRequest;

/** Shows one FAQ in a web view: w is the progress view, v flips on every finished load, s.j is the FAQ shown. */
public class SingleQuestionFragment extends Fragment implements LinkWebViewClient.WebViewCallback {
    /** The FAQ the screen shows. */
    public static class ShownQuestion {
        public Faq j;
    }

    public View w;
    public boolean v;
    public final ShownQuestion s = new ShownQuestion();
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        webView = new WebView(requireContext());
        webView.setWebViewClient(new LinkWebViewClient(requireContext(), this));
        root.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        w = new ProgressBar(requireContext());
        w.setVisibility(View.GONE);
        root.addView(w, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Faq faq = requireArguments().getParcelable("faq");
        if (faq != null) {
            show(faq);
            return;
        }
        AppConfig config = (AppConfig) AppContextHolder.appContainer;
        String publishId = requireArguments().getString(QuestionListFragment.ARG_PUBLISH_ID);
        if (config == null || publishId == null) {
            return;
        }
        Handler onFaq = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                show((Faq) message.obj);
            }
        };
        android.content.Context context = requireContext().getApplicationContext();
        // The FAQ data (c_2.a) is made on the queue before the fetch, as FetchTask makes it.
        config.conversation.dispatcher.send(() -> {
            com.helpshift.support.c_2.b(context);
            new FetchRequest(config, publishId, new FaqSyncCallback(com.helpshift.support.c_2.a, onFaq, false,
                    new Handler(Looper.getMainLooper()), publishId)).run();
        }).execute();
    }

    /** Loads the FAQ's answer into the web view. */
    public void show(Faq faq) {
        s.j = faq;
        webView.loadDataWithBaseURL(null, faq.body, "text/html", "utf-8", null);
    }

    /** Once the answer is loaded: the FAQ's question becomes the screen's title. */
    public void W2(Faq faq) {
        if (faq != null && getActivity() != null) {
            getActivity().setTitle(faq.title);
        }
    }
}
