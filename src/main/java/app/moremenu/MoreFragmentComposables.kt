package app.moreMenu

import androidx.compose.runtime.Composable

import A1.r0_2

import V0.T_2

import X1.d_2

import br.com.rz2.checklistfacil.R

object MoreFragmentComposables {

    /**
     * Built once and shared, so every caller gets the same lambda; the icon is decorative, hence
     * no content description.
     */
    private val moreMenuContent: @Composable () -> Unit = {
        T_2.a(
            painter = d_2.c(R.drawable.ic_logo_sdi_alert),
            contentDescription = null,
            tint = r0_2.b.i(),
        )
    }

    fun getMoreMenuContent(): @Composable () -> Unit = moreMenuContent
}
