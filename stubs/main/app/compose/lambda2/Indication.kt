// Stand-in for Compose foundation's LocalIndication and Indication under the names the decompiler
// gave them in app.compose.lambda2 (IndicationLocal.CURRENT, ClickIndication).
package app.compose.lambda2

object IndicationLocal {
    @JvmField
    val CURRENT = androidx.compose.foundation.LocalIndication
}

typealias ClickIndication = androidx.compose.foundation.Indication
