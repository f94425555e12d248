// Stand-in for the Compose runtime's compiler-facing internals: annotations the Compose compiler
// plugin writes, and the composable lambda that generated code and the app's Java build.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class StabilityInferred(val parameters: Int)

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class FunctionKeyMeta(val key: Int, val startOffset: Int, val endOffset: Int)

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class FunctionKeyMetaClass(val file: String)

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.PROPERTY)
annotation class LiveLiteralInfo(val key: String, val offset: Int)

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FILE)
annotation class LiveLiteralFileInfo(val file: String)

/** A composable lambda: any arity, with the composer and changed flags last. */
interface ComposableLambda :
    Function2<Composer, Int, Any?>,
    Function3<Any?, Composer, Int, Any?>,
    Function4<Any?, Any?, Composer, Int, Any?>,
    Function5<Any?, Any?, Any?, Composer, Int, Any?>,
    Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

/** The remembered lambda of a composable lambda that captures: the same instance, given the new block. */
@androidx.compose.runtime.Composable
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    rememberedLambda(androidx.compose.runtime.currentComposer, key, block)

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    i0.b_2(key, block)

fun composableLambdaN(composer: Composer, key: Int, tracked: Boolean, arity: Int, block: Any): Any =
    i0.b_2(key, block)

fun composableLambdaNInstance(key: Int, tracked: Boolean, arity: Int, block: Any): Any =
    i0.b_2(key, block)

@androidx.compose.runtime.Composable
fun rememberComposableLambdaN(key: Int, tracked: Boolean, arity: Int, block: Any): Any =
    rememberedLambda(androidx.compose.runtime.currentComposer, key, block)

fun isLiveLiteralsEnabled(): Boolean = false
