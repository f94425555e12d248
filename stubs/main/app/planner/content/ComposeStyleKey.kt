// Stand-in for the Compose runtime's (static) ProvidableCompositionLocal under an invented name
// re-homed in an app package (app.planner.content.ComposeStyleKey): the most derived local class,
// so that a local made by staticCompositionLocalOf holds as every spelling.
package app.planner.content

open class ComposeStyleKey(defaultFactory: () -> Any?) : PreferenceFlow(defaultFactory)
