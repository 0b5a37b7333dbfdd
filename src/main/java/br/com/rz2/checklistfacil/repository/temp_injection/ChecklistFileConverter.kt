package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.entity.ChecklistFile
import app.cache.checklist.ChecklistFile as ChecklistFile2

/**
 * Maps a stored file of a checklist to the model the file screens use, with its checklist; the
 * int id widens to Long.
 */
fun ChecklistFile.convert(): ChecklistFile2 = ChecklistFile2(
    id = id.toLong(),
    name = name,
    localFile = localFile,
    label = label,
    type = type,
    createdDate = createdDate,
    path = path,
    checklist = checklist.convert(),
    realName = realName,
)
