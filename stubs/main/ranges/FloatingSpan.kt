// Stand-in for kotlin.ranges (ClosedFloatingPointRange, IntProgression, IntRange) under invented
// names in the package ranges.
package ranges

interface FloatingSpan : ClosedFloatingPointRange<Float>

typealias IntSpan = kotlin.ranges.IntRange
