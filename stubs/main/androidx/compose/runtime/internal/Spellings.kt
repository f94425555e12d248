// The Compose runtime's composableLambda family and changed-flags helper under the invented
// holders the decompiled code names (see the packages they stand in).
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

/** composableLambdaInstance(block, tracked, key) */
fun lambdaInstance(block: Any, tracked: Boolean, key: Int): i0.b_2 = i0.b_2(key, block)

/** rememberComposableLambda / composableLambda(composer, key, block): the remembered lambda gets the new block. */
fun rememberedLambda(composer: Composer, key: Int, block: Any): i0.b_2 {
    composer.startReplaceableGroup(key)
    var lambda = composer.rememberedValue()
    if (lambda === Composer.Empty) {
        lambda = i0.b_2(key, block)
        composer.updateRememberedValue(lambda)
    } else {
        (lambda as i0.b_2).update(block)
    }
    composer.endReplaceableGroup()
    return lambda as i0.b_2
}
