/*
 * Pairs a title string, a body string and a drawable resource id for one sync tip. StaticTips
 * keeps four fixed tips in a single list.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.views.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.rz2.checklistfacil.R

data class TipUiModel(
    @StringRes
    val title: Int,
    @StringRes
    val message: Int,
    @DrawableRes
    val image: Int,
) {
    object StaticTips {
        /**
         * Built once, when StaticTips is first accessed. A new tip needs its title, body and image
         * resources added here.
         */
        val tips = listOf(
            TipUiModel(
                R.string.sync_tip_1_title,
                R.string.sync_tip_1_body,
                R.drawable.sync_tip_1
            ),
            TipUiModel(
                R.string.sync_tip_2_title,
                R.string.sync_tip_2_body,
                R.drawable.sync_tip_2
            ),
            TipUiModel(
                R.string.sync_tip_3_title,
                R.string.sync_tip_3_body,
                R.drawable.sync_tip_3
            ),
            TipUiModel(
                R.string.sync_tip_4_title,
                R.string.sync_tip_4_body,
                R.drawable.sync_tip_4
            )
        )
    }
}
