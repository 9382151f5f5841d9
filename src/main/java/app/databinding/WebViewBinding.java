package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the included toolbar's binding and the WebView.
 */
public abstract class WebViewBinding extends ViewDataBinding  {

    public final WebView webView;
    public final ToolbarBinding toolbar;
    /**
     * The toolbar comes before the webView.
     */
    public WebViewBinding(final Object bindingComponent, View root, int localFieldCount
        , ToolbarBinding toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

}
