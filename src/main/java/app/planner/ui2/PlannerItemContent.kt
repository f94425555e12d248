/*
 * Draws a full-screen page: a title row with a back arrow, and body text that scrolls and can be
 * selected. The title and body come from the string resources in item. invoke picks the layout by
 * kind. Kind 0 draws the page directly, and any other value wraps the same page in a Surface
 * coloured paperRaised. The back arrow calls onAction, and all text and the icon use colors.ink.
 */
package app.planner.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.chat.render.BodyText
import app.theme.Dimens
import app.theme.ExtendedColors

internal class PlannerItemContent(
    private val kind: Int,
    private val colors: ExtendedColors,
    private val onAction: () -> Unit,
    private val item: AnnotationUpsertLambda,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Content()
            else -> SurfaceContent()
        }
    }

    @Composable
    fun Content() {
        // statusBarsPadding keeps the title row clear of the status bar.
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacing, vertical = Dimens.spacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onAction) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null, tint = colors.ink)
                }
                // weight(1f) gives the title whatever width is left after the back button.
                Text(
                    text = stringResource(item.titleRes),
                    modifier = Modifier.weight(1f).padding(start = Dimens.spacing),
                    color = colors.ink,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            // Only this body column scrolls, so the title row stays fixed at the top. The second
            // padding adds Dimens.bottomSpacing after the last line.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Dimens.screenPadding)
                    .padding(bottom = Dimens.bottomSpacing)
            ) {
                BodyText(stringResource(item.bodyRes), colors.ink, selectable = true)
            }
        }
    }

    @Composable
    fun SurfaceContent() {
        Surface(modifier = Modifier.fillMaxSize(), color = colors.paperRaised) {
            Content()
        }
    }
}
