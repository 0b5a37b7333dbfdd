/*
 * Emits one banner model for the more menu, or null as soon as any check fails, in this order:
 * network connection, admin session, feature flag, a non-empty JSON config and text for the device
 * language. The feature flags are refreshed for the login environment before the flag and its
 * config are read. The message comes from that config, while the title and button label come from
 * string resources. Every path emits exactly once and then ends the flow.
 */
package app.moremenu

import android.content.Context
import app.menu.RetrospectiveBannerUiModel
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.Preferences
import growthbook.FeatureFlags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import location3.ConnectivityChecker
import org.json.JSONObject
import java.util.Locale

class RetrospectiveBannerUseCase(private val context: Context) {
    /**
     * Reads a JSON object keyed by language code, for example {"pt":"Olá","en":"Hi"} gives "Olá"
     * on a pt-BR device and "Hi" on a French one; a missing key gives null.
     */
    private fun selectLanguageText(json: String): String? {
        return try {
            val jsonObject = JSONObject(json)
            val language = Locale.getDefault().language

            // Portuguese and Spanish locales get their own text, any other locale gets the English one
            when {
                language.startsWith("pt") -> jsonObject.optString("pt", null)
                language.startsWith("es") -> jsonObject.optString("es", null)
                else -> jsonObject.optString("en", null)
            }
        } catch (e: Exception) {
            // Input that is not a JSON object gives null, which the caller treats like a missing
            // key.
            null
        }
    }

    operator fun invoke(): Flow<RetrospectiveBannerUiModel?> = flow{

        if(!ConnectivityChecker.isConnected()) {
            emit(null)
            return@flow
        }

        if (!SessionRepository.getSession().isAdmin()){
            emit(null)
            return@flow
        }
        val featureFlagsKey = "feat_clf28205_retrospectiva_app"
        // Runs before either flag read, so both reads follow this refresh.
        FeatureFlags.refresh(Preferences.getLoginEnvironment())

        val isActive = FeatureFlags.isFeatureEnabled(featureFlagsKey, false)
        if (!isActive) {
            emit(null)
            return@flow
        }

        val configString = FeatureFlags.getStringFeature(
            "param_clf28205_retrospectiva_app",
            ""
        )
        if(configString.isEmpty()) {
            emit(null)
            return@flow
        }

        val bodyText = selectLanguageText(configString)
        // A parse failure, a missing language key and an empty string all hide the banner.
        if (bodyText.isNullOrEmpty()) {
            emit(null)
            return@flow
        }

        val bannerText = context.getString(R.string.checklist_facil_moremenu_banner_title)
        val buttonText = context.getString(R.string.checklist_facil_moremenu_banner_action)

        emit(
            RetrospectiveBannerUiModel(
                title = bannerText,
                cta = buttonText,
                message = bodyText
            )
        )

    }
}
