/*
 * Binds a fixed index to StyleViewModel.applyOption. Indexes 0, 1 and 2 pass 1, 2 and 3, and every
 * other index, negatives included, passes 4.
 */
package app.diagram

import app.planner.model.StyleOption

class SelectionHandler(
    private val presenter: StyleViewModel,
    private val index: Int,
    ) : (StyleOption) -> Unit {
        override fun invoke(opt: StyleOption) {
            when (index) {
                0 -> presenter.applyOption(1, opt)
                1 -> presenter.applyOption(2, opt)
                2 -> presenter.applyOption(3, opt)
                else -> presenter.applyOption(4, opt)
            }
        }
    }
