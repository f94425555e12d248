/*
 * Object exposed to page script. Its setHeight posts a mode-1 ResizeTask, which bounds the height
 * between 24 and 4000.
 */
package app.chat.render;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.planner.content.MutableState;

public final class CompactHeightBridge {

    public final MutableState readyState;

    public final MutableState sizeState;

    public final WebView webView;

    public CompactHeightBridge(WebView webView, MutableState readyState, MutableState sizeState) {
        this.webView = webView;
        this.readyState = readyState;
        this.sizeState = sizeState;
    }

    @JavascriptInterface
    public final void setHeight(int heightPx) {
        MutableState sizeState = this.sizeState;
        // JavascriptInterface methods are called on a background thread, so the state updates are
        // posted to the WebView's thread and not run here.
        webView.post(new ResizeTask(heightPx, readyState, sizeState, 1));
    }
}
