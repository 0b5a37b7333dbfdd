/*
 * Models the more-menu screen as either loading or a loaded menu with optional upgrade and
 * retrospective banners.
 */
package app.menu

import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Callers must be on API level 31 (S) or newer.
 */
@RequiresApi(Build.VERSION_CODES.S)
sealed class MoreMenuState {
    object Loading : MoreMenuState()

    internal data class Success(
        val menu: MenuSections,
        val upgradePlanUiModel: UpgradePlanUiModel? = null,
        val showShowWhatsappButton: Boolean = true,
        val retrospectiveBannerUiModel: RetrospectiveBannerUiModel? = null
    ) : MoreMenuState()

}
