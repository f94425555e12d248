/*
 * Redraws the document action card by passing every stored argument to
 * ContentScreens.DocumentActionCard, with the changed value adjusted before it goes in.
 */
package app.annotation

import app.screens.ContentScreens

/** Recomposition callback that draws the document action card again with the same arguments. */
class DocumentViewerContent(
    private val icon: v0.e_2,
    private val title: String,
    private val subtitle: String,
    private val titleColor: Long,
    private val subtitleColor: Long,
    private val onClick: () -> Unit,
    private val modifier: m0.m_2,
    private val changed: Int,
    private val defaults: Int,
) : (b0.i_2, Int) -> Unit {
    override fun invoke(composer: b0.i_2, flags: Int) {
        // changed has its lowest bit set before going through t.b1_2.i1; defaults is passed as
        // stored.
        ContentScreens.DocumentActionCard(
            icon,
            title,
            subtitle,
            titleColor,
            subtitleColor,
            onClick,
            modifier,
            composer,
            t.b1_2.i1(changed or 1),
            defaults,
        )
    }
}
