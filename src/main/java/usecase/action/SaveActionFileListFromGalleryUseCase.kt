/*
 * Saves gallery picks as action files for one action, then emits one Response that is true only
 * when every pick was saved. process walks the list in order. Videos are saved straight from their
 * local path. Pictures that have both a bitmap and a local file are first written back to disk
 * through fileRepository, then saved. Each save that returns a positive id raises count and
 * reports the pick's id to ItemResponseFileTracker. Picks that fit neither case are skipped but
 * stay in the total, so they make the result false.
 */
package usecase.action

import br.com.rz2.checklistfacil.entity.ActionFile
import actionfiles.ActionFilesDatasource
import app.gallery.BottomGalleryPic
import app.storage.FileRepository
import app.usecase.UseCase
import tracker.ItemResponseFileTracker
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import media.MediaType2

class SaveActionFileListFromGalleryUseCase(
    configuration: UseCase.Configuration,
    private val actionFileRepository: ActionFilesDatasource,
    private val fileRepository : FileRepository
) : UseCase<SaveActionFileListFromGalleryUseCase.Request, SaveActionFileListFromGalleryUseCase.Response>(configuration) {

    data class Request(val list: List<BottomGalleryPic>, val actionId : Long) : UseCase.Request

    data class Response(val result: Boolean) : UseCase.Response

    public override fun process(request: Request): Flow<Response> = flow {

        // An empty list emits false and ends the flow, so true never means that nothing was saved.
        if(request.list.size == 0) {
            emit(Response(result = false) )
            return@flow
        }

        val size = request.list.size
        var count = 0

        request.list.forEach {
            when {
                it.isVideo -> {
                    val file = File(it.localFile)
                    // save returns a row id, and only an id above zero counts as a success.
                    if(saveActionFile(newActionFile(request.actionId, MediaType2.FILE_VIDEO.type,
                                    file.path, it.localFile, it.label)) > 0)
                    {
                        ++count
                        ItemResponseFileTracker.track(it.id)
                    }
                }
                // A pick that is not a video and lacks either bitmap or localFile falls through
                // every branch and is never saved.
                it.bitmap != null && it.localFile != null -> {
                    // Prefer the edited picture; fall back to the original bitmap
                    var updatedFile : File? = null
                    val lastEditedPicture = it.lastEditedPicture
                    if(lastEditedPicture != null)
                    {
                        updatedFile = fileRepository.updateFileSync(lastEditedPicture, it.localFile, it.rotation)
                    }

                    // This also runs when writing the edited picture returned null, so the
                    // original bitmap is the fallback in both cases.
                    if (updatedFile == null)
                        updatedFile = fileRepository.updateFileSync(it.bitmap, it.localFile, it.rotation)

                    // The stored path is taken from localFile, not from updatedFile.
                    val file = File(it.localFile)
                    if(saveActionFile(newActionFile(request.actionId, MediaType2.FILE_PICTURE.type,
                                    file.path, it.localFile, it.label)) > 0)
                    {
                        ++count
                        ItemResponseFileTracker.track(it.id)
                    }
                }
            }
        }
        // For example, 3 picks with 2 successful saves gives 2 == 3, so the Response carries
        // false.
        emit(Response(result = count == size))
    }

    /**
     * A new, unsynced action file: the name is the picked file's name, the local file its path.
     */
    private fun newActionFile(actionId: Long, type: Int, localPath: String, name: String?, label: String) =
        ActionFile(0, actionId, name, localPath, label, null, false, false, type, null, false, Date(), false)

    private fun saveActionFile(actionFile: ActionFile): Long {
        return actionFileRepository.save(actionFile)
    }
}
