// Stand-in for the type of Compose UI's ComposeUiNode setters under an invented name
// (setters.ComposeNodeSetter).
package setters

interface ComposeNodeSetter : (Any?, Any?) -> Unit
