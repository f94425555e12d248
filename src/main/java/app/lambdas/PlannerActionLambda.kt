/*
 * A zero-argument lambda holds four untyped slots whose meaning depends on kind. invoke sends
 * kinds 0 to 10 to invokeAction and returns Unit. Any other kind runs scroll-direction tracking
 * and returns the visibility flag kept in the fourth slot. Each branch casts its slots to the
 * types it needs, so a slot of the wrong type throws ClassCastException when the lambda runs, not
 * when it is built.
 */
package app.lambdas

import android.content.Context
import android.widget.Toast
import app.activity.DialogState
import app.annotation.AnnotationViewModel
import app.annotation.FetchArtifactJob
import app.list.ListScrollState
import app.picker.PickerInput
import app.planner.compose.ChangedFlagsKt
import app.planner.model.DayArtifact
import app.planner.model.DayBundle
import app.library.ui.DocumentTypes
import app.planner.model.WorkspaceItem
import app.pdf.model.Priority
import app.planner.content.ComposerImpl
import app.planner.content.MutableState
import app.runtime.SlotReader
import app.runtime.State
import app.selection.HighlightSelection
import app.ui.ComposeUtils
import app.unit.Host
import app.window.Holder
import app.window.Options
import com.selvidor.app.feature.planner.ArtifactButtonState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class PlannerActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * The slots are reordered here: targetValue goes to second and selection to third, which is
     * what kind 0 reads.
     */
    constructor(initialValue: Number, selection: ReaderSelection, targetValue: Number, spec: LoopSpec) :
        this(initialValue, targetValue, selection, spec, 0)

    fun invokeAction() {
        when (kind) {
            0 -> {
                val selection = third as ReaderSelection
                // Restarts the animation only when the start or end value changed.
                if (first != selection.draft || second != selection.screen) {
                    val spec = fourth as LoopSpec
                    selection.draft = first
                    selection.screen = second
                    selection.pending = TargetAnimation(spec, selection.converter, first, second)
                    selection.transition.flag.value = true
                    selection.busy = false
                    selection.done = true
                }
            }

            1 -> {
                val state = first as ComposerImpl
                val groups = second as List<Any?>?
                val compose = third as SlotReader?
                // Only a null value is accepted here.
                if (fourth != null) throw ClassCastException()
                // Each field swapped in below is restored in a finally block, so changes, reader
                // and groupMarks return to their previous values even when the body throws.
                val previousGroups = state.changes
                try {
                    state.changes = groups
                    val previousLocal = state.reader
                    val previousGroupTree = state.groupMarks
                    state.groupMarks = null
                    try {
                        state.reader = compose
                        throw NullPointerException()
                    } finally {
                        state.reader = previousLocal
                        state.groupMarks = previousGroupTree
                    }
                } finally {
                    state.changes = previousGroups
                }
            }

            2 -> {
                val handle = first as Holder
                val `try` = second as () -> Unit
                val `super` = third as Options
                val host = fourth as Host
                handle.update(`try`, `super`, host)
            }

            3 -> {
                // third is called when the id is already in the set and fourth otherwise, both
                // with the same id.
                if ((first as Set<*>).contains((second as DocumentTypes).id)) (third as (String) -> Unit).invoke(second.id) else (fourth as (String) -> Unit).invoke(second.id)
            }

            4 -> {
                val model = first as AnnotationViewModel
                val documentId = (second as HighlightSelection).annotation.id
                // The third state's value must be a non-null String, or the cast throws before
                // anything is launched; the fourth state is cleared whether or not a repository
                // exists.
                val color = (third as MutableState).value as String
                val repo = model.repository
                if (repo != null) {
                    ComposeUtils.viewModelScope(model).launch(block = FetchArtifactJob(repo, model, documentId, color, null))
                }
                (fourth as MutableState).value = null
            }

            5 -> {
                val content = first as String?
                if (content != null) {
                    val context = second as Context
                    val fileName = third as String?
                    val progress = fourth as MutableState
                    // Runs only for non-null content; a null fileName is still passed to
                    // matchesType, and the result of openFile replaces the progress state's value.
                    progress.value = ChangedFlagsKt.openFile(context, content, ComposeUtils.matchesType(fileName, "docx"))
                }
            }

            6 -> {
                val item = first as WorkspaceItem
                // Ordinal 1 goes to second and ordinal 2 to third; ordinal 0 or any higher ordinal
                // goes to fourth.
                when (item.kind.ordinal) {
                    1 -> (second as (String) -> Unit).invoke(item.id)
                    2 -> (third as (String) -> Unit).invoke(item.id)
                    else -> (fourth as (String) -> Unit).invoke(item.id)
                }
            }

            7 -> {
                // A toast is shown only when the fourth state is true; otherwise the picker is
                // launched through the DialogState.
                if ((fourth as State).value as Boolean) Toast.makeText(first as Context, second as String?, Toast.LENGTH_LONG).show()
                else (third as DialogState).launch(PickerInput.instance)
            }

            8 -> {
                val artifact = first as DayArtifact?
                val id = artifact?.id
                // Both conditions are needed: OPEN with a null id, or any other button state,
                // calls the no-argument fallback.
                if ((second as ArtifactButtonState?) == ArtifactButtonState.OPEN && id != null) (third as (String) -> Unit).invoke(id) else (fourth as () -> Unit).invoke()
            }

            9 -> {
                val id = (first as DayBundle).artifactId
                if ((second as ArtifactButtonState?) == ArtifactButtonState.OPEN && id != null) (third as (String) -> Unit).invoke(id) else (fourth as () -> Unit).invoke()
            }

            else -> {
                // Reached only for kind 10. The second state works as a guard: it is set true
                // before the callback runs, so later calls do nothing until something resets it.
                val state = second as MutableState
                if (!(state.value as Boolean)) {
                    state.value = true
                    (first as (String?, Priority?) -> Unit).invoke((third as MutableState).value as String?, (fourth as MutableState).value as Priority?)
                }
            }
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            in 0..10 -> {
                invokeAction()
                return Unit
            }

            else -> {
                // Tracks scroll direction: shows the target when near the top or scrolling up, hides it when scrolling down.
                val listState = first as ListScrollState
                val index = listState.firstVisibleIndex()
                val offset = listState.firstVisibleOffset()
                val lastIndex = second as MutableState
                val previousIndex = (lastIndex.value as Number).toInt()
                val lastOffset = third
                // Down means a later first visible item, or the same item more than 24 past the
                // stored offset: with stored index 3 and offset 100, offset 130 counts as down,
                // while 110 counts as neither.
                val scrolledDown = !(
                    index <= previousIndex && (index != (lastIndex.value as Number).toInt() ||
                        offset <= ((lastOffset as MutableState).value as Number).toInt() + 24)
                    )
                // Up is the mirror case: with the same stored position, offset 70 is below 76 and
                // counts as up, as does any smaller index.
                val scrolledUp = index < (lastIndex.value as Number).toInt() ||
                    index == (lastIndex.value as Number).toInt() &&
                    offset < ((lastOffset as MutableState).value as Number).toInt() - 24
                // Being near the very top wins over both directions and always shows the target.
                if (index == 0 && offset < 24) {
                    (fourth as MutableState).value = true
                } else if (scrolledDown) {
                    (fourth as MutableState).value = false
                } else if (scrolledUp) {
                    (fourth as MutableState).value = true
                }
                // The stored position moves only when a direction was detected, so small moves add
                // up until one passes the 24 margin.
                if (scrolledDown || scrolledUp) {
                    lastIndex.value = index
                    (lastOffset as MutableState).value = offset
                }
                // When no branch wrote, the previous visibility is returned unchanged.
                return (fourth as MutableState).value as Boolean
            }
        }
    }
}
