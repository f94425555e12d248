// Stand-in for Compose UI's focus and node internals under invented names (package focus):
// FocusTarget (FocusTargetNode), FocusNode (FocusPropertiesModifierNode) and ChildActions (the
// layout node's placement passes).
package focus

interface FocusTarget

interface FocusNode {
    fun properties(): Any?
}

enum class ChildActions {
    BEFORE_LOOKAHEAD_PLACEMENT, AFTER_LOOKAHEAD_PLACEMENT, BEFORE_PLACEMENT, AFTER_PLACEMENT
}
