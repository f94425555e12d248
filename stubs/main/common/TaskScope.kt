// Stand-in for kotlinx.coroutines.CoroutineScope under the name common.TaskScope (the receiver of
// the app's effect bodies).
package common

typealias TaskScope = kotlinx.coroutines.CoroutineScope
