/*
 * Thin wrapper passing pivot and page straight to ResponsibleApi2 and returning its response.
 */
package app.responsibles

import update.model.UpdateResponse

class ResponsibleDataSource(
    private val api: ResponsibleApi2
) {
    suspend fun fetchResponsibles(
        pivot: String?,
        page: Int
    ): UpdateResponse<RemoteResponsibleContent> {
        return api.fetchResponsibles(pivot, page)
    }
}
