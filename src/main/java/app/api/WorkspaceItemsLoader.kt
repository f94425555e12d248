/*
 * Builds a WorkspaceContents snapshot from two requests: the item listing, optionally filtered by
 * kind or folder, and the full folder list. Items, the child folders of the current view and
 * per-kind totals come from the first response, while the overall folder list and folder limits
 * come from the second. Missing arrays or objects give empty collections, and unrecognised kinds
 * become Unknown.
 */
package app.api

import app.planner.model.ItemKind
import app.planner.model.WorkspaceContents
import app.planner.model.WorkspaceItem
import org.json.JSONObject

class WorkspaceItemsLoader(
    private val kind: ItemKind?,
    private val folderId: String?,
    private val repository: StudyApi
) {
    suspend fun load(): WorkspaceContents {
        // Kind takes precedence: with both kind and folderId set, only "?kind=<label>" is sent and
        // the folder filter is dropped; with neither set, the unfiltered listing is requested.
        val query = when {
            kind != null -> "?kind=${kind.label}"
            folderId != null -> "?folder_id=$folderId"
            else -> ""
        }
        val tree = JSONObject(
            repository.client.getText("/workspace/items$query")
        )
        // Always fetched separately, regardless of the filter, so allFolders and the folder limits
        // cover the whole workspace rather than just the current view.
        val folders = JSONObject(repository.client.getText("/workspace/folders"))
        // A kind filter lists items across all folders, so no current folder applies
        val currentFolderId = if (kind != null) null else folderId
        val items = buildList {
            val itemArray = tree.optJSONArray("items")
            if (itemArray != null) {
                for (index in 0 until itemArray.length()) {
                    val item = itemArray.getJSONObject(index)
                    add(
                        WorkspaceItem(
                            id = item.optString("id"),
                            kind = ItemKind.entries.firstOrNull {
                                // A missing kind or a label that matches no entry falls back to
                                // ItemKind.Unknown rather than failing the load.
                                it.label == item.optNullableString("kind")
                            } ?: ItemKind.Unknown,
                            title = item.optString("title"),
                            folderId = item.optNullableString("folder_id"),
                            sortIndex = item.optInt("sort_index"),
                            pinned = item.optNullableString("pinned_at") != null,
                            assetId = item.optString("asset_id"),
                            createdAt = item.optNullableString("created_at").orEmpty(),
                            assetStatus = item.optNullableString("asset_status").orEmpty()
                        )
                    )
                }
            }
        }
        // These are the folders returned with the listing, i.e. what the current view shows, as
        // opposed to allFolders from the separate folder request.
        val childFolders = buildList {
            val folderArray = tree.optJSONArray("folders")
            if (folderArray != null) {
                for (index in 0 until folderArray.length()) {
                    add(StudyApi.parseFolder(folderArray.getJSONObject(index)))
                }
            }
        }
        val allFolders = buildList {
            val folderArray = folders.optJSONArray("folders")
            if (folderArray != null) {
                for (index in 0 until folderArray.length()) {
                    add(StudyApi.parseFolder(folderArray.getJSONObject(index)))
                }
            }
        }
        val counts = mutableMapOf<ItemKind, Int>()
        val totals = tree.optJSONObject("totals")
        if (totals != null) {
            val iterator = totals.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // Keys matching no ItemKind label are dropped, so totals of {"<known label>": 3,
                // "other": 2} yield a single entry with count 3 and no Unknown entry.
                val itemKind = ItemKind.entries.firstOrNull { it.label == key } ?: ItemKind.Unknown
                if (itemKind != ItemKind.Unknown) {
                    counts[itemKind] = (counts[itemKind] ?: 0) + totals.optInt(key)
                }
            }
        }
        // Fallbacks when the folder response omits fields: folderCount is the number of parsed
        // folders, maxFolders is Int.MAX_VALUE so no cap applies, and folders stay enabled.
        return WorkspaceContents(
            folderId = currentFolderId,
            folders = childFolders,
            items = items,
            folderCount = folders.optInt("folder_count", allFolders.size),
            maxFolders = folders.optInt("max_folders", Int.MAX_VALUE),
            foldersEnabled = folders.optBoolean("folders_enabled", true),
            allFolders = allFolders,
            counts = counts
        )
    }
}
