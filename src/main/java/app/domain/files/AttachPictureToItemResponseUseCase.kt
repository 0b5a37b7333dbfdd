/*
 * Defines a use case for attaching a picture to an item response. It holds item response, file,
 * checklist repositories and a geocoder. process hands each request to attachPicture. Requests and
 * responses are abstract, so callers supply subclasses, and a response must expose pictureFile.
 */
package app.domain.files

import android.location.Geocoder
import app.actionplan.repo.ActionPlanRepository
import app.checklist.item.ItemResponseFile
import app.persistence.sync.ChecklistSyncDao
import app.persistence.sync.ItemResponseFileDao
import app.storage.ItemResponseRepository2
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AttachPictureToItemResponseUseCase(
    configuration: UseCase.Configuration,
    private val itemResponseRepository: ItemResponseRepository2,
    private val itemResponseFileRepository: ItemResponseFileDao,
    private val checklistResponseRepository: ChecklistSyncDao,
    private val checklistRepository: ActionPlanRepository,
    private val geocoder: Geocoder
) : UseCase<AttachPictureToItemResponseUseCase.AttachPictureRequest, AttachPictureToItemResponseUseCase.AttachPictureResponse>(configuration) {

    abstract class AttachPictureRequest : UseCase.Request

    abstract class AttachPictureResponse : UseCase.Response {
        abstract val pictureFile: ItemResponseFile
    }

    override fun process(request: AttachPictureRequest): Flow<AttachPictureResponse> {
        return attachPicture(request)
    }

    /**
     * Calling this returns normally. The flow builder is cold, so the exception surfaces only when
     * a collector starts.
     */
    fun attachPicture(request: AttachPictureRequest): Flow<AttachPictureResponse> {
        // Collecting this flow always fails.
        return flow {
            throw NullPointerException()
        }
    }
}
