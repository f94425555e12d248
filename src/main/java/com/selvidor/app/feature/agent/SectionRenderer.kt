/*
 * Holds one of two composables behind a single parameterless invoke. The AgentActivity constructor
 * sets kind 0 and renders AgentScreen with the index. The callback constructor sets kind 1 and
 * renders AgentInfoCard with index, flags and the callback. The constructor that takes kind is
 * private, so kind always matches target's type and the casts in invoke hold.
 */
package com.selvidor.app.feature.agent

import androidx.compose.runtime.Composable
import navigation.AgentInfoCard
import screen.AgentScreen

internal class SectionRenderer {
    private val kind: Int
    private val index: Int
    private val flags: Int
    private val target: Any

    private constructor(
        kind: Int,
        index: Int,
        flags: Int,
        target: Any,
    ) {
        this.kind = kind
        this.index = index
        this.flags = flags
        this.target = target
    }

    constructor(target: AgentActivity, index: Int) :
        this(0, index, 0, target)

    constructor(index: Int, flags: Int, target: () -> Unit) :
        this(1, index, flags, target as Any)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> AgentScreen(target as AgentActivity, index)
            else -> AgentInfoCard(index, flags, target as () -> Unit)
        }
    }
}
