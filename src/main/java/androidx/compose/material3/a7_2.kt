package androidx.compose.material3

import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebView

/**
 * The diagram card's view factory (the app's lambda, which R8 placed under this name): a web view
 * that shows the diagram's SVG [markup] fitted to the width, zoomable, on a dark background when
 * the diagram's theme is dark ([accented]); its description is the diagram's labels.
 */
class a7_2(private val markup: String, private val accented: Boolean) : (Context) -> View {
    override fun invoke(context: Context): View = WebView(context).apply {
        val background = if (accented) "#1B1B22" else "#FFFFFF"
        setBackgroundColor(Color.parseColor(background))
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        val page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head>" +
            "<body style=\"margin:0;background:$background\"><div style=\"width:100%\">$markup</div></body></html>"
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
        // What a screen reader says of the diagram: its labels, in drawing order.
        contentDescription = Regex("<text[^>]*>([^<]*)</text>").findAll(markup).map { it.groupValues[1].trim() }
            .filter { it.isNotEmpty() }.joinToString(" · ")
    }
}
