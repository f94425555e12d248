/*
 * Composes the floating selection menu. After null-checking its callbacks, it computes change bits
 * and keeps a size holder and a SelectionMenuState tied to the current draft. It then lays out a
 * full-size layer whose dismiss input and SelectionMenuContent lambda share that state.
 * SelectionMenuContent also receives the selection, density, callbacks and computed bits. A
 * SelectionMenuRestart holding the original arguments is stored whenever the composer's y() offers
 * a scope.
 */
package app.reader;

import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * The menu that floats over the current selection. A full-size layer beneath it
 * takes outside touches and dismisses the menu.
 */
public abstract class SelectionMenu {
    public static final float menuWidth = 268.0F;
    public static final float buttonSize = 56.0F;
    public static final float menuSpacing = 8.0F;

    public static final void showSelectionMenu(ReaderSelection selection, String title, boolean enabled,
            boolean isDark, v6.a_2 onTogglePalette, v6.c_2 onRecolor, v6.a_2 onNote, v6.a_2 onBookmark,
            v6.a_2 onAsk, v6.a_2 onDismiss, b0.i_2 composer, int changed) {
        // title is the only reference parameter left unchecked, so a null title reaches the
        // content as it is.
        PlannerComposables.checkParameterNotNull(selection, "selection");
        PlannerComposables.checkParameterNotNull(onTogglePalette, "onTogglePalette");
        PlannerComposables.checkParameterNotNull(onRecolor, "onRecolor");
        PlannerComposables.checkParameterNotNull(onNote, "onNote");
        PlannerComposables.checkParameterNotNull(onBookmark, "onBookmark");
        PlannerComposables.checkParameterNotNull(onAsk, "onAsk");
        PlannerComposables.checkParameterNotNull(onDismiss, "onDismiss");
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(-212973455);
        int dirty;
        // Ten parameters get ten three-bit slots. A slot the caller left at zero is filled from
        // the composer: the higher bit when the check returns true, the lower bit otherwise.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(selection) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.f(title) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.g(enabled) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.g(isDark) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.h(onTogglePalette) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= composerImpl.h(onRecolor) ? 131072 : 65536;
        }
        if ((0x380000 & changed) == 0) {
            dirty |= composerImpl.h(onNote) ? 1048576 : 524288;
        }
        if ((0x1c00000 & changed) == 0) {
            dirty |= composerImpl.h(onBookmark) ? 8388608 : 4194304;
        }
        if ((0xe000000 & changed) == 0) {
            dirty |= composerImpl.h(onAsk) ? 67108864 : 33554432;
        }
        int allDirty = (0x70000000 & changed) == 0
                ? dirty | (composerImpl.h(onDismiss) ? 536870912 : 268435456)
                : dirty;
        // 306783378 is the sum of the lower bits of all ten slots (2, 16, 128 ... 268435456). The
        // menu is skipped only when every argument came back unchanged and H() is true.
        if ((allDirty & 0x5b6db6db) == 306783378 && composerImpl.H()) {
            composerImpl.c0();
        } else {
            x1.b_2 density = (x1.b_2) composerImpl.l(androidx.compose.ui.platform.i1_2.e);
            composerImpl.i0(1157296644);
            SelectionDraft draft = selection.draft;
            boolean draftChanged = composerImpl.f(draft);
            Object sizeSlot = composerImpl.K();
            a0.b_2 empty = a1.n_2.u;
            // Both slots are keyed on the draft. A new draft therefore starts a fresh holder at
            // x1.i_2(0L) and a fresh SelectionMenuState, while later passes with the same draft
            // keep both.
            if (draftChanged || sizeSlot == empty) {
                sizeSlot = t.b1_2.c1(new x1.i_2(0L));
                composerImpl.v0(sizeSlot);
            }
            composerImpl.u(false);
            b0.i1_2 menuSize = (b0.i1_2) sizeSlot;
            composerImpl.i0(1157296644);
            boolean draftChangedForState = composerImpl.f(draft);
            Object stateSlot = composerImpl.K();
            if (draftChangedForState || stateSlot == empty) {
                stateSlot = new SelectionMenuState();
                composerImpl.v0(stateSlot);
            }
            composerImpl.u(false);
            SelectionMenuState menuState = (SelectionMenuState) stateSlot;
            // The dismiss input is keyed on the draft and shares menuState with the content, so
            // both see the same state object.
            androidx.compose.foundation.layout.a_2.a(a1.k0_2.a(androidx.compose.foundation.layout.d_2.e(m0.j_2.c),
                    draft, new SelectionMenuDismissInput(menuState, onDismiss, null)), null, false,
                    e7.x.X(composerImpl, -1560592805, new SelectionMenuContent(density, selection, menuState,
                            menuSize, title, onRecolor, allDirty, onNote, onAsk, onBookmark, isDark,
                            onTogglePalette, enabled)),
                    composerImpl, 3072, 6);
        }
        b0.a2_2 restartScope = composerImpl.y();
        if (restartScope != null) {
            restartScope.d = new SelectionMenuRestart(selection, title, enabled, isDark, onTogglePalette, onRecolor,
                    onNote, onBookmark, onAsk, onDismiss, changed);
        }
    }
}
