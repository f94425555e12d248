/*
 * Bundles many small UI and composition callbacks into one three-argument function object, and its
 * integer branch picks the behavior when invoke runs. Each constructor fills the same three
 * untyped fields (captured, context and payload) in a different order. Every branch casts those
 * fields back to the types it expects, so a caller must pair a branch number with arguments of
 * matching types. Branch 0 splices a prepared slot table into a slot writer. Branches 1 to 11
 * forward to renderCard or renderItem with the scope, composer and change flags, and any other
 * branch shows a quote whose text direction is chosen from its letters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.planner.content

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import com.selvidor.app.feature.agent.WhatsAppIcon
import com.selvidor.app.feature.planner.FilterRow
import com.selvidor.app.feature.planner.SubmitButton
import com.selvidor.app.feature.planner.openSocialLink
import app.planner.model.Challenge
import app.planner.model.ChallengeStatus
import app.planner.model.LibraryDocument
import app.planner.model.AppConfig
import app.planner.ui.ItemFilter
import app.planner.ui.Content
import app.planner.ui.WorkspaceState
import app.planner.ui.WorkspaceViewModel
import app.planner.ui.WorkspaceMenuLabels
import app.planner.exam.ExamPlannerViewModel
import app.planner.exam.ExamButtonLabel
import app.planner.exam.ExamUiState
import app.planner.exam.ExamActionLabel
import app.quiz.QuizUiState
import app.quiz.QuizViewModel
import app.interaction.ContactButton
import app.interaction.SocialButton
import app.planner.ui2.SocialItem
import app.interaction.TelegramIcon
import app.interaction.openContactLink
import app.library.ui.UploadViewModel
import app.library.ui.UploadState
import app.library.ui.Error
import app.library.ui.LibraryHeader
import app.library.ui.Content as LibraryContent
import app.chat.render.AccentColors
import app.theme.ExtendedColors
import app.theme.CardSpacing
import app.challenge.ChallengeInfoChip
import app.challenge.ChallengeProgressBar
import app.challenge.ChallengeStatusBadge
import app.challenge.challengeIcon
import app.quotes.QuoteDefaults
import app.quotes.QuoteItem
import app.ui.icons.AgentIcon
import app.ui.icons.DurationIcon
import app.ui.icons.ErrorIcon
import app.ui.icons.OpenArrowIcon
import app.ui.icons.ParticipantsIcon
import app.ui.icons.QuestionsIcon
import kotlinx.collections.immutable.ImmutableList
import kotlin.jvm.internal.Lambda

/**
 * Lambda holder for planner content. The branch selects which block runs.
 */
class PlannerScreenLambda : Lambda<Any>, Function3<Any?, Any?, Any?, Any> {

    /**
     * Selects the block that runs in invoke, renderCard and renderItem. The three-argument
     * constructor always sets 6, and every other value comes from the callers of the two
     * four-argument constructors.
     */
    val branch: Int

    /**
     * captured, payload and context have no fixed meaning, and each branch reads them with its own
     * casts. For example, branch 6 reads captured as ExtendedColors, payload as the social item
     * list and context as the Android Context, so a mismatched argument fails at the cast while
     * composing.
     */
    val captured: Any?

    val payload: Any?

    val context: Any?

    constructor(colors: ExtendedColors, socialItems: ImmutableList<SocialItem>, context: Context) : super(3) {
        // Serves only the follow-us social card, which renderCard draws under branch 6, and the
        // fields are laid out to match that branch's casts.
        branch = 6
        captured = colors
        payload = socialItems
        this.context = context
    }

    /**
     * Argument order differs from field order: second goes to context and third to payload. Branch
     * 5, for instance, then reads first as AccentColors, second as an optional title string and
     * third as ExtendedColors, and branch 0 reads first as the insert SlotTable, second as the
     * Anchor and third as the fixup list.
     */
    constructor(first: Any?, second: Any?, third: Any?, branch: Int) : super(3) {
        this.branch = branch
        captured = first
        context = second
        payload = third
    }

