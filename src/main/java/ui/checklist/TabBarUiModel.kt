package ui.checklist

/**
 * One tab of the checklist analysis tab bar: its title as a string resource id and whether it can
 * be tapped and is shown.
 */
data class TabBarUiModel(
    val description: Int,
    val isEnable: Boolean,
    val isVisible: Boolean
)
