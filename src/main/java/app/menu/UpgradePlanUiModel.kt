/*
 * Carries upgrade-plan text, where only description is required, plus a ScreenAction.
 */
package app.menu

data class UpgradePlanUiModel(
    val title: String?,
    val description: String,
    val buttonTittle: String?,
    val action: ScreenAction,
)
