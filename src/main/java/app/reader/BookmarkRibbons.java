/*
 * Composes a bookmark rail and the ribbons on it. bookmarkList fills in defaults and reads the
 * palette from ReaderTheme.LocalReaderPalette. It then hands everything to a BookmarkRailContent
 * lambda inside a container ribbonWidth wide. bookmarkRibbon draws one ribbon whose length follows
 * the bookmark's priority and selection, and it caches its drawer, gesture handler and semantics
 * block in composer slots. Both functions store a restart object carrying their arguments whenever
 * the composer's y() returns a scope.
 */
package app.reader;

import androidx.compose.material3.r7;
import androidx.compose.material3.s7;
import androidx.compose.material3.t7;

import app.api.ComposeScreensKt;
import app.pdf.model.Priority;
import app.theme.Motion;

import app.planner.content.p3_2;
import app.planner.content.s2_2;

import com.selvidor.app.feature.planner.PlannerComposables;
import com.selvidor.app.feature.planner.PlannerComponents;

import java.util.List;
import java.util.Map;

import app.compose.lambda2.d2_2;

/** The bookmark ribbon rail and its single ribbons. */
public abstract class BookmarkRibbons {
    public static final float ribbonWidth = 28.0F;
    public static final float ribbonHeight = 22.0F;

