package content

import android.content.Context
import java.io.File

/** Files the app stages on the device before handing them to background work. */
object ContentScreens {
    /** Where shared files wait to be uploaded; MainActivity sweeps entries older than a day. */
    @JvmStatic
    fun stagingDir(context: Context): File = File(context.filesDir, "upload_staging").apply { mkdirs() }
}
