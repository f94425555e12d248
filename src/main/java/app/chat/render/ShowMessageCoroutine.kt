/*
 * Hands v2_2.d this receiver and a MultiActionLambda built from view, label and visibleState.
 * Nothing else happens here.
 */
package app.chat.render

import app.compose.lambda.MultiActionLambda
import app.ui.content.v2_2

suspend fun a1.c0_2.showMessage(
    view: androidx.compose.ui.platform.f1_2,
    label: String,
    visibleState: b0.i1_2<Boolean>,
) {
    v2_2.d(
        this,
        MultiActionLambda(
            view,
            label,
            visibleState,
            25,
        ),
        null,
        null,
        13,
    )
}
