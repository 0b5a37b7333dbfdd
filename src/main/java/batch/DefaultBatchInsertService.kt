/*
 * Writes lists of ChecklistFile and ItemFile records into their tables by turning each entity into
 * one SQL values tuple and passing them, with an INSERT prefix, to RawBulkInsert over a read-write
 * ORMLite connection taken from the matching repository's DAO. Both insert methods return at once
 * on an empty list, and any exception is logged and swallowed, so callers get no signal of
 * failure. truncateAll clears both tables through the repositories, checklist files first.
 */
package batch

import android.util.Log
import br.com.rz2.checklistfacil.entity.ChecklistFile
import br.com.rz2.checklistfacil.entity.ItemFile
import br.com.rz2.checklistfacil.repository.local.ChecklistFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemFileLocalRepository
import br.com.rz2.checklistfacil.utils.RawBulkInsert
import java.util.Locale

class DefaultBatchInsertService(
    private val checklistFileRepository: ChecklistFileLocalRepository = ChecklistFileLocalRepository(),
    private val itemFileRepository: ItemFileLocalRepository = ItemFileLocalRepository()
) {

    companion object

    fun insertChecklistFiles(checklistFiles: List<ChecklistFile>) {
        if (checklistFiles.isEmpty()) return

        try {
            val connection = checklistFileRepository.getDao().connectionSource.getReadWriteConnection("checklistfile")
            val bulkInsert = RawBulkInsert(connection)

            bulkInsert.handle("INSERT INTO checklistfile (checklist_id, path, realName, createdDate, id, label, localFile, name, type) VALUES", checklistFiles) { currentItem ->
                val file = currentItem as ChecklistFile
                val createdDate = file.createdDate
                // An empty or null label switches its slot to %d with a null argument, and
                // String.format prints a null argument as the bare word null, so the column gets
                // SQL NULL rather than a quoted empty string; for example, label "" yields null in
                // the tuple, while label "Front" is passed through escapeString and written inside
                // quotes.
                val labelFormat = if (file.label.isNullOrEmpty()) "%d" else "'%s'"
                val nameFormat = if (file.name.isNullOrEmpty()) "%d" else "'%s'"
                // Locale.US keeps the numbers in ASCII digits whatever the device locale; id is
                // written as a literal null, and a missing createdDate is stored as 0.
                String.format(
                    Locale.US,
                    "(%d, '%s', '%s', %d, null, ${labelFormat}, '%s', ${nameFormat}, %d)",
                    file.checklist.id,
                    bulkInsert.escapeString(file.path),
                    bulkInsert.escapeString(file.realName),
                    createdDate?.time ?: 0L,
                    if (file.label.isNullOrEmpty()) null else bulkInsert.escapeString(file.label),
                    bulkInsert.escapeString(file.localFile),
                    if (file.name.isNullOrEmpty()) null else bulkInsert.escapeString(file.name),
                    file.type
                )
            }
            Log.d("DefaultBatchInsertService", "Batch insert de ${checklistFiles.size} checklist files concluído")
        } catch (e: Exception) {
            Log.e("DefaultBatchInsertService", "Erro no batch insert de checklist files", e)
        }
    }

    fun insertItemFiles(itemFiles: List<ItemFile>) {
        if (itemFiles.isEmpty()) return

        try {
            val connection = itemFileRepository.getDao().connectionSource.getReadWriteConnection("itemfile")
            val bulkInsert = RawBulkInsert(connection)

            bulkInsert.handle("INSERT INTO itemfile (itemId, path, createdDate, label, localFile, name, type) VALUES", itemFiles) { currentItem ->
                val file = currentItem as ItemFile
                val createdDate = file.createdDate
                // Only label gets the null treatment here; name is always wrapped in quotes,
                // unlike the checklist file insert.
                val labelFormat = if (file.label.isNullOrEmpty()) "%d" else "'%s'"
                String.format(
                    Locale.US,
                    "(%d, '%s', %d, ${labelFormat}, '%s', '%s', %d)",
                    file.itemId,
                    bulkInsert.escapeString(file.path),
                    createdDate?.time ?: 0L,
                    if (file.label.isNullOrEmpty()) null else bulkInsert.escapeString(file.label),
                    bulkInsert.escapeString(file.localFile),
                    bulkInsert.escapeString(file.name),
                    file.type
                )
            }
            Log.d("DefaultBatchInsertService", "Batch insert de ${itemFiles.size} item files concluído")
        } catch (e: Exception) {
            Log.e("DefaultBatchInsertService", "Erro no batch insert de item files", e)
        }
    }

    /**
     * If the checklist file truncation throws, the item file table is left as it is, since nothing
     * here catches the exception.
     */
    fun truncateAll() {
        checklistFileRepository.truncateTable()
        itemFileRepository.truncateTable()
    }
}
