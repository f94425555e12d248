// Stand-in for Compose UI's semantics types under invented names (package semantics):
// PointerState is SemanticsConfiguration (isClearing = clears the semantics below), RoleKind is
// Role.
package semantics

import androidx.compose.ui.semantics.SemanticsConfiguration

class PointerState : SemanticsConfiguration() {
    var isClearing: Boolean
        get() = isClearingSemantics
        set(value) { isClearingSemantics = value }
}

typealias RoleKind = androidx.compose.ui.semantics.Role
