/*
 * Exposes the repository's render call as a suspend function of a diagram id and a theme.
 */
package app.diagram

import app.home.snapshot.DiagramRepository

internal class RenderDiagramAdapter(private val repository: DiagramRepository) : suspend (String, String) -> Result<Any?> {
    override suspend fun invoke(diagramId: String, theme: String): Result<Any?> =
        repository.renderDiagram(diagramId, theme)
}
