/*
 * Maps one argument to a result chosen by the integer kind, so one class serves as many different
 * single-argument functions. invoke casts the argument to the type its kind expects and then
 * either reads a value from it, builds a value from JSON, or hands attachments and messages to
 * updateStatus or updateMessage, which return changed copies. The companion holds one shared
 * instance for each kind from 6 to 29. Kinds 13, 14, 17, 18, 28 and 29 have no branch in invoke
 * and always yield null.
 */
package app.planner.mapping

import app.planner.model.AgentAttachment
import app.planner.model.AgentMessage
import app.planner.model.AgentTask
import app.planner.model.LibraryDocument
import app.planner.model.PageRange
import app.planner.model.ShakyPage
import com.selvidor.app.R
import org.json.JSONObject

/** Single-argument function whose mapping is chosen by [kind]; kinds without a mapping return null. */
class FieldMapper(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Returns a changed copy or the same object. Kind 20 always sets "failed", and kind 21 sets
     * "failed" only when the status is "running". Every other kind, including 23, sets
     * "uploading".
     */
    fun updateStatus(b: AgentAttachment): AgentAttachment = when (kind) {
        20 -> b.copy(status = "failed")
        21 -> if (b.status != "running") b else b.copy(status = "failed")
        else -> b.copy(status = "uploading")
    }

    /**
     * Kind 22 marks a message empty when its content is blank, so "  " counts as empty. Kind 25
     * uses isEmpty, so "  " does not. Kind 24 only stops streaming and leaves empty as it was.
     */
    fun updateMessage(f: AgentMessage): AgentMessage = when (kind) {
        22 -> f.copy(empty = f.content.isBlank())
        24 -> {
            f.copy(streaming = false)
        }
        25 -> {
            f.copy(empty = f.content.isEmpty())
        }
        else -> {
            // Only a message that is still streaming is closed off
            if (!f.streaming) f else f.copy(streaming = false, empty = f.content.isEmpty())
        }
    }

    /**
     * Every branch casts with as, so an argument of the wrong type throws ClassCastException
     * instead of yielding null.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val p1 = p1 as i3.b_2
            p1.h()
        }

        1 -> {
            val p1 = p1 as i3.b_2
            p1.j()
        }

        2 -> {
            val p1 = p1 as i3.b_2
            p1.A()
        }

        // The cast only checks the type, and the result is always null.
        3 -> {
            p1 as i3.b_2
            null
        }

        4 -> {
            val p1 = p1 as i3.h_2
            p1.w()
        }

        5 -> {
            val p1 = p1 as i3.h_2
            p1.o()
        }

        // Yields null when the view has no parent or its parent is not a View.
        6 -> {
            val p1 = p1 as android.view.View
            p1.getParent() as? android.view.View
        }

        // Yields null when the view has no tag under this id or the tag is of another type.
        7 -> {
            val p1 = p1 as android.view.View
            p1.getTag(R.id.view_tree_saved_state_registry_owner) as? g3.e_2
        }

        8 -> {
            val p1 = p1 as o3.a_2
            p1
        }

        // The number is converted but the result is discarded, so this kind always returns Unit.
        9 -> {
            val p1 = p1 as Number
            p1.toLong()
            Unit
        }

        // optInt gives 0 for a missing or non-numeric key, so an empty object becomes a range from
        // 0 to 0.
        10 -> {
            val o = p1 as JSONObject
            PageRange(o.optInt("from"), o.optInt("to"))
        }

        // Strength stays null when the key is absent or holds JSON null, rather than the NaN that
        // optDouble would return.
        11 -> {
            val o = p1 as JSONObject
            ShakyPage(
                o.optInt("page"),
                o.optInt("misses"),
                if (o.has("strength") && !o.isNull("strength")) o.optDouble("strength").toFloat() else null,
            )
        }

        // The number is truncated to a byte before formatting, so 10 gives "0a", 255 gives "ff"
        // and 300 gives "2c".
        12 -> {
            val p1 = p1 as Number
            "%02x".format(p1.toByte())
        }

        // The argument is only type-checked. The result is built from fixed arguments and does not
        // depend on it.
        15 -> {
            p1 as i.y_2
            merged.i_2.S0(
                i.t0_2.l(null, 3).c(i.t0_2.d(null, 3)),
                i.t0_2.o(null, 3).c(i.t0_2.e(null, 3)),
            )
        }

        16 -> {
            val p1 = p1 as AgentMessage
            p1.id
        }

        19 -> {
            val p1 = p1 as LibraryDocument
            p1.id
        }

        // Kinds 20, 21 and 23 share updateStatus, which picks its rule from the same kind.
        20 -> {
            val p1 = p1 as AgentAttachment
            updateStatus(p1)
        }

        21 -> {
            val p1 = p1 as AgentAttachment
            updateStatus(p1)
        }

        // Kinds 22, 24, 25 and 26 go through updateMessage. Kind 26 reaches its else branch, which
        // closes a message only while it is streaming.
        22 -> {
            val p1 = p1 as AgentMessage
            updateMessage(p1)
        }

        23 -> {
            val p1 = p1 as AgentAttachment
            updateStatus(p1)
        }

        24 -> {
            val p1 = p1 as AgentMessage
            updateMessage(p1)
        }

        25 -> {
            val p1 = p1 as AgentMessage
            updateMessage(p1)
        }

        26 -> {
            val p1 = p1 as AgentMessage
            updateMessage(p1)
        }

        27 -> {
            val p1 = p1 as AgentTask
            p1.id
        }

        else -> null
    }

    /**
     * Each constant fixes only kind, which is immutable, so one instance per kind can be shared.
     * The number passed in, not the name, decides what the instance does.
     */
    companion object {
        val parentViewMapper: FieldMapper = FieldMapper(6)
        val savedStateOwnerMapper: FieldMapper = FieldMapper(7)
        val identityMapper: FieldMapper = FieldMapper(8)
        val unitMapper: FieldMapper = FieldMapper(9)
        val rangeMapper: FieldMapper = FieldMapper(10)
        val pageStatsMapper: FieldMapper = FieldMapper(11)
        val hexByteFormatter: FieldMapper = FieldMapper(12)
        val nullMapper13: FieldMapper = FieldMapper(13)
        val nullMapper14: FieldMapper = FieldMapper(14)
        val transitionMapper: FieldMapper = FieldMapper(15)
        val messageIdMapper: FieldMapper = FieldMapper(16)
        val nullMapper17: FieldMapper = FieldMapper(17)
        val nullMapper18: FieldMapper = FieldMapper(18)
        val contentMapper19: FieldMapper = FieldMapper(19)
        val uploadingStatusUpdater: FieldMapper = FieldMapper(20)
        val failedStatusUpdater: FieldMapper = FieldMapper(21)
        val messageContentUpdater: FieldMapper = FieldMapper(22)
        val defaultStatusUpdater: FieldMapper = FieldMapper(23)
        val messageFalseUpdater: FieldMapper = FieldMapper(24)
        val messageEmptyUpdater: FieldMapper = FieldMapper(25)
        val messageUpdater26: FieldMapper = FieldMapper(26)
        val resultMapper27: FieldMapper = FieldMapper(27)
        val nullMapper28: FieldMapper = FieldMapper(28)
        val nullMapper29: FieldMapper = FieldMapper(29)
    }
}
