package androidx.navigation.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [flow] as seen through the merged collector [y_2] in mode [m] (see there for what each mode passes on). */
class z_2(private val flow: Flow<Any?>, private val m: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(y_2(collector, m))
}
