package ui.responsible

import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiItem

/**
 * The users a task can be given to, as the responsible dialog shows them: the chosen id, whether
 * the list is still loading and whether it was read offline.
 */
data class ResponsibleUiModel(
    val filter: String = "",
    val usersList: List<ResponsibleUiItem> = emptyList(),
    var selectedId: Long? = null,
    var usersListLoading: Boolean = false,
    var offline: Boolean = false,
)
