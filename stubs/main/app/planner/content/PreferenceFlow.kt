// Stand-in for the Compose runtime's ProvidableCompositionLocal under an invented name re-homed in an
// app package (app.planner.content.PreferenceFlow); a spelling in the local class chain.
package app.planner.content

open class PreferenceFlow(defaultFactory: () -> Any?) : q3_2(defaultFactory)
