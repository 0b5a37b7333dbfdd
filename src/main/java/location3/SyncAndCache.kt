/*
 * Returns a cold flow: each collection optionally fetches remote items and saves them locally,
 * then emits the local source's lists.
 */
package location3

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

fun <R : Any, T : Any> syncAndCache(
    shouldSync: Boolean,
    remote: suspend () -> List<R>,
    saveToLocal: suspend (List<R>) -> Unit,
    local: () -> Flow<List<T>>,
): Flow<List<T>> = flow {
    if (shouldSync) {
        try {
            val remoteList = remote()
            saveToLocal(remoteList)
        } catch (e: Exception) {
            Log.e("syncAndCache", "Erro ao sincronizar: ${e.message}", e)
        }
    }
    emitAll(local())
}
