/*
 * Lays out a horizontal row inside explicit composer groups, either as an attachment line with an
 * icon and title or as a status error with a text button. The meaning of first and second depends
 * on variant. Both branches open the groups, create or reuse the layout node, write the measure
 * policy, locals and composite key, and then close the groups with i.j_2.y.
 */
package com.selvidor.app.feature.agent

import androidx.compose.material3.r7
import androidx.compose.material3.s7
import androidx.compose.material3.t7
import com.selvidor.app.R
import com.selvidor.app.feature.planner.fileText
import app.api.ComposeScreensKt
import model.AgentAttachment
import session.SessionStore

/** Row content: variant 0 shows an attachment with its icon, otherwise the status error with an action button. */
class AgentMessageContent(
  val variant: Int,
  val first: Any?,
  val second: Any?,
) : (b0.i_2, Int) -> Unit {

  override fun invoke(`$composer`: b0.i_2, `$changed`: Int) {
    val zero = 0
    val verticalAlignment = k.d2_2.y
    val modifier = m0.j_2.c
    when (variant) {
      0 -> {
        // When the masked changed bits equal 2 and impl.H() is true, the row is skipped after
        // impl.c0().
        if ((`$changed` and 0xb) == 2) {
          val impl = `$composer` as b0.z_2
          if (impl.H()) {
            impl.c0()
            return
          }
        }
        val rowModifier = androidx.compose.foundation.layout.a_2.v(
          androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), 12f
        )
        val startArrangement = n.j_2.a
        val arrangement = n.h_2(8f)
        // In variant 0, first must be a j6.b_2 and second an AgentAttachment; in the other variant
        // they must be an AgentUiState and an AgentViewModel. Any mismatch throws
        // ClassCastException.
        val colors = first as j6.b_2
        val attachment = second as AgentAttachment
        val impl = `$composer` as b0.z_2
        impl.i0(693286680)
        val measurePolicy = n.j1_2.a(arrangement, verticalAlignment, impl)
        impl.i0(-1323940314)
        val compositeKey = impl.N
        val localMap = impl.o()
        val constructor = f1.g_2.b
        val content = androidx.compose.ui.layout.a_2.n(rowModifier)
        if (impl.a !is b0.c_2) {
          e7.x.A0()
        }
        impl.l0()
        // impl.M decides whether impl.n is called with the node constructor or impl.x0 is called
        // instead.
        if (impl.M) {
          impl.n(constructor)
        } else {
          impl.x0()
        }
        e7.x.P0(impl, measurePolicy, f1.g_2.f)
        e7.x.P0(impl, localMap, f1.g_2.e)
        val setCompositeKey = f1.g_2.i
        // The composite key is written when impl.M is set or when the stored value differs, so an
        // unchanged key is not written again.
        if (impl.M || impl.K() != compositeKey) {
          androidx.activity.e_2.p(compositeKey, impl, compositeKey, setCompositeKey)
        }
        content.g0(b0.s2_2(impl), impl, zero)
        impl.i0(2058660585)
        val icon = fileText()
        val description = SessionStore.localizedString(R.string.agent_attachment_image_alt, impl)
        // colors.r tints the icon and also colors the title, so the two always match.
        val tint = colors.r
        androidx.compose.material3.s0_2.b(
          icon, description, androidx.compose.foundation.layout.d_2.n(modifier, 20f), tint, impl, 384, 0
        )
        val title = attachment.title
        // Variant 0 uses field n of the s7 read from t7.a, while the other variant uses field l.
        val style = (impl.l(t7.a) as s7).n
        r7.b(
          title, null, colors.r, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 0, 0,
          65530
        )
        // This call receives the same arguments in both branches.
        i.j_2.y(impl, false, true, false, false)
      }
      else -> {
        if ((`$changed` and 0xb) == 2) {
          val impl = `$composer` as b0.z_2
          if (impl.H()) {
            impl.c0()
            return
          }
        }
        val rowModifier = androidx.compose.foundation.layout.a_2.x(
          androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), 8f, 0.0f, 2
        )
        val arrangement = n.j_2.g
        val state = first as AgentUiState
        val viewModel = second as AgentViewModel
        val impl = `$composer` as b0.z_2
        // Takes the numbers 693286680 and -1323940314, which variant 0 passes to impl.i0 in
        // separate calls.
        val measurePolicy = i.j_2.h(impl, 693286680, arrangement, verticalAlignment, impl, -1323940314)
        val compositeKey = impl.N
        val localMap = impl.o()
        val constructor = f1.g_2.b
        val content = androidx.compose.ui.layout.a_2.n(rowModifier)
        if (impl.a !is b0.c_2) {
          e7.x.A0()
        }
        impl.l0()
        if (impl.M) {
          impl.n(constructor)
        } else {
          impl.x0()
        }
        e7.x.P0(impl, measurePolicy, f1.g_2.f)
        e7.x.P0(impl, localMap, f1.g_2.e)
        val setCompositeKey = f1.g_2.i
        if (impl.M || impl.K() != compositeKey) {
          androidx.activity.e_2.p(compositeKey, impl, compositeKey, setCompositeKey)
        }
        i.j_2.x(impl, content, impl, zero, 2058660585)
        r7.b(
          state.statusError, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          (impl.l(t7.a) as s7).l, impl, 0, 0, 65534
        )
        // The action object is built again on every run of this branch; unlike
        // AgentContentLambda3, it is not kept in the composer.
        ComposeScreensKt.InlineTextButton(
          AgentViewModelAction(viewModel, 2), null, false, null, null, StatusRowContent.buttonContent, impl, 196608, 30
        )
        i.j_2.y(impl, false, true, false, false)
      }
    }
  }
}
