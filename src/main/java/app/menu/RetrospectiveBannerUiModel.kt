package app.menu

/**
 * Texts of the retrospective banner shown at the end of the more menu.
 */
data class RetrospectiveBannerUiModel(
    val title: String,
    val cta: String,
    val message: String
)
