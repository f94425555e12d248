/*
 * Loads the user's plan materials and folders in one request, filling quotas and permissions with
 * fallback values when the response omits them.
 */
package app.api

import app.planner.model.PlanMaterials
import org.json.JSONObject

class PlanMaterialsLoader(
    private val source: TaskApiClient
) {
    suspend fun load(): PlanMaterials {
        val root = JSONObject(source.api.getText("/plans/materials"))
        // With an empty object, maxMaterials becomes 12 and canCreate becomes true, while
        // maxDurationDays is read as nullable so an absent limit stays distinguishable from any
        // number.
        return PlanMaterials(
            materials = root.optJSONArray("materials").parseArray(PlanMaterialParser),
            maxMaterials = root.optInt("max_materials", 12),
            maxDurationDays = root.optNullableInt("max_duration_days"),
            canCreate = root.optBoolean("can_create", true),
            folders = root.optJSONArray("folders").parseArray(PlanFolderParser)
        )
    }
}
