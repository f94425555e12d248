/*
 * Chooses a button label from the integer kind and the sending flag, and emits it into the
 * caller's row. Kind 0 always shows text and switches its string while sending. Kinds 1, 2 and 3,
 * and any other value, show a small spinner while sending and a text label otherwise. Kind 1 also
 * puts an icon in front of its text.
 */
package app.planner.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.Dimens

/**
 * Both values are fixed at construction, so a change in the sending state needs a new instance to
 * show.
 */
internal class ButtonLabelContent(
    private val kind: Int,
    private val isSending: Boolean,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Any kind other than 0 to 3, negatives included, falls to the else branch and gets the
        // create-submit label.
        when (kind) {
            // This is the only branch that keeps text while sending; it swaps the string instead
            // of showing a spinner.
            0 -> Text(
                text = stringResource(
                    if (isSending) com.selvidor.app.R.string.credits_sending else com.selvidor.app.R.string.credits_submit
                )
            )

            1 -> if (isSending) {
                CircularProgressIndicator(
                    modifier = Modifier.size(
                        16.dp
                    )
                )
            } else {
                // The icon, spacer and text are laid out side by side because they are emitted
                // inside the caller's Row. The icon is decorative and has no content description.
                Icon(
                    imageVector = Icons.Filled.Visibility,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                Spacer(Modifier.width(Dimens.iconSpacing))
                Text(text = stringResource(com.selvidor.app.R.string.teacher_exam_preview))
            }

            2 -> if (isSending) {
                CircularProgressIndicator(
                    modifier = Modifier.size(
                        16.dp
                    )
                )
            } else {
                Text(
                    text = stringResource(
                        com.selvidor.app.R.string.common_save
                    )
                )
            }

            // This branch's spinner is 14.dp rather than 16.dp, and its idle text is semi-bold.
            3 -> if (isSending) {
                CircularProgressIndicator(
                    modifier = Modifier.size(
                        14.dp
                    )
                )
            } else {
                Text(
                    text = stringResource(
                        com.selvidor.app.R.string.teacher_compose_confirm
                    ),
                    fontWeight = FontWeight.SemiBold
                )
            }

            else -> if (isSending) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp)
                )
            } else {
                Text(
                    text = stringResource(
                        com.selvidor.app.R.string.teacher_exam_create_submit
                    )
                )
            }
        }
    }
}
