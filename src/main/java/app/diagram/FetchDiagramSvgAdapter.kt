/*
 * Exposes the repository's SVG fetch as a suspend function value that takes the diagram id.
 */
package app.diagram

import app.home.snapshot.DiagramRepository

internal class FetchDiagramSvgAdapter(private val repository: DiagramRepository) : suspend (String) -> Result<Any?> {
    override suspend fun invoke(diagramId: String): Result<Any?> = repository.fetchDiagramSvg(diagramId)
}
