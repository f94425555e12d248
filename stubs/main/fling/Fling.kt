// Stand-in for Compose foundation's ScrollScope under an invented name (fling.ScrollScope).
package fling

typealias ScrollScope = androidx.compose.foundation.gestures.ScrollScope
