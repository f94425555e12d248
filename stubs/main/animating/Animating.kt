// Stand-in for an animated value under an invented name (animating.AnimatedValue): currentValue()
// is Animatable's value.
package animating

interface AnimatedValue {
    fun currentValue(): Any?
}
