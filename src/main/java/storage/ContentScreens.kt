package storage

import android.content.Context
import java.io.File

/** The upload staging files under the names the library's upload view model uses. */
object ContentScreens {
    @JvmStatic
    fun blobFile(context: Context, id: String): File = app.content.ContentScreens.dataFile(context, id)

    @JvmStatic
    fun metaFile(context: Context, id: String): File = app.content.ContentScreens.metaFile(context, id)
}
