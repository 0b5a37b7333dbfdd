/*
 * Records a file as an attachment to a checklist item response in local storage, and builds paths
 * for new photos. createAttachFile checks the file size and finds or creates the ItemResponse for
 * the item and checklist response pair. It then stores an ItemResponseFile linked to that response
 * and returns the new file's id. generateFileName returns a unique .jpg path inside the response's
 * picture folder.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import android.net.Uri
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.ItemBL
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.utils.Constant
import br.com.rz2.checklistfacil.utils.FileUtils
import br.com.rz2.checklistfacil.utils.filemanager.FileManagerUtil
import app.errors.EmptyFileException
import app.errors.FileTooLargeException
import java.io.File
import java.sql.SQLException
import java.util.Locale
import app.utils.AttachFileCreator

class FileManagerServiceImpl : AttachFileCreator {

    @Throws(EmptyFileException::class, FileTooLargeException::class, SQLException::class)
    override fun createAttachFile(
        path: String,
        itemId: Int,
        checklistResponseId: Int,
        isFromAI: Boolean
    ): Int {
        // A blank path returns 0 without touching storage or throwing.
        if (path.isBlank()) return 0

        val fileAttach = File(path)
        // Sizes are checked before anything is written, so a rejected file creates no response
        // row. A path to a missing file reports length 0 and so raises EmptyFileException.
        if (fileAttach.length() > Constant.MAX_FILE_SIZE)
            throw FileTooLargeException(path)
        if (fileAttach.length() == 0L)
            throw EmptyFileException(path)

        // Takes the text after the last dot and lowercases it, so "/tmp/photo.JPG" gives "jpg".
        // With no dot, lastIndexOf returns -1 and the whole path is used.
        val extension = path.substring(path.lastIndexOf(".") + 1).lowercase(Locale.getDefault())
        val itemResponseBL = ItemResponseBL(ItemResponseLocalRepository(MyApplication.getAppContext()))
        var itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponseId)

        // With no existing response, a blank visible one is created as the file's parent; its id
        // is read right after createResponse, so that call must set it.
        if (itemResponse == null) {
            itemResponse = ItemResponse()
            itemResponse.setChecklistResponseId(checklistResponseId)
            itemResponse.setItemId(itemId)
            itemResponse.setResponse("")
            itemResponse.setOption(0)
            itemResponse.setVisible(true)
            itemResponseBL.createResponse(itemResponse, ItemBL(ItemLocalRepository(MyApplication.getAppContext())))
        }

        val file = ItemResponseFile()
        file.setItemResponseId(itemResponse.getId())
        file.setItemResponse(itemResponse)
        file.setSize(fileAttach.length())
        file.setAttached(true)
        file.setFromAI(isFromAI)
        // 0 is the default type, and only the png, gif, jpg and jpeg extensions switch it to 2.
        file.setType(0)

        when (extension) {
            "png", "gif", "jpg", "jpeg" -> file.setType(2)
        }

        val itemResponseFileBL = ItemResponseFileBL(ItemResponseFileLocalRepository(MyApplication.getAppContext()))
        file.setLocalFile(path)
        return itemResponseFileBL.createItemResponseFileAndGetId(file)
    }

    override fun generateFileName(checklistResponseId: Int): String {
        // FOLDER_PICTURE is a format pattern filled with the checklist response id, and
        // createOrOpen returns the directory that the unique name is placed in.
        val pictureFolder = String.format(FileUtils.FOLDER_PICTURE, checklistResponseId)
        val fileDir = FileUtils.createOrOpen(pictureFolder)
        val uniqueFileName = ItemResponseFileBL.generateUniqueFileName("image", ".jpg")
        return fileDir.path + File.separator + uniqueFileName
    }

    override fun getPath(uri: Uri): String {
        return FileManagerUtil.getPath(uri)
    }
}
