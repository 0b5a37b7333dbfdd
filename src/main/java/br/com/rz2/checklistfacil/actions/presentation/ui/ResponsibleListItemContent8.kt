/*
 * Draws the list entry for one index, giving ResponsibleListItem a copy of that item with its
 * selected flag computed from selectedResponsibleId, plus the shared onClick.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import br.com.rz2.checklistfacil.actions.domain.models.ResponsibleUiItem
import com.microsoft.clarity.d2.b as LazyItemScope
import com.microsoft.clarity.t2.l as Composer
import com.microsoft.clarity.t2.o as ComposerKt

class ResponsibleListItemContent8(
    private val items: List<ResponsibleUiItem>,
    private val selectedResponsibleId: Long,
    private val onClick: (Long?, String) -> Unit,
    private val dirty: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, index: Int, composer: Composer, composerChanged: Int) {
        var composerChanged = composerChanged
        // These groups are set only if unset by the caller; the index check contributes 0x20 when
        // true and 0x10 when false, and the first check contributes 0x4 or 0x2 in the same way.
        if (composerChanged and 0xe == 0) composerChanged = composerChanged or (if (composer.Q(p1)) 0x4 else 0x2)
        if (composerChanged and 0x70 == 0) composerChanged = composerChanged or (if (composer.c(index)) 0x20 else 0x10)
        // Only the value 0x92 after masking with 0x2db, for example 0x80 plus two false checks,
        // combined with a true composer.i(), leads to composer.I() in place of the row.
        if (composerChanged and 0x2db == 0x92 && composer.i()) {
            composer.I();
        } else {
            if (ComposerKt.I()) {
                ComposerKt.U(-632812321, composerChanged, -0x1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }

            val item = items.get(index)
            // Items without an id are never selected; dirty 0x380 becomes 0x70 after the shift and
            // mask.
            ResponsibleListItem(
                item =
                item.copy(
                    selected = item.id != null && item.id == selectedResponsibleId,
                ),
                onClick = onClick,
                composer = composer,
                composerChanged = dirty shr 0x3 and 0x70,
            );
            if (ComposerKt.I()) {
                ComposerKt.T();
            }
        }
    }
 }
