// Stand-in for the type of Compose UI's ComposeUiNode setters under a name re-homed in an app
// package (app.planner.update.ComposeNodeSetter); the node setters implement it.
package app.planner.update

interface ComposeNodeSetter : (Any?, Any?) -> Unit
