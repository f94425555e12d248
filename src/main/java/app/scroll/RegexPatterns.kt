/*
 * Variant 0 reports whether a value can be saved, and a null registry allows everything. Any other
 * variant wraps a restored string-keyed map, together with the registry, in a RoomStatement.
 */
package app.scroll

import saver.StateRegistry

class RegexPatterns(private val registry: StateRegistry?, private val variant: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                registry?.canBeSaved(value) ?: true
            }

          else  ->  {
              @Suppress("UNCHECKED_CAST") val restored = value as Map<String, Any?>
              val wrapper = RoomStatement(registry, restored)
              wrapper
          }

        }

    }

}
