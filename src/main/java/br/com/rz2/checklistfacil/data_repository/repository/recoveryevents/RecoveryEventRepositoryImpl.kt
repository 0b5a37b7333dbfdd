/*
 * Keeps recovery events and their objects in the device database and links them to the remote
 * source. Lists fetched with checkRecoveryFiles are stored by save, which skips entries with no
 * realtime database id or already held locally under it. Each new entry becomes an event row with
 * status false plus one child row per object. getRecoveryFilesListToProcess later rebuilds the
 * events ready to process with their waiting objects, and updateRecoveryObjectSuccess changes one
 * object's status once it is handled. Every public method returns a cold flow, so database work
 * runs only on collection.
 */
package br.com.rz2.checklistfacil.data_repository.repository.recoveryevents

import recoveryevents.RecoveryEventRepository
import app.cache.recovery.RecoveryEvent
import app.cache.recovery.RecoveryEventObject
import app.cache.recovery.RecoveryFiles
import app.cache.recovery.RecoveryObject
import app.session.SessionSettings
import br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents.LocalRecoveryEventDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents.LocalRecoveryEventObjectDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.recoveryevents.RemoteRecoveryEventDataSource
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import enums.EventType
import app.cache.recovery.RecoveryEventObjectStatus

/***************
 * Responsável por gerenciar os arquivos de recuperação na base local do dispositivo
 ********************************************************************************************************************************/
class RecoveryEventRepositoryImpl(
    private val localRecoveryEventDataSource: LocalRecoveryEventDataSource,
    private val localRecoveryEventObjectDataSource: LocalRecoveryEventObjectDataSource,
    private val remoteRecoveryEventDataSource: RemoteRecoveryEventDataSource,
    private val sessionRepository: SessionSettings,
) : RecoveryEventRepository {


    // Converte os objetos do evento em objetos de recuperação, mantendo apenas os que estão aguardando
    private fun convertListToRecoveryObjects(objectList: List<RecoveryEventObject>?): List<RecoveryObject> {
        val list = mutableListOf<RecoveryObject>()
        objectList?.forEach {
            list.add(
                RecoveryObject(
                    id = it.id.toString().toLong(),
                    recoveryEventId = it.recoveryEventId,
                    data = it.data,
                    recoveryEventObjectStatus = it.recoveryEventObjectStatus
                )
            )
        }

        // The filter keeps only WAITING objects. A null or empty input yields an empty list, never
        // null.
        return list.filter { it.recoveryEventObjectStatus == RecoveryEventObjectStatus.WAITING.value }.toList()
    }

    // Salva o evento de recuperação do objeto específico do Database local do Dispositivo
    private fun saveRecoveryEvent(recoveryEvent: RecoveryEvent): Long {
        return localRecoveryEventDataSource.save(recoveryEvent)
    }

    // Salva um objeto para recuperação/sincronização no Database local do Dispositivo
    private fun saveRecoveryEventObjects(foreignId: Long, objects: List<RecoveryObject>?) {
        // A null list saves nothing. Each object gets a new row linked to the event, without
        // copying its own id.
        objects?.forEach {
            localRecoveryEventObjectDataSource.save(
                RecoveryEventObject(
                    recoveryEventId = foreignId,
                    data = it.data,
                    recoveryEventObjectStatus = it.recoveryEventObjectStatus,
                )
            )
        }
    }

    // Salva a lista de arquivos não sincronizados localmente
    private fun saveRecoveryFilesList(list: List<RecoveryFiles>): Boolean {
        var result = true
        list.forEach {
            val realTimeDatabaseId = it.realTimeDatabaseId
            realTimeDatabaseId?.let { realTimeDbId ->
                if (localRecoveryEventDataSource.getByRealTimeDatabaseId(realTimeDbId) == null) {
                    // New events start with status false and no update date. The returned row id
                    // becomes the foreign key for the objects saved next.
                    val recoveryEvent = saveRecoveryEvent(
                        recoveryEvent = RecoveryEvent(
                            eventType = EventType.RECOVERY_FILES.value,
                            status = false,
                            createdAt = Date(),
                            updatedAt = null,
                            realtimeDatabaseId = realTimeDbId
                        )
                    )
                    saveRecoveryEventObjects(foreignId = recoveryEvent, objects = it.objects)
                }
            }
        }

        return result
    }

    // Verifica eventos de recuperação de arquivos não sincronizados do servidor remoto
    override fun checkEvents(): Flow<Boolean> {
        return remoteRecoveryEventDataSource.checkEvents()
    }

    // Verifica eventos de recuperação de arquivos não sincronizados do servidor remoto
    override fun checkRecoveryFiles(): Flow<List<RecoveryFiles>> {
        return flow {
            // The current user id is read once before the remote source is asked for that user's
            // files, and each remote list is re-emitted unchanged.
            val userId = sessionRepository.userId.first()

            remoteRecoveryEventDataSource.checkRecoveryFiles(
                userId = userId.toString()
            ).collect {
                emit(
                    it
                )
            }
        }
    }

    // Salva os arquivos não sincronizados a partir do servidor remoto
    override fun save(list: List<RecoveryFiles>): Flow<Boolean> {
        return flow {
            // The whole list is written only when the flow is collected, and the single emitted
            // value is saveRecoveryFilesList's result.
            emit(saveRecoveryFilesList(list = list))
        }
    }

    // Obtém a lista de eventos de recuperação de arquivos local do Database local do Dispositivo
    override fun getRecoveryFilesListToProcess(): Flow<List<RecoveryFiles>> {
        return flow {
            val recoveryFilesToProcess = mutableListOf<RecoveryFiles>()
            // A null result from the local source gives an empty list. For each ready event, its
            // waiting objects are loaded by event id and then filtered again to WAITING.
            localRecoveryEventDataSource.getReadyToProcess()?.forEach {
                val recoveryObjects = localRecoveryEventObjectDataSource.getByRecoveryEventIdAndWaiting(recoveryEventId = it.id.toString().toLong())
                recoveryFilesToProcess.add(
                    RecoveryFiles(
                        id = it.id.toString().toLong(),
                        realTimeDatabaseId = it.realtimeDatabaseId,
                        date = it.createdAt,
                        objects = convertListToRecoveryObjects(objectList = recoveryObjects),
                    )
                )
            }

            emit(recoveryFilesToProcess.toList())
        }
    }

    // Atualiza o status do objeto a ser recuperado (Sincronizado ou não sincronizado)
    override fun updateRecoveryObjectSuccess(
        recoveryObjectId: Long,
        recoveryEventObjectStatus: RecoveryEventObjectStatus
    ): Flow<Boolean> {
        return flow {
            // Emits false when no object has this id. Otherwise it writes a copy with only the
            // status changed and emits true.
            val recoveryEventObject = localRecoveryEventObjectDataSource.getById(id = recoveryObjectId)
            recoveryEventObject?.let {
                localRecoveryEventObjectDataSource.update(
                    recoveryEventObject.copy(
                        recoveryEventObjectStatus = recoveryEventObjectStatus.value
                    )
                )

                emit(true)
            } ?: run {
                emit(false)
            }
        }
    }
}
