package pickers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.planner.model.PlanFolder
import com.selvidor.app.R

/** What a new plan is made of: documents ([onMaterials]) or a folder ([onFolders]); [folders] marks the folder choice. */
@Composable
fun SourceToggle(folders: Boolean, onMaterials: () -> Unit, onFolders: () -> Unit) {
    Row {
        FilterChip(selected = !folders, onClick = onMaterials, label = { Text(stringResource(R.string.planner_source_materials)) })
        FilterChip(selected = folders, onClick = onFolders, label = { Text(stringResource(R.string.planner_source_folders)) })
    }
}

/**
 * The folders a plan can be made of, in a list at most [maxHeight] dp high; the one with
 * [selectedId] is marked, and tapping a plannable one hands its id to [onSelect].
 */
@Composable
fun FolderPicker(maxHeight: Float, folders: List<PlanFolder>, selectedId: String?, onSelect: (String) -> Unit) {
    Column(Modifier.heightIn(max = maxHeight.dp).verticalScroll(rememberScrollState())) {
        folders.forEach { folder ->
            val selected = folder.folderId == selectedId
            Row(Modifier.selectable(selected = selected, enabled = folder.plannable, onClick = { onSelect(folder.folderId) })) {
                RadioButton(selected = selected, onClick = null, enabled = folder.plannable)
                Text(folder.path.ifBlank { folder.name })
            }
        }
    }
}
