package components

import androidx.compose.runtime.Composable
import app.menu.ScreenAction
import app.menu.UpgradePlanUiModel
import app.ui.banner.CustomBanner

/**
 * The upgrade plan banner at the top of the more menu: plan, expiration and the button, which
 * hands the model's action to the caller.
 */
@Composable
fun upgradePlanBanner(
    uiModel: UpgradePlanUiModel,
    onAction: (ScreenAction) -> Unit
) {
    CustomBanner(
        title = uiModel.title,
        text = uiModel.description,
        subtitle = uiModel.buttonTittle,
        onClick = { onAction(uiModel.action) }
    )
}
