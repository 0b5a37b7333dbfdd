package ui.checklist

/**
 * A page of evaluation rows with its paging position.
 */
data class JalriRaListUiModel(
    val checklists: List<JalriRaUiModel>,
    val metaData: MetaData
)
