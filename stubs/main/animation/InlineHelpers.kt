// Stand-in for remember { MutableInteractionSource() }'s factory under an invented holder
// (animation.InlineHelpers): makes the source and stores it in the open remember slot.
package animation

object InlineHelpers {
    @JvmStatic
    fun rememberInteractionSource(composer: Any?): Any = interaction.InteractionHolder.create(composer)
}
