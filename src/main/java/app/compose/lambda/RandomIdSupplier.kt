package app.compose.lambda

import java.util.UUID

/**
 * Supplies a new random UUID string on every call.
 */
class RandomIdSupplier : kotlin.jvm.internal.j_2(0), () -> Any? {
    override fun invoke(): Any? = UUID.randomUUID().toString()

    companion object {
        @JvmField
        val instance = RandomIdSupplier()
    }
}
