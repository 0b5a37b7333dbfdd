package app.work.query

import androidx.work.WorkInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Emits the WorkInfo list for a tag, converted on the given dispatcher and repeated only when the
 * converted list changes.
 */
fun WorkSpecDao.workInfosByTag(
    dispatcher: CoroutineDispatcher,
    tag: String,
): Flow<List<WorkInfo>> = workInfoPojosFlow(tag).dedup(dispatcher)

// Converts each row to a WorkInfo and skips emissions equal to the previous one.
fun Flow<List<WorkSpec.WorkInfoPojo>>.dedup(dispatcher: CoroutineDispatcher): Flow<List<WorkInfo>> =
    map { pojos -> pojos.map { it.toWorkInfo() } }.distinctUntilChanged().flowOn(dispatcher)
