package app.menu

/**
 * The more-menu rows grouped by section, in display order; an empty title means no section header.
 */
data class MenuSections(
    val sections: List<Pair<String, List<MoreMenuUiModel>>>
)
