// Stand-in for the Compose runtime's (static) ProvidableCompositionLocal under a minified name
// re-homed in an app package (app.planner.content.q3_2): built from its default factory.
package app.planner.content

import androidx.compose.runtime.ProvidableCompositionLocal

open class q3_2(defaultFactory: () -> Any?) : ProvidableCompositionLocal<Any?>(defaultFactory)