    /**
     * Fits branch 9, where payload is the document list, captured is the selected-document state
     * and context is the expanded-menu state. The quote branch can also use it, because a
     * MutableIntState index is a MutableState.
     */
    constructor(list: List<*>, first: Any?, state: MutableState<*>, branch: Int) : super(3) {
        this.branch = branch
        payload = list
        captured = first
        context = state
    }

    /**
     * For branch 0, p1 to p3 are the applier, slot writer and remember manager. For every other
     * branch they are the scope, the Composer and the change flags as a Number, and the casts fail
     * if a caller passes the other shape.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (branch) {
            0 -> {
                val applier = p1 as Applier<*>
                val slots = p2 as SlotWriter
                val rememberManager = p3 as RememberManager
                val insertTable = captured as SlotTable
                val fixups = payload as List<*>
                // Applies the pending fixups to the insert table, then moves it into the slots at the anchor.
                val writer = insertTable.openWriter()
                // The fixups run in list order against the insert table's own writer, each called
                // with the applier, that writer and the remember manager. Closing in finally
                // releases the writer even when a fixup throws, and the table is read again only
                // after it is closed.
                try {
                    for (index in 0 until fixups.size) {
                        (fixups[index] as Function3<Any?, Any?, Any?, Any?>).invoke(applier, writer, rememberManager)
                    }
                } finally {
                    writer.close()
                }
                // beginInsert and endInsert bracket the move on the target writer. The anchor is
                // resolved against the insert table, not the target, so the moved groups start at
                // the anchor's current index in that table.
                slots.beginInsert()
                val anchor = context as Anchor
                slots.moveFrom(insertTable, insertTable.anchorIndex(anchor))
                slots.endInsert()
            }
            // Branches 1, 5, 6, 7, 9 and 11 draw inside a column scope through renderCard, and
            // branches 2, 3, 4, 8 and 10 draw lazy-list items through renderItem, each passing the
            // composer and change flags straight through.
            1 -> callWithComposer<ColumnScope>({ renderCard(it) }, p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            2 -> callWithComposer<LazyItemScope>({ renderItem(it) }, p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            3 -> callWithComposer<LazyItemScope>({ renderItem(it) }, p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            4 -> callWithComposer<LazyItemScope>({ renderItem(it) }, p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            5 -> callWithComposer<ColumnScope>({ renderCard(it) }, p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            6 -> callWithComposer<ColumnScope>({ renderCard(it) }, p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            7 -> callWithComposer<ColumnScope>({ renderCard(it) }, p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            8 -> callWithComposer<LazyItemScope>({ renderItem(it) }, p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            9 -> callWithComposer<ColumnScope>({ renderCard(it) }, p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            10 -> callWithComposer<LazyItemScope>({ renderItem(it) }, p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            11 -> callWithComposer<ColumnScope>({ renderCard(it) }, p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            else -> callWithComposer<AnimatedVisibilityScope>({
                val quotes = payload as List<QuoteItem>
                // getOrNull makes an out-of-range index draw nothing. With three quotes, index 3
                // or -1 gives null, and an empty list always does, so the slot stays blank instead
                // of throwing.
                val quote = quotes.getOrNull((context as MutableIntState).intValue)
                if (quote != null) {
                    val colors = captured as ExtendedColors
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(QuoteDefaults.cornerRadius))
                            .background(colors.surfaceMuted)
                            .padding(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A thin bar 2 dp wide and 38 dp tall, in the primary colour at 55 percent
                        // alpha, marks the start edge of the quote before a 10 dp gap.
                        Box(
                            Modifier
                                .width(2.dp)
                                .height(38.dp)
                                .background(colors.primary.copy(alpha = 0.55f))
                        )
                        Spacer(Modifier.width(10.dp))
                        // Right-to-left when Arabic letters are present and at least as many as Latin ones.
                        val text = quote.text
                        var arabicCount = 0
                        var latinCount = 0
                        // Counts characters in the Arabic range U+0600 to U+06FF and the Arabic
                        // Supplement range U+0750 to U+077F, and plain ASCII letters as Latin.
                        // Digits, spaces, punctuation and accented Latin letters count toward
                        // neither side.
                        for (index in 0 until text.length) {
                            val ch = text[index]
                            if (ch in '\u0600'..'\u06FF' || ch in '\u0750'..'\u077F') {
                                arabicCount++
                            } else if (ch in 'A'..'Z' || ch in 'a'..'z') {
                                latinCount++
                            }
                        }
                        // For 3 Arabic and 2 Latin letters, 3 > 0 and 3 >= 2, so the result is
                        // Rtl, and a tie of 4 and 4 is also Rtl. An empty or digits-only quote has
                        // no Arabic letters and stays Ltr.
                        val direction =
                            if (arabicCount > 0 && arabicCount >= latinCount) TextDirection.Rtl else TextDirection.Ltr
                        // The direction goes into the style's textDirection, so the chosen side
                        // lays out the text. Long quotes are cut at six lines with an ellipsis.
                        Text(
                            text = quote.text,
                            color = colors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 6,
                            style = MaterialTheme.typography.labelMedium.copy(textDirection = direction)
                        )
                    }
                }
            }, p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
        }
        // Every branch ends here, so invoke always returns Unit to satisfy the Any result of
        // Function3.
        return Unit
    }

    /**
     * Draws one card body for branches 1, 5, 6, 7 and 9. Any other value reaching it, such as 11,
     * falls to the edit and delete menu items at the end.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun renderCard(scope: ColumnScope) {
        when (branch) {
            1 -> {
                // Challenge card: a 54 dp accent tile with the category icon, a text column and an
                // open arrow at the end of the row.
                val accent = captured as AccentColors
                val colors = context as ExtendedColors
                val challenge = payload as Challenge
                Row {
                    Box(
                        modifier = Modifier
                            .size(54.dp)
                            .clip(RoundedCornerShape(17.dp))
                            .background(accent.background),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = challengeIcon(challenge.category),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = accent.color
                        )
                    }
                    Spacer(Modifier.width(CardSpacing.large))
                    // Weight 1 gives the text column the space left after the fixed tile, spacers
                    // and 24 dp arrow. A long title therefore ellipsizes on its single line
                    // instead of pushing the arrow out.
                    Column(Modifier.weight(1f)) {
                        Row {
                            Text(
                                text = challenge.category,
                                color = colors.accent,
                                style = MaterialTheme.typography.labelMedium
                            )
                            Spacer(Modifier.width(CardSpacing.small))
                            ChallengeStatusBadge(challenge.status)
                        }
                        Spacer(Modifier.height(2.dp))
                        Text(
                            text = challenge.title,
                            color = colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(Modifier.height(6.dp))
                        Row {
                            ChallengeInfoChip(ParticipantsIcon, challenge.participantCount.toString())
                            Spacer(Modifier.width(CardSpacing.medium))
                            // The question count and duration minutes fill format arguments in
                            // their string resources, while the participant count is shown as a
                            // bare number.
                            ChallengeInfoChip(
                                QuestionsIcon,
                                stringResource(R.string.chal_question_count, challenge.questionCount)
                            )
                            Spacer(Modifier.width(CardSpacing.medium))
                            ChallengeInfoChip(
                                DurationIcon,
                                stringResource(R.string.chal_duration_short, challenge.durationMinutes)
                            )
                        }
                        // The progress bar and its 10 dp gap appear only for a LIVE challenge that
                        // the user has joined. Any other status, or a live challenge not joined,
                        // adds nothing below the chips.
                        if (challenge.status == ChallengeStatus.LIVE && challenge.isJoined) {
                            Spacer(Modifier.height(10.dp))
                            ChallengeProgressBar(
                                progress = challenge.progress,
                                color = accent.color,
                                height = 6.dp
                            )
                        }
                    }
                    Spacer(Modifier.width(CardSpacing.small))
                    Icon(
                        imageVector = OpenArrowIcon,
                        contentDescription = stringResource(R.string.chal_open_button),
                        modifier = Modifier.size(24.dp),
                        tint = colors.accent
                    )
                }
            }
            5 -> {
                val accent = captured as AccentColors
                // A null title falls back to the agent_title resource, and the second line always
                // shows the agent_home_cta text.
                val title = context as String?
                val colors = payload as ExtendedColors
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .size(46.dp)
                            .clip(RoundedCornerShape(15.dp))
                            .background(accent.background),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = AgentIcon,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = accent.color
                        )
                    }
                    Column(Modifier.weight(1f)) {
                        Text(
                            text = title ?: stringResource(R.string.agent_title),
                            color = colors.textPrimary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Text(
                            text = stringResource(R.string.agent_home_cta),
                            color = colors.textSecondary,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            6 -> {
                // Follow-us card: a heading, a large gap, then one row of social buttons that open
                // their links with the captured Android Context.
                val colors = captured as ExtendedColors
                Text(
                    text = stringResource(R.string.social_follow_us),
                    color = colors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(Modifier.height(CardSpacing.large))
                val socialItems = payload as List<SocialItem>
                val androidContext = context as Context
                Row(
                    horizontalArrangement = Arrangement.spacedBy(CardSpacing.medium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each item gets an equally weighted button, so with 3 items each takes a
                    // third of the row less the spacing. An empty list leaves an empty row under
                    // the heading.
                    for (item in socialItems) {
                        SocialButton(
                            item,
                            onClick = { openSocialLink(androidContext, item) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
            7 -> {
                val colors = captured as ExtendedColors
                Text(
                    text = stringResource(R.string.plans_support_card_title),
                    color = colors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    text = stringResource(R.string.plans_support_card_subtitle),
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.height(CardSpacing.large))
                // Support card: the config supplies the contact values and payload supplies the
                // Android Context used to open them.
                val config = context as AppConfig
                val androidContext = payload as Context
                Row(
                    horizontalArrangement = Arrangement.spacedBy(CardSpacing.medium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each contact button appears only for a non-blank value. With one value
                    // blank, the other button fills the row alone, and with both blank only the
                    // title and subtitle show.
                    if (!config.whatsapp.isBlank()) {
                        ContactButton(
                            label = stringResource(R.string.plans_support_button_whatsapp),
                            containerColor = colors.primary,
                            contentColor = colors.onPrimary,
                            icon = { WhatsAppIcon(colors) },
                            onClick = { openContactLink(androidContext, config.whatsapp) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    if (!config.telegram.isBlank()) {
                        ContactButton(
                            label = stringResource(R.string.plans_support_button_telegram),
                            containerColor = colors.secondary,
                            contentColor = colors.onSecondary,
                            icon = { TelegramIcon(colors) },
                            onClick = { openContactLink(androidContext, config.telegram) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
            9 -> {
                val documents = payload as List<LibraryDocument>
                val selected = captured as MutableState<LibraryDocument>
                val expanded = context as MutableState<Boolean>
                for (document in documents) {
                    // Choosing a document stores it in selected and closes the menu. The
                    // remembered click lambda is rebuilt only when the state holders or the
                    // document change.
                    DropdownMenuItem(
                        text = { Text(document.title) },
                        onClick = remember(selected, document, expanded) {
                            {
                                selected.value = document
                                expanded.value = false
                            }
                        }
                    )
                }
            }
            else -> {
                // The edit and delete items each appear only when their action is non-null. Both
                // close the menu before running the action, and both read the expanded state from
                // payload.
                val firstAction = captured as (() -> Unit)?
                if (firstAction != null) {
                    val expanded = payload as MutableState<Boolean>
                    DropdownMenuItem(
                        text = WorkspaceMenuLabels.edit,
                        onClick = remember(expanded, firstAction) {
                            {
                                expanded.value = false
                                firstAction()
                            }
                        }
                    )
                }
                val secondAction = context as (() -> Unit)?
                if (secondAction != null) {
                    val expanded = payload as MutableState<Boolean>
                    DropdownMenuItem(
                        text = WorkspaceMenuLabels.delete,
                        onClick = remember(expanded, secondAction) {
                            {
                                expanded.value = false
                                secondAction()
                            }
                        }
                    )
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun renderItem(scope: LazyItemScope) {
        when (branch) {
            2 -> {
                // Choosing a filter first updates the local selection that drives selected, then
                // passes the same filter to the workspace view model. The counts and items come
                // from the Content captured when this lambda was built.
                val selectedFilter = context as MutableState<ItemFilter>
                val content = captured as Content
                val workspaceViewModel = payload as WorkspaceViewModel
                FilterRow(
                    selected = selectedFilter.value,
                    items = content.items,
                    onSelect = { filter ->
                        selectedFilter.value = filter
                        workspaceViewModel.selectFilter(filter)
                    },
                    counts = content.counts
                )
            }
            3 -> {
                val workspaceState = (context as State<WorkspaceState>).value
                // With workspace counts of 2 and 3, the header gets 5. If the sum is 0 or the
                // workspace state is not Content, it uses the document list size from a
                // LibraryContent upload state, and otherwise it passes null.
                val documentCount = (workspaceState as? Content)?.counts?.values?.sum()?.takeIf { it > 0 }
                    ?: ((payload as State<UploadState>).value as? LibraryContent)?.documents?.size
                val uploadViewModel = captured as UploadViewModel
                LibraryHeader(
                    documentCount,
                    onUpload = { uploadViewModel.openPicker() },
                    modifier = Modifier.padding(horizontal = 0.dp)
                )
            }
            4 -> {
                // The retry callback hands the workspace view model to the upload view model's
                // retry. The message shown comes from the Error held in captured.
                val uploadViewModel = context as UploadViewModel
                val workspaceViewModel = payload as WorkspaceViewModel
                merged.i_2.B(
                    ErrorIcon,
                    stringResource(R.string.docs_error_title),
                    (captured as Error).message,
                    stringResource(R.string.docs_error_action_retry),
                    { uploadViewModel.retry(workspaceViewModel) }
                )
            }
            8 -> {
                Spacer(Modifier.height(CardSpacing.small))
                val quizState = captured as QuizUiState
                // Submit is enabled only when the quiz state allows it and no submission is
                // running. While submitting, the button shows its loading look and stays disabled.
                val canSubmit = quizState.canSubmit()
                val isSubmitting = quizState.isSubmitting
                val quizViewModel = context as QuizViewModel
                SubmitButton(
                    enabled = canSubmit && !isSubmitting,
                    loading = isSubmitting,
                    onClick = { quizViewModel.submit() }
                )
                // A non-null error message adds a small gap and a line in the error colour below
                // the button, and null adds nothing.
                val error = quizState.errorMessage
                if (error != null) {
                    val colors = payload as ExtendedColors
                    Spacer(Modifier.height(CardSpacing.small))
                    Text(
                        text = error,
                        color = colors.error,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            else -> {
                // Exam actions: the first button opens the dialog by setting showDialog and is
                // disabled while saving. The second asks the view model to generate a plan and is
                // disabled while generating.
                val showDialog = captured as MutableState<Boolean>
                val examState = context as State<ExamUiState>
                val examViewModel = payload as ExamPlannerViewModel
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(CardSpacing.large),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // examState.value is read during composition, so a change in isSaving or
                    // isGenerating recomposes this row and updates both enabled flags.
                    Button(
                        onClick = remember(showDialog) { { showDialog.value = true } },
                        modifier = Modifier.weight(1f),
                        enabled = !examState.value.isSaving,
                        content = ExamButtonLabel.content
                    )
                    Button(
                        onClick = { examViewModel.generatePlan() },
                        modifier = Modifier.weight(1f),
                        enabled = !examState.value.isGenerating
                    ) {
                        ExamActionLabel(examState.value)
                    }
                }
                // A large trailing gap separates the button row from the next list item.
                Spacer(Modifier.height(CardSpacing.large))
            }
        }
    }

    /** Runs a composable body with the composer and change flags handed to this lambda. */
    @Suppress("UNCHECKED_CAST")
    private fun <S> callWithComposer(body: @Composable (S) -> Unit, scope: S, composer: Composer, changed: Int) {
        (body as (S, Composer, Int) -> Unit).invoke(scope, composer, changed)
    }
}
