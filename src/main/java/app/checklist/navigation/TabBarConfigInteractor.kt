/*
 * Contract for a flow that yields the tab bar configuration list.
 */
package app.checklist.navigation

import kotlinx.coroutines.flow.Flow
import ui.checklist.TabBarUiModel

interface TabBarConfigInteractor {
    suspend operator fun invoke(): Flow<List<TabBarUiModel>>
}
