/*
 * Bundles many small callbacks into one class whose integer code picks the behaviour in invoke:
 * list keys for folders and items, regex replacement labels, WebView teardown, sign flips,
 * pop-up-to flags, fade transitions and navigation argument setup. The companion builds one shared
 * instance per code from 0 to 29, and named fields expose some of them. The helper methods read
 * the same code again to pick their variant, so a code's meaning is split between invoke and the
 * helper it calls.
 */
package app.planner.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import app.planner.model.WorkspaceFolder
import app.planner.model.WorkspaceItem

/**
 * initializer is fixed per instance and picks the branch here and in formatLabel and
 * configureNavArgument; any unlisted code, such as 29, takes the else branches.
 */
internal class PlannerNavLambda(val initializer: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Value branches return directly; the side-effect branches (6, 7, 11 and 16 to 29) fall
        // through to return Unit, while codes 0 and 1 yield null.
        when (initializer) {
            0 -> {
                return null
            }
            1 -> return null
            // Prefixed keys, e.g. a folder with id "42" gives "folder-42", so a folder and an item
            // sharing an id still get different keys.
            2 -> return "folder-" + (p1 as WorkspaceFolder).id
            3 -> return "item-" + (p1 as WorkspaceItem).id
            4 -> return (formatLabel(p1 as MatchResult))
            5 -> return (formatLabel(p1 as MatchResult))
            6 -> clearWebView(p1 as android.webkit.WebView)
            7 -> clearWebView(p1 as android.webkit.WebView)
            8 -> return (formatLabel(p1 as MatchResult))
            // Negates after toInt, so 120 gives -120 and 2.7 is truncated first, giving -2.
            9 -> return (-(p1 as Number).toInt())
            10 -> return (-(p1 as Number).toInt())
            // Code 11 only turns on saveState; code 20 below only turns on inclusive.
            11 -> (p1 as androidx.navigation.PopUpToBuilder).saveState = true
            12 -> return (buildNavRoute(p1 as AnimatedContentTransitionScope<NavBackStackEntry>))
            13 -> return (buildNavRouteAlt(p1 as AnimatedContentTransitionScope<NavBackStackEntry>))
            14 -> return (buildNavRoute(p1 as AnimatedContentTransitionScope<NavBackStackEntry>))
            15 -> return (buildNavRouteAlt(p1 as AnimatedContentTransitionScope<NavBackStackEntry>))
            16 -> configureNavArgument(p1 as androidx.navigation.NavArgumentBuilder)
            17 -> configureNavArgument(p1 as androidx.navigation.NavArgumentBuilder)
            18 -> configureNavArgument(p1 as androidx.navigation.NavArgumentBuilder)
            19 -> configureNavArgument(p1 as androidx.navigation.NavArgumentBuilder)
            20 -> (p1 as androidx.navigation.PopUpToBuilder).inclusive = true
            21 -> configureNavArgument(p1 as androidx.navigation.NavArgumentBuilder)
            22 -> configureNavArgument(p1 as androidx.navigation.NavArgumentBuilder)
            23 -> configureNavArgument(p1 as androidx.navigation.NavArgumentBuilder)
            24 -> configureNavArgument(p1 as androidx.navigation.NavArgumentBuilder)
            25 -> configureNavArgument(p1 as androidx.navigation.NavArgumentBuilder)
            26 -> configureNavArgument(p1 as androidx.navigation.NavArgumentBuilder)
            27 -> configureNavArgument(p1 as androidx.navigation.NavArgumentBuilder)
            28 -> configureNavArgument(p1 as androidx.navigation.NavArgumentBuilder)
            else -> configureNavArgument(p1 as androidx.navigation.NavArgumentBuilder)
        }
        return Unit
    }

    /**
     * A 340 ms fade-in, shared by codes 12 and 14.
     */
    fun buildNavRoute(y: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = (fadeIn(animationSpec = tween(340)))

    /**
     * A shorter 180 ms fade-out, shared by codes 13 and 15.
     */
    fun buildNavRouteAlt(y: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition = (fadeOut(animationSpec = tween(180)))

    /**
     * Builds replacement text from group 1, and for code 5 from group 2 as well; a match lacking
     * those groups makes groupValues indexing throw.
     */
    fun formatLabel(d: MatchResult): String {
        return when (initializer) {
            // Code 4 gives an Arabic paragraph label. Code 5 gives a parenthesised
            // page-and-paragraph label, so groups "3" and "7" put 3 as the page and 7 as the
            // paragraph. Code 8 takes the else branch.
            4 -> ("الفقرة " + d.groupValues[1])
            5 -> ("(صفحة " + d.groupValues[1] + "، الفقرة " + d.groupValues[2] + ")")
            else -> ("<b>" + d.groupValues[1] + "</b>")
        }
    }

    /**
     * Stops any pending load and swaps in a blank page before destroy, which must come last
     * because a destroyed WebView must not be used again.
     */
    fun clearWebView(x: android.webkit.WebView) {
        x.stopLoading()
        x.loadUrl("about:blank")
        x.destroy()
    }

    /**
     * Code 16 gives a nullable string defaulting to null, code 19 an int defaulting to 0, and the
     * other codes that reach here (17, 18 and 21 to 29) a plain string.
     */
    fun configureNavArgument(x: androidx.navigation.NavArgumentBuilder) {
        when (initializer) {
            16 -> {
                x.type = androidx.navigation.NavType.StringType
                x.nullable = true
                x.defaultValue = null
            }
            19 -> {
                x.type = androidx.navigation.NavType.IntType
                x.defaultValue = 0
            }
            else -> x.type = androidx.navigation.NavType.StringType
        }
    }

    companion object {
        val lambda0 = PlannerNavLambda(0)
        val lambda1 = PlannerNavLambda(1)
        val lambda2 = PlannerNavLambda(2)
        val lambda3 = PlannerNavLambda(3)
        val lambda4 = PlannerNavLambda(4)
        val lambda5 = PlannerNavLambda(5)
        val lambda6 = PlannerNavLambda(6)
        val lambda7 = PlannerNavLambda(7)
        val lambda8 = PlannerNavLambda(8)
        val lambda9 = PlannerNavLambda(9)
        val lambda10 = PlannerNavLambda(10)
        val lambda11 = PlannerNavLambda(11)
        val lambda12 = PlannerNavLambda(12)
        val lambda13 = PlannerNavLambda(13)
        val lambda14 = PlannerNavLambda(14)
        val lambda15 = PlannerNavLambda(15)
        val lambda16 = PlannerNavLambda(16)
        val lambda17 = PlannerNavLambda(17)
        val lambda18 = PlannerNavLambda(18)
        val lambda19 = PlannerNavLambda(19)
        val lambda20 = PlannerNavLambda(20)
        val lambda21 = PlannerNavLambda(21)
        val lambda22 = PlannerNavLambda(22)
        val lambda23 = PlannerNavLambda(23)
        val lambda24 = PlannerNavLambda(24)
        val lambda25 = PlannerNavLambda(25)
        val lambda26 = PlannerNavLambda(26)
        val lambda27 = PlannerNavLambda(27)
        val lambda28 = PlannerNavLambda(28)
        val lambda29 = PlannerNavLambda(29)

        /** The maths web views' release: the display view (code 6) and the inline one (code 7). */
        @JvmField val SECTION_CONTENT = lambda6
        @JvmField val INLINE_CONTENT = lambda7

        /** Inline maths: a bold span as <b>…</b> (code 8). */
        @JvmField val BOLD_REPLACER = lambda8

        /** Chat citations: a bracketed page reference as "(page N, paragraph M)" (code 5). */
        @JvmField val pageRefReplacement: (MatchResult) -> CharSequence = { lambda5(it) as CharSequence }

        /** Chat citations: a bare section mark as "paragraph N" (code 4). */
        @JvmField val sectionReplacement: (MatchResult) -> CharSequence = { lambda4(it) as CharSequence }
    }
}
