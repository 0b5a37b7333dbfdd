package app.util

import androidx.activity.BackEventCompat
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Executa o bloco [onBack] quando o usuário realiza o gesto de voltar (botão de voltar
 * ou swipe de borda), mas somente quando [enabled] seja true.
 *
 * @param enabled desabilita manualmente o handler sem remover o bloco de composição.
 * @param onBack  ação suspensa que recebe o progresso do gesto de voltar.
 */
@Composable
fun PredictiveBackHandler(enabled: Boolean = true, onBack: suspend (progress: Flow<BackEventCompat>) -> Unit) {
    // Delegates to the library handler of the same name; the fully qualified call is needed
    // because this wrapper's own name would otherwise resolve to itself.
    androidx.activity.compose.PredictiveBackHandler(enabled = enabled, onBack = onBack)
}

/**
 * Return a random UUID in String.
 */
fun randomUuid(): String = UUID.randomUUID().toString()
