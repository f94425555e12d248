/*
 * Exposes the repository's diagram themes call as a plain suspend function value.
 */
package app.diagram

import app.home.snapshot.DiagramRepository

internal class DiagramThemesAdapter(private val repository: DiagramRepository) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = repository.diagramThemes()
}
