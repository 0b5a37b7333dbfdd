/*
 * Runs an item-validation emptiness check off the main thread and hands the Boolean back on the
 * main dispatcher. The check goes through a replaceable ValidationProvider, whose default builds
 * its own repository and business-logic objects. The provider and both dispatchers are mutable
 * properties, so anything set on them before checkAsync is called is what that call uses.
 */
package br.com.rz2.checklistfacil.utils

import android.content.Context
import android.util.Log
import br.com.rz2.checklistfacil.businessLogic.ItemValidationBL
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository
import java.sql.SQLException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ItemValidationCheckerAsync {

    private const val TAG = "ItemValidationChecker"

    fun interface ValidationProvider {
        @Throws(SQLException::class)
        fun isItemValidationEmpty(context: Context): Boolean
    }

    private class DefaultValidationProvider : ValidationProvider {
        @Throws(SQLException::class)
        override fun isItemValidationEmpty(context: Context): Boolean {
            // A new repository and business-logic pair is built on every check; nothing is cached
            // between calls.
            val repository = ItemValidationLocalRepository(context)
            val businessLogic = ItemValidationBL(repository)
            return businessLogic.isItemValidationEmpty
        }
    }

    @JvmStatic
    var validationProvider: ValidationProvider = DefaultValidationProvider()

    @JvmStatic
    var ioDispatcher: CoroutineContext = Dispatchers.IO

    @JvmStatic
    var mainDispatcher: CoroutineContext = Dispatchers.Main

    // ----- API pública -----

    /**
     * Executa a verificação de forma assíncrona e entrega o resultado via [onResult] na thread principal.
     * @param context Contexto usado para acesso a banco/repositórios.
     */
    @JvmStatic
    fun checkAsync(
        context: Context,
        onResult: (Boolean) -> Unit,
    ) {
        // Each call creates its own scope on ioDispatcher, so concurrent calls run independently.
        CoroutineScope(ioDispatcher).launch {
            try {
                val isEmpty = validationProvider.isItemValidationEmpty(context)
                // The callback runs before the debug log, so the log line appears only after
                // onResult returns.
                withContext(mainDispatcher) { onResult(isEmpty) }
                Log.d(TAG, "Validação concluída: isEmpty=$isEmpty")
            } catch (e: SQLException) {
                Log.e(TAG, "Erro ao verificar validação", e)
                withContext(mainDispatcher) { onResult(false) }
            }
        }
    }
}
