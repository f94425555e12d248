/*
 * Fetches the diagram theme list as text, parses each entry into a theme option and pairs the list
 * with a default key.
 */
package app.api

import app.planner.model.DiagramThemeCatalog
import app.planner.model.DiagramThemeOption
import org.json.JSONObject

suspend fun loadDiagramThemes(repo: FolderParser): DiagramThemeCatalog {
    val root = JSONObject(repo.client.getText("/diagrams/themes"))
    val arr = root.optJSONArray("themes")
    // A missing themes array gives zero iterations, so the catalog then holds no themes.
    val themes = (0 until (arr?.length() ?: 0)).mapNotNull { index ->
        val obj = arr?.optJSONObject(index) ?: return@mapNotNull null
        // Entries that are not objects or lack a key are dropped; label falls back to the key and
        // note to an empty string.
        val key = obj.optStringOrNull("key") ?: return@mapNotNull null
        DiagramThemeOption(
            key = key,
            label = obj.optStringOrNull("label") ?: key,
            note = obj.optStringOrNull("note") ?: "",
            dark = obj.optBoolean("dark", false),
        )
    }
    // Without a default field the key is light, even if no loaded theme has that key.
    return DiagramThemeCatalog(
        themes = themes,
        defaultKey = root.optStringOrNull("default") ?: "light",
    )
}
