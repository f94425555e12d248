package app.content

import android.content.Context
import app.planner.model.Citation
import app.planner.model.LibraryDocument
import app.planner.model.StudyProfile
import app.planner.model.TeacherExam
import org.json.JSONArray
import org.json.JSONObject

/**
 * The readers the API calls name on this holder (exam, citations, profile, documents) and the
 * database builder the database's companion opens the app's database with.
 */
object ContentScreens {
    /** A teacher exam (the detail shape: meta, forms, the rendered papers' URLs). */
    @JvmStatic
    fun parseExam(json: JSONObject): TeacherExam = app.api.parseExam(json)

    /** Chat citations: `doc_id` (or `document_id`), `page_no`, `paragraph_idx`, `excerpt`; non-objects skipped. */
    @JvmStatic
    fun parseCitations(array: JSONArray?): List<Citation> = app.api.parseArray(array) { o ->
        Citation(o.optInt("page_no"), o.optInt("paragraph_idx", -1), o.optString("doc_id").ifEmpty { o.optString("document_id") }, o.optString("excerpt"))
    }

    /** The `/me` body as the account's profile. */
    @JvmStatic
    fun parseProfile(body: String): StudyProfile = app.parsing.parseProfileJson(JSONObject(body))

    /** The `/documents` body as the library's documents. */
    @JvmStatic
    fun parsePlanItems(body: String): List<LibraryDocument> = app.parsing.parseDocumentList(body)

    /** Room's database builder for [klass], stored under [name]. */
    @JvmStatic
    fun <T : androidx.room.RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): androidx.room.RoomDatabase.Builder<T> =
        androidx.room.Room.databaseBuilder(context, klass, name)
}
