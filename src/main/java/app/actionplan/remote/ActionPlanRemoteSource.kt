/*
 * Forwards each call unchanged to ActionPlanApi, giving internal code a single entry point for the
 * action plan endpoints.
 */
package app.actionplan.remote

internal class ActionPlanRemoteSource(
    private val api: ActionPlanApi,
) {
    suspend fun getActionPlanGeneral(pivot: String?, page: Int) =
        api.getActionPlanGeneral(pivot, page)

    suspend fun getActionPlanItems(pivot: String?, page: Int) =
        api.getActionPlanItems(pivot, page)

    suspend fun getActionPlanCategories(pivot: String?, page: Int) =
        api.getActionPlanCategories(pivot, page)

    /**
     * perPage is not passed here, so the API default of 1000 always applies.
     */
    suspend fun getCustomActionPlanFields(pivot: String?, page: Int) =
        api.getCustomActionPlanFields(pivot, page)
}
