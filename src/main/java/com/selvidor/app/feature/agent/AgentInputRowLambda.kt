package com.selvidor.app.feature.agent

import app.api.ComposeScreensKt
import app.planner.model.ChatMessage

/** Recomposes the chat message row with the arguments it was first called with. */
class AgentInputRowLambda(
  val ui: ChatMessage,
  val position: Int,
  val input: Int,
  val vmSendMessage: (b0.i_2, Int) -> Unit,
  val vmClearError: () -> Unit,
  val vmClearError2: () -> Unit,
  val `$dirty`: Int,
  val `$dirty1`: Int,
) : (b0.i_2, Int) -> Unit {

  /**
   * The stored $dirty is OR-ed with 1 before i1 is applied; the changed flags passed in are ignored.
   */
  override fun invoke(composer: b0.i_2, ignored: Int) {
    ComposeScreensKt.ChatMessageRow(
      ui,
      position,
      input,
      vmSendMessage,
      vmClearError,
      vmClearError2,
      composer,
      t.b1_2.i1(`$dirty` or 1),
      `$dirty1`,
    )
  }
}
