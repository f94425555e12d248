package mathview

import android.content.Context
import android.view.View
import android.webkit.WebView
import app.chat.render.CompactHeightBridge
import app.chat.render.ContentHeightBridge
import app.planner.content.MutableState

/**
 * Builds the web view a reply's maths is drawn in, with the bundled MathJax (assets/mathjax). With a
 * [direction] ("rtl" or "ltr") it draws a line of text with inline maths, [content] being that
 * line's HTML as a JSON string; without one it draws [content] (a JSON string of LaTeX) as display
 * maths. The page reports its height, and that it is drawn, through the app's height bridge
 * (ContentHeightBridge for display maths, CompactHeightBridge for inline maths).
 */
class MathViewFactory(
    val textColor: String,
    val content: String,
    val direction: String?,
    val rendered: Any?,
    val height: Any?,
) : v6.c_2<Context, View> {
    override fun invoke(context: Context): View {
        val view = WebView(context)
        view.settings.javaScriptEnabled = true
        view.settings.allowFileAccess = true
        view.setBackgroundColor(0)
        view.isVerticalScrollBarEnabled = false
        view.isHorizontalScrollBarEnabled = false
        val draw = if (direction != null) {
            "el.innerHTML = JSON.parse($content); return MathJax.typesetPromise([el])"
        } else {
            "return MathJax.tex2svgPromise(JSON.parse($content), { display: true }).then(function (n) { el.innerHTML = ''; el.appendChild(n); })"
        }
        val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><style>html,body{margin:0;padding:0;background:transparent;color:$textColor;}" +
            "#m{overflow-x:auto;}</style><script>window.MathJax={tex:{inlineMath:[['\$','\$'],['\\\\(','\\\\)']]},svg:{fontCache:'local'}," +
            "startup:{typeset:false,pageReady:function(){var el=document.getElementById('m');var done=function(){" +
            "if(window.AndroidMath)window.AndroidMath.setHeight(document.body.scrollHeight);};" +
            "return (function(){$draw})().then(done).catch(done);}}};</script><script src=\"tex-svg-full.js\" async></script></head>" +
            "<body><div id=\"m\" dir=\"${direction ?: "ltr"}\"></div></body></html>"
        val drawn = rendered as MutableState<*>
        val size = height as MutableState<*>
        view.addJavascriptInterface(
            if (direction == null) ContentHeightBridge(view, drawn, size) else CompactHeightBridge(view, drawn, size),
            "AndroidMath",
        )
        view.loadDataWithBaseURL("file:///android_asset/mathjax/", html, "text/html", "utf-8", null)
        return view
    }
}
