/*
 * Supplies the per-index body of a lazy list, drawing items[index] as a PlannerEntry when kind is
 * 0. For any other kind it draws a PaymentMethodCard, followed by a call with a modifier built
 * from CardSpacing.sectionGap. Both branches build the same change flags first, so an item can be
 * skipped when neither scope nor index changed.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import items.PaymentMethodCard
import kotlin.jvm.internal.Lambda
import app.planner.model.PaymentMethod
import model.PlannerEntry
import app.theme.CardSpacing

class PlannerItemsContent2(
    val kind: Int,
    val items: List<*>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        renderItem(p1, p2, p3, p4)
    }

    fun renderItem(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                var flags: Int
                // If the caller left the scope bits unset, the composer is asked whether scope
                // changed, adding 4 if so and 2 if not.
                if ((changed and 0xe) == 0) {
                    flags = (if (!composer.changed(scope)) 2 else 4) or changed
                } else {
                    flags = changed
                }
                // The index is handled the same way, adding 32 if it changed and 16 if not, e.g.
                // changed 0 with both unchanged gives 18.
                if ((changed and 0x70) == 0) {
                    flags = flags or (if (!composer.changed(index)) 16 else 32)
                }
                // Skips only when the masked flags equal 146 and the composer is skipping; flags
                // of 18 mask to 18, so that item is drawn.
                if ((flags and 0x2db) == 146) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The element is cast without a check, so for kind 0 the list must hold
                // PlannerEntry values.
                merged.i_2.F(items[index] as PlannerEntry, composer, (flags and 0xe) shr 3 and 0xe)
            }
            else -> {
                var flags: Int
                if ((changed and 0xe) == 0) {
                    flags = (if (!composer.changed(scope)) 2 else 4) or changed
                } else {
                    flags = changed
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or (if (!composer.changed(index)) 16 else 32)
                }
                if ((flags and 0x2db) == 146) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The same rule holds here: for other kinds every element must be a PaymentMethod.
                PaymentMethodCard(items[index] as PaymentMethod, composer, 8)
                androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.h(Modifier, CardSpacing.sectionGap),
                    composer,
                    6
                )
            }
        }
    }
}
