package recovery.repository

import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository

/**
 * The item files of an evaluation that are to be uploaded again to S3, and where the uploaded
 * file's stored name and URL are written back.
 */
class RecoveryFileRepository(
    private val itemResponseFileLocalRepository: ItemResponseFileLocalRepository
) {
    /**
     * The files to recover of the evaluation; the evaluation ids were already filtered for the
     * company.
     */
    fun getItemResponseFiles(companyId: Int, evaluationId: Long): List<ItemResponseFile> {
        return itemResponseFileLocalRepository.getItemResponseFilesToRecovery(evaluationId)
    }

    fun updateStoredFile(storedName: String?, itemResponseFileId: Int, s3Url: String?) {
        itemResponseFileLocalRepository.updateItemResponseFileRecovered(itemResponseFileId, s3Url, storedName)
    }
}
