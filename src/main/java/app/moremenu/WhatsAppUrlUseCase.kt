/*
 * Builds one WhatsAppMessageModel from the session email and a help-center phone number read from
 * Firebase Remote Config under HELP_CENTER_WHATSAPP_KEY. The model is emitted once per collection,
 * with the work moved to the IO dispatcher.
 */
package app.moremenu

import app.session.SessionSettings
import br.com.rz2.checklistfacil.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import menu.model.WhatsAppMessageModel

class WhatsAppUrlUseCase(
    private val sessionRepository: SessionSettings,
) : UseCase {

    override suspend operator fun invoke(): Flow<WhatsAppMessageModel> {
        return flow {

            val userEmail = sessionRepository.email
            val remoteConfig = Firebase.remoteConfig

            // getString returns the currently activated value without fetching, so the number is
            // whatever config the app last activated, or the default.
            val whatsAppHelp = remoteConfig.getString(HELP_CENTER_WHATSAPP_KEY)

            val whatsAppMessage = WhatsAppMessageModel(
                message = R.string.whatsapp_message,
                phoneNumber = whatsAppHelp,
                email = userEmail,
            )

            emit(whatsAppMessage)
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        const val HELP_CENTER_WHATSAPP_KEY = "whatsapp_help_center"
    }
}
