/*
 * Supplies a GrowthBook SDK for feature lookups. It returns the instance held by GrowthBookHandler
 * when one is present, and otherwise builds and initializes a new one. Targeting attributes come
 * from the session settings, and the client key is chosen by the login environment stored in
 * shared preferences.
 */
package br.com.rz2.checklistfacil.domain.growthbook

import android.content.Context
import app.session.SessionSettings
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler
import com.sdk.growthbook.GBSDKBuilder
import com.sdk.growthbook.GrowthBookSDK
import com.sdk.growthbook.Network.DefaultGBNetworkClient
import kotlinx.coroutines.flow.first

class GrowthBookProviderImpl(
    private val sessionRepository: SessionSettings,
    private val context: Context
) : GrowthBookProvider {

    private val TAG = "GrowthBook Providers"

    private val PREFERENCES_FILE = "PREFERENCES_FILE"
    private val KEY_LOGIN_ENVIRONMENT = "LOGIN_ENVIRONMENT"

    /**
     * Read again on every access. A missing key yields 0, which selects the production key.
     */
    private val loginEnvironment: Int
        get() =
            context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE).getInt(
                KEY_LOGIN_ENVIRONMENT,
                0
            )

    internal val GROWTH_BOOK_CLIENT_DEBUG_KEY = "YOUR_GROWTHBOOK_DEBUG_CLIENT_KEY"
    internal val GROWTH_BOOK_CLIENT_PROD_KEY = "YOUR_GROWTHBOOK_PROD_CLIENT_KEY" // production
    private val GROWTH_BOOK_API_HOST = "https://gb-proxy.example/"

    override suspend fun buildGrowthBookSDK(): GrowthBookSDK {
        return GrowthBookHandler.gb ?: run {

            // Suspends until the userId flow emits, and takes only its first value.
            val userIdFlow = sessionRepository.userId.first()

            // Attribute values are read once here, when the SDK is built.
            val attributes: HashMap<String, Any> = hashMapOf(
                "userId" to userIdFlow,

                "companyId" to sessionRepository.companyId,
                "loggedIn" to true,
                "isAdmin" to sessionRepository.isUserAdmin(),
                "planId" to sessionRepository.planId

            )

            // Environment 0 is production
            val gb = GBSDKBuilder(
                attributes = attributes,
                apiKey = if (loginEnvironment == 0) GROWTH_BOOK_CLIENT_PROD_KEY else GROWTH_BOOK_CLIENT_DEBUG_KEY,
                hostURL = GROWTH_BOOK_API_HOST,
                trackingCallback = { _, _ -> },
                networkDispatcher = DefaultGBNetworkClient()
            )
                .initialize()

            // Returns from buildGrowthBookSDK itself, not just from the run block.
            return gb

        }
    }
}
