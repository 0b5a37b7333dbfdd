package app.preferences

import android.content.Context
import app.menu.ScreenAction
import app.menu.UpgradePlanUiModel
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.utils.DateTimeUtil
import menu.model.ButtonType
import menu.model.CompanyDataModel

/**
 * Turns the company data into the upgrade plan banner of the more menu; anything that is not
 * company data gives no banner. The button opens the plan's URL.
 */
class PreferencesStore(private val context: Context) {

    fun map(input: Any?): UpgradePlanUiModel? {
        val model = input as? CompanyDataModel ?: return null
        return UpgradePlanUiModel(
            title = model.userPlan?.planName?.takeIf { it.isNotBlank() }
                ?.let { context.getString(R.string.more_menu_upgrade_plan_title, it) },
            description = model.dateTimeExpiration
                ?.let { context.getString(R.string.more_menu_upgrade_plan_expiration, DateTimeUtil.dateToLocalDateString(it)) }
                .orEmpty(),
            buttonTittle = when (model.buttonTypeEnum) {
                ButtonType.UPGRADE_PLAN -> context.getString(R.string.more_menu_upgrade_plan_button)
                ButtonType.VIEW_PLAN -> context.getString(R.string.more_menu_view_plans_button)
                ButtonType.UNKNOWN -> null
            },
            action = ScreenAction.OpenWebView(model.buttonUrl)
        )
    }
}
