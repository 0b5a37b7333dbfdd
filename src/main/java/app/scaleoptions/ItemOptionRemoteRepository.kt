/*
 * Thin wrapper over the scale-option endpoint that fills in defaults: first page, no pivot, and
 * 5000 results per page unless the caller passes others.
 */
package app.scaleoptions

import update.model.UpdateResponse

class ItemOptionRemoteRepository(
    private val api: ItemOptionApi
) {
    suspend fun fetchScaleOptions(
        pivot: String? = null,
        page: Int = 1,
        checklists: List<Int>,
        perPage: Int? = 5000
    ): UpdateResponse<RemoteItemOptionContent> {
        return api.getScaleOptions(
            pivot = pivot,
            page = page,
            checklists = checklists,
            perPage = perPage
        )
    }
}
