/*
 * Draws one small Compose element, either an icon or a line of text, chosen by a fixed integer
 * index given at construction, with colors taken from the supplied palette. Calling the instance
 * runs the private renderer, whose when expression picks the resource, description, tint and size
 * for that index. Every index outside 0 to 13 falls through to the options icon. The only state
 * this code writes is the edit icon cache on ContentScreens.
 */
package app.planner.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.addPath
import androidx.compose.ui.unit.dp
import app.navigation.AnnotationMapper
import app.screens.ContentScreens
import app.theme.ExtendedColors
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComponents
import layout.StringResources

/**
 * Renders one of several small icon or text slots, selected by [index].
 */
class ContentSlot(
    private val index: Int,
    private val colors: ExtendedColors,
) {
    /**
     * Because invoke is an operator, a caller renders an instance by calling it like a composable,
     * for example slot(), and this only delegates to renderContent.
     */
    @Composable
    operator fun invoke() {
        renderContent()
    }

    @Composable
    private fun renderContent() {
        // This plain Modifier is shared by the sized branches. Modifier is immutable, so each size
        // call builds a new chain and never alters this one.
        val modifier: Modifier = Modifier
        // Each index maps to one branch. For example, index 3 shows the sign-out confirmation body
        // in inkSoft, while index 20 or -1 reaches else and shows the options icon at 20 dp.
        when (index) {
            0 -> {
                val icon = AnnotationMapper.accentIcon()
                // A null description marks the icon as decorative, so accessibility services skip
                // it. Index 13 does the same.
                val description: String? = null

                val ct = modifier
                Icon(
                    imageVector = icon,
                    contentDescription = description,
                    modifier = ct.size(18.dp),
                    tint = colors.plum,
                )
            }

            1 -> Text(
                text = StringResources.string(R.string.language_title),
                color = colors.ink,
            )

            2 -> Text(
                text = StringResources.string(R.string.profile_signout_confirm_title),
                color = colors.ink,
            )

            3 -> Text(
                text = StringResources.string(R.string.profile_signout_confirm_body),
                color = colors.inkSoft,
            )

            4 -> {
                val icon = AnnotationMapper.backIcon()
                val description = StringResources.string(R.string.quiz_back_button)

                // Branches 4, 9, 10, 12 and 13 pass an unsized Modifier. This leaves the icon at
                // the size Icon chooses itself, rather than the 16 to 20 dp used by the other icon
                // branches.
                val ct: Modifier = Modifier
                Icon(
                    imageVector = icon,
                    contentDescription = description,
                    modifier = ct,
                    tint = colors.inkSoft,
                )
            }

            5 -> Text(
                text = StringResources.string(R.string.quiz_free_text_placeholder),
                color = colors.inkFaint,
            )

            6 -> {
                val icon = StringResources.closeIcon()
                val description = StringResources.string(R.string.teacher_exam_remove)

                val ct = modifier
                Icon(
                    imageVector = icon,
                    contentDescription = description,
                    modifier = ct.size(18.dp),
                    tint = colors.coral,
                )
            }

            7 -> Text(
                text = StringResources.string(R.string.teacher_exam_edit_question),
                color = colors.ink,
                fontWeight = q1.d0_2.t,
            )

            8 -> {
                val icon = PlannerComponents.deleteIcon()
                val description = StringResources.string(R.string.teacher_bank_delete)

                val ct = modifier
                Icon(
                    imageVector = icon,
                    contentDescription = description,
                    modifier = ct.size(17.dp),
                    tint = colors.coral,
                )
            }

            9 -> {
                val icon = StringResources.closeIcon()
                val description = StringResources.string(R.string.common_cancel)

                val ct: Modifier = Modifier
                Icon(
                    imageVector = icon,
                    contentDescription = description,
                    modifier = ct,
                    tint = colors.inkSoft,
                )
            }

            // Indices 10 and 12 produce the same close icon, description and tint. Index 9 differs
            // only by its cancel description.
            10 -> {
                val icon = StringResources.closeIcon()
                val description = StringResources.string(R.string.common_close)

                val ct: Modifier = Modifier
                Icon(
                    imageVector = icon,
                    contentDescription = description,
                    modifier = ct,
                    tint = colors.inkSoft,
                )
            }

            // The elvis operator reads the cached vector first. The builder runs only when that
            // cache is null, and also writes the result back, so later renders of index 11 reuse
            // the same ImageVector instead of rebuilding the path.
            11 -> {
                // Edit icon, built once and cached
                val icon =
                    ContentScreens.editIcon ?: ImageVector.Builder(
                        name = "Filled.Edit",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f,
                    ).apply {
                        addPath(
                            pathData = PathBuilder().apply {
                                // Coordinates are in the 24 by 24 viewport declared above and
                                // scale to the 16 dp the icon is drawn at, so one viewport unit is
                                // about 0.67 dp.
                                moveTo(3.0f, 17.25f)
                                verticalLineTo(21.0f)
                                horizontalLineTo(3.75f)
                                lineTo(17.81f, 9.94f)
                                // Relative commands offset from the current point. Here the pen
                                // moves from (17.81, 9.94) by (-3.75, -3.75) and reaches (14.06,
                                // 6.19).
                                lineToRelative(-3.75f, -3.75f)
                                lineTo(3.0f, 17.25f)
                                close()
                                moveTo(20.71f, 7.04f)
                                curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                                lineToRelative(-2.34f, -2.34f)
                                curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                                lineToRelative(-1.83f, 1.83f)
                                lineToRelative(3.75f, 3.75f)
                                lineToRelative(1.83f, -1.83f)
                                close()
                            }.nodes,
                            pathFillType = PathFillType.NonZero,
                            fill = SolidColor(r0.q_2.b),
                        )
                    }.build().also { ContentScreens.editIcon = it }
                // This description matches the index 7 text, so a screen reader announces the same
                // label that slot shows.
                val description = StringResources.string(R.string.teacher_exam_edit_question)

                val ct = modifier
                // Icon applies the tint as a color filter over the vector, so inkFaint, not the
                // builder's fill color, decides how the icon appears.
                Icon(
                    imageVector = icon,
                    contentDescription = description,
                    modifier = ct.size(16.dp),
                    tint = colors.inkFaint,
                )
            }

            12 -> {
                val icon = StringResources.closeIcon()
                val description = StringResources.string(R.string.common_close)

                val ct: Modifier = Modifier
                Icon(
                    imageVector = icon,
                    contentDescription = description,
                    modifier = ct,
                    tint = colors.inkSoft,
                )
            }

            13 -> {
                val icon = merged.i_2.q0()
                val description: String? = null

                val ct: Modifier = Modifier
                Icon(
                    imageVector = icon,
                    contentDescription = description,
                    modifier = ct,
                    tint = colors.emerald,
                )
            }

            else -> {
                // This is the only branch that sizes its icon at 20 dp.
                val icon = ContentScreens.optionsIcon()
                val description = StringResources.string(R.string.ws_folder_options)

                val ct = modifier
                Icon(
                    imageVector = icon,
                    contentDescription = description,
                    modifier = ct.size(20.dp),
                    tint = colors.inkSoft,
                )
            }
        }
    }
}
