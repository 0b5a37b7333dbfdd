package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.entity.ItemFile
import app.checklist.item.ItemFile as ItemFile2

/**
 * Maps a stored item file to the model the checklist screens use; the int id widens to Long.
 */
fun ItemFile.convert(): ItemFile2 = ItemFile2(
    id = id.toLong(),
    name = name,
    localFile = localFile,
    label = label,
    type = type,
    createdDate = createdDate,
    path = path,
    itemId = itemId,
)
