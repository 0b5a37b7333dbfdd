package br.com.rz2.checklistfacil.presentation_dashboards.activities

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f

/**
 * Collects the title result; every state other than loading hides the loading indicator.
 */
class TitleCollector<T>(private val activity: NewDashboardsActivity) : f<T> {
    private suspend fun handleTitle(result : b<String>){
        when(result){
            is b.b_2 -> {
                // Show loading state
                activity.showLoadingState(true)
            }
            is b.c -> {
                // Populate title
                activity.updateTitle(result.a())
                // Hide loading state after update
                activity.showLoadingState(false)
            }
            is b.a -> {
                // Hide loading state
                activity.showLoadingState(false)
            }
            else -> {
                // Hide loading state
                activity.showLoadingState(false)
            }
        }
    }

    /**
     * Unchecked cast; a non-String payload only fails when updateTitle receives it.
     */
    override suspend fun emit(value: T) {
        handleTitle(value as b<String>)
    }
}
