/*
 * Composable wrapper that passes its held state, store and callbacks unchanged to PlannerScreen.
 */
package com.selvidor.app.feature.planner

import androidx.compose.runtime.Composable
import ui.PlannerScreen

/** Recomposition entry for [PlannerScreen]. */
class PlannerScreenContent(
    val state: PlannerState,
    val viewModel: PlannerStore,
    val actions: Function2<*, *, *>,
    val onOpen: Function2<*, *, *>,
    val onRefresh: Function1<*, *>,
    val onAsk: Function0<*>,
    val onSelect: Function3<*, *, *, *>,
    val onToggle: Function3<*, *, *, *>,
    val onRemove: Function3<*, *, *, *>,
    val onAction: Function3<*, *, *, *>,
    val content: Function1<*, *>,
    val changedFlags: Int,
    val defaultFlags: Int
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match PlannerScreen's parameters;
        // several callbacks share the same arity, so a swapped pair may still compile.
        PlannerScreen(
            state,
            viewModel,
            actions,
            onOpen,
            onRefresh,
            onAsk,
            onSelect,
            onToggle,
            onRemove,
            onAction,
            content
        )
    }
}
