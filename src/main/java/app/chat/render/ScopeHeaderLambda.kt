/*
 * Stored scope-header call that can be re-run: invoking it ignores the incoming changed value and
 * passes every captured argument, including the nullable language and context, to ScopeHeader with
 * the stored flags' low bit set.
 */
package app.chat.render

import android.content.Context

import com.selvidor.app.feature.planner.PlannerComposables

import palette.ColorScheme

import recompose.RecomposeScopeImpl

import app.planner.content.Composer

class ScopeHeaderLambda(
    val title: String, val colors: ColorScheme,
    val activeColor: Long, val inactiveColor: Long,
    val label: String, val badge: Int?, val onClick: () -> Unit,
    val onChange: (Any?) -> Unit, val language: String?,
    val context: Context?, val flags: Int, val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        PlannerComposables.ScopeHeader(title, colors, activeColor, inactiveColor, label, badge, onClick, onChange,
            language, context, composer, RecomposeScopeImpl.adjustFlags(flags or 1), changedFlags
        )
    }
}
