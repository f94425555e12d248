// Stand-in for the type of Compose UI's ComposeUiNode setters (minified v0.z_2): sets a value on
// a node.
package v0

interface z_2 : (Any?, Any?) -> Unit