    public static final void bookmarkList(List bookmarks, int pageIndex, int pageCount, int selectedIndex,
            v6.c_2 onJump, v6.c_2 onEdit, m0.m_2 modifier, b0.i_2 composer, int changed, int defaults) {
        PlannerComposables.checkParameterNotNull(bookmarks, "bookmarks");
        PlannerComposables.checkParameterNotNull(onJump, "onJump");
        PlannerComposables.checkParameterNotNull(onEdit, "onEdit");
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(1192076584);
        // Bit 4 of defaults means the caller left out pageCount, which then falls back to 1. Bit
        // 0x40 does the same for the modifier, which falls back to m0.j_2.c.
        if ((defaults & 4) != 0) {
            pageCount = 1;
        }
        m0.m_2 resolvedModifier;
        if ((defaults & 0x40) != 0) {
            resolvedModifier = m0.j_2.c;
        } else {
            resolvedModifier = modifier;
        }
        ReaderPalette palette = (ReaderPalette) composerImpl.l(ReaderTheme.LocalReaderPalette);
        androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.d_2.q(
                androidx.compose.foundation.layout.d_2.d(resolvedModifier), ribbonWidth), null, false,
                e7.x.X(composerImpl, 1306828542, new BookmarkRailContent(palette, bookmarks, pageIndex, pageCount,
                        selectedIndex, onJump, changed, onEdit)),
                composerImpl, 3072, 6);
        // The restart object gets the resolved modifier and any defaulted pageCount, together with
        // the caller's original changed and defaults bits.
        b0.a2_2 restartScope = composerImpl.y();
        if (restartScope != null) {
            restartScope.d = new BookmarkRailRestart(bookmarks, pageIndex, pageCount, selectedIndex, onJump, onEdit,
                    resolvedModifier, changed, defaults);
        }
    }

    public static final void bookmarkRibbon(n.s_2 scope, BookmarkItem item, RibbonPlacement placement,
            boolean selected, v6.a_2 onClick, v6.a_2 onLongClick, b0.i_2 composer, int changed) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(295571758);
        int dirty;
        // Each parameter owns a three-bit slot in changed. When the caller left a slot at zero,
        // the composer is asked, and the slot gets its higher bit (4, 32, 256 ...) when the check
        // returns true or its lower bit (2, 16, 128 ...) when it returns false.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.f(item) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.f(placement) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.g(selected) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.h(onClick) ? 16384 : 8192;
        }
        // 74898 is 2+16+128+1024+8192+65536, the lower bit of all six slots. The body is skipped
        // through c0() only when every argument came back unchanged and H() also returns true; any
        // changed argument redraws the ribbon.
        if ((((0x70000 & changed) == 0 ? dirty | (composerImpl.h(onLongClick) ? 131072 : 65536) : dirty)
                & 0x5b6db) == 74898 && composerImpl.H()) {
            composerImpl.c0();
        } else {
            x1.b_2 density = (x1.b_2) composerImpl.l(androidx.compose.ui.platform.i1_2.e);
            x1.j_2 layoutDirection = (x1.j_2) composerImpl.l(androidx.compose.ui.platform.i1_2.k);
            Priority priority = item.priority;
            PlannerComposables.checkParameterNotNull(priority, "priority");
            // Priority ordinal 0 gives a reach of 0.55, ordinal 1 gives 0.78 and ordinal 2 gives
            // the full 1.0; any other ordinal throws.
            int ordinal = priority.ordinal();
            float fullAlpha = 1.0F;
            float reach;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new androidx.fragment.app.h_2();
                    }
                    reach = 1.0F;
                } else {
                    reach = 0.78F;
                }
            } else {
                reach = 0.55F;
            }
            // A selected ribbon always targets full reach whatever its priority. The value moves
            // there through the tween with 340 as its first argument, under the ribbon-reach
            // label, rather than jumping.
            p3_2 reachState = j.h_2.b(selected ? 1.0F : reach, PlannerComponents.tween(340, 0, Motion.easing, 2),
                    "ribbon-reach", composerImpl, 3120, 20);
            float top = density.r0(placement.top);
            float height = density.r0(placement.height);
            Map colors = HighlightColors.byName;
            long color = androidx.compose.ui.graphics.a_2.b(HighlightColors.argbOf(item.colorName));
            // Width is the animated reach times ribbonWidth; for example, an unselected ordinal-1
            // ribbon settles at 0.78 times 28 = 21.84. Height comes from the placement, and
            // unselected ribbons get 0.86 instead of full alpha.
            m0.m_2 ribbonModifier = androidx.compose.ui.draw.a_2.a(androidx.compose.foundation.layout.d_2.o(
                    scope.a(androidx.compose.foundation.layout.a_2.t(m0.j_2.c, 0, top), d2_2.r),
                    ((Number) reachState.getValue()).floatValue() * BookmarkRibbons.ribbonWidth, height),
                    !selected ? 0.86F : fullAlpha);
            r0.q_2 colorKey = new r0.q_2(color);
            Boolean selectedKey = selected;
            composerImpl.i0(1618982084);
            // The drawer is rebuilt only when the color, layout direction or selection differs
            // from the last pass, or when the slot still holds the a1.n_2.u sentinel. Otherwise
            // the stored RibbonDrawer is reused.
            boolean drawerChanged = composerImpl.f(colorKey) | composerImpl.f(layoutDirection)
                    | composerImpl.f(selectedKey);
            Object drawer = composerImpl.K();
            a0.b_2 empty = a1.n_2.u;
            if (drawerChanged || drawer == empty) {
                drawer = new RibbonDrawer(color, layoutDirection, selected);
                composerImpl.v0(drawer);
            }
            composerImpl.u(false);
            m0.m_2 drawnModifier = androidx.compose.ui.draw.a_2.d(ribbonModifier, (v6.c_2) drawer);
            composerImpl.i0(511388516);
            // The gesture handler is cached the same way, keyed on both callbacks, so a new lambda
            // from the caller replaces it.
            boolean gesturesChanged = composerImpl.f(onLongClick) | composerImpl.f(onClick);
            Object gestures = composerImpl.K();
            if (gesturesChanged || gestures == empty) {
                gestures = new RibbonGestures(onLongClick, onClick, null);
                composerImpl.v0(gestures);
            }
            composerImpl.u(false);
            v6.e_2 gestureHandler = (v6.e_2) gestures;
            m0.m_2 inputModifier = a1.k0_2.a(drawnModifier, item.id, gestureHandler);
            composerImpl.i0(1157296644);
            // The semantics block is rebuilt only when the item itself differs.
            boolean itemChanged = composerImpl.f(item);
            Object semantics = composerImpl.K();
            if (itemChanged || semantics == empty) {
                semantics = new BookmarkSemantics(item, 0);
                composerImpl.v0(semantics);
            }
            composerImpl.u(false);
            m0.m_2 semanticsModifier = j1.l_2.a(inputModifier, false, (v6.c_2) semantics);
            d1.i0_2 measurePolicy = androidx.activity.e_2.g(composerImpl, 733328855, d2_2.t_3, false, composerImpl,
                    -1323940314);
            int compositeKey = composerImpl.N;
            b0.u1_2 localMap = composerImpl.o();
            f1.h_2.d.getClass();
            f1.y_2 nodeFactory = f1.g_2.b;
            i0.b_2 materialized = androidx.compose.ui.layout.a_2.n(semanticsModifier);
            if (!(composerImpl.a instanceof b0.c_2)) {
                e7.x.A0();
                throw null;
            }
            composerImpl.l0();
            if (composerImpl.M) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.x0();
            }
            e7.x.P0(composerImpl, measurePolicy, f1.g_2.f);
            e7.x.P0(composerImpl, localMap, f1.g_2.e);
            v0.z_2 setCompositeKey = f1.g_2.i;
            if (composerImpl.M || !PlannerComposables.areEqual(composerImpl.K(), compositeKey)) {
                androidx.activity.e_2.p(compositeKey, composerImpl, compositeKey, setCompositeKey);
            }
            i.j_2.v(0, materialized, new s2_2(composerImpl), composerImpl, 2058660585, 1339906868);
            // The number label only shows on unselected ribbons that are almost fully extended.
            if (!selected && ((Number) reachState.getValue()).floatValue() > 0.9F) {
                // The number goes through formatLabel, and its color comes from ContrastColors
                // against the ribbon color.
                String label = ComposeScreensKt.formatLabel(String.valueOf(item.number));
                l1.e0_2 labelStyle = ((s7) composerImpl.l(t7.a)).o;
                q1.d0_2 weight = q1.d0_2.t;
                r7.b(label, null, ContrastColors.contrastingText(color), 0L, null, weight, null, 0L, null, null, 0L,
                        0, false, 1, 0, null, labelStyle, composerImpl, 196608, 3072, 57306);
            }
            i.j_2.y(composerImpl, false, false, true, false);
            composerImpl.u(false);
        }
        // This is set on both the skipped and the drawn path, using the caller's original changed
        // value rather than the computed dirty bits.
        b0.a2_2 restartScope = composerImpl.y();
        if (restartScope != null) {
            restartScope.d = new androidx.compose.material3.e1_2(scope, item, placement, selected, onClick,
                    onLongClick, changed);
        }
    }
}
