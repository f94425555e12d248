// Stand-in for Compose foundation's MutableInteractionSource under an invented name
// (sources.MutableSource): every source made by MutableInteractionSource() is one.
package sources

interface MutableSource : androidx.compose.foundation.interaction.MutableInteractionSource
