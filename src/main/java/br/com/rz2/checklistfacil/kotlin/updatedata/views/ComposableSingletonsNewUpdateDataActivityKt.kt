/*
 * Holds one reusable composable lambda that shows the tip carousel filled with the static tip
 * list.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.views

import androidx.compose.runtime.Composable
import br.com.rz2.checklistfacil.kotlin.updatedata.views.compose.components.TipCarousel
import br.com.rz2.checklistfacil.kotlin.updatedata.views.model.TipUiModel

/**
 * As a top-level val, it is created once, so every caller shares the same lambda instance.
 */
internal val lambda1: @Composable () -> Unit =
    @Composable {
        TipCarousel(
            tips = TipUiModel.StaticTips.tips,
        )
    }
