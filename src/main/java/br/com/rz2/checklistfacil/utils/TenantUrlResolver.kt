/*
 * Resolves service endpoints for the signed-in tenant: each public getter asks getTenantUrl for
 * one key of the session's tenantsUrls JSON and falls back to a fixed default when that key is
 * missing, empty or unreadable. The path and v2 helpers build on those base URLs, and the action
 * manager and devices URLs build on getSpaUrl, so a tenant spaUrl moves them too.
 */
package br.com.rz2.checklistfacil.utils

import br.com.rz2.checklistfacil.session.SessionRepository

import org.json.JSONObject

object TenantUrlResolver {

    @JvmStatic
    fun getActionManagerUrl(): String {
        return "${getSpaUrl()}/mobile-actions/board"
    }

    @JvmStatic
    fun getApiUrl(): String {
        return getTenantUrl("apiUrl")
                ?: "https://api.service.example"
    }

    @JvmStatic
    fun getApiUrlWithPath(path: String): String {
        val baseApiUrl = getApiUrl()
        // Adds a slash only when it is missing: a base ending in .../api plus path users gives
        // .../api/users; the path itself is appended unchanged.
        val formatedBaseApiUrl = if (baseApiUrl.endsWith("/")) baseApiUrl else "$baseApiUrl/"

        return formatedBaseApiUrl + path
    }

    @JvmStatic
    fun getAppUrl(): String {
        return getTenantUrl("appUrl")
                ?: "https://app.service.example"
    }

    @JvmStatic
    fun getAppUrlWithPath(path: String): String {
        val baseAppUrl = getAppUrl()
        val formatedBaseAppUrl = if (baseAppUrl.endsWith("/")) baseAppUrl else "$baseAppUrl/"

        return formatedBaseAppUrl + path
    }

    @JvmStatic
    fun getAppV2Url(): String {
        // The result always ends in api/mobile/v2/, whether built on the tenant appUrl or the
        // default.
        return getTenantUrl("appUrl")?.let {
            val baseUrl = if (it.endsWith("/")) it else "$it/"
            "${baseUrl}api/mobile/v2/"
        } ?: "https://app.service.example/api/mobile/v2/"
    }

    private fun getCurrentSessionUrlsJson(): String? {
        // Reloads the active session before each read, so every lookup sees the current session's
        // URLs.
        SessionRepository.loadActiveSession()
        return SessionRepository.getSession().tenantsUrls
    }

    @JvmStatic
    fun getDashboardsUrl(): String {
        return getTenantUrl("dashboardsUrl")
                ?: "https://dashboards.service.example"
    }

    @JvmStatic
    fun getDevicesUrl(): String {
        return "${getSpaUrl()}/mobile-sensors/devices"
    }

    @JvmStatic
    fun getGatewayUrl(): String {
        return getTenantUrl("gatewayUrl") ?: "https://mobile-gateway.service.example"
    }

    @JvmStatic
    fun getMediasUrl(): String {
        return getTenantUrl("mediasUrl") ?: "https://media.service.example"
    }

    @JvmStatic
    fun getMqttUrl(): String {
        return getTenantUrl("mqttUrl") ?: "ssl://broker.service.example:8883"
    }

    @JvmStatic
    fun getSpaUrl(): String {
        return getTenantUrl("spaUrl") ?: "https://spa.service.example"
    }

    @JvmStatic
    private fun getTenantUrl(key: String): String? {
        return try {
            val tenantsUrlsJson = getCurrentSessionUrlsJson()
            if (tenantsUrlsJson.isNullOrEmpty()) return null

            val jsonObject = JSONObject(tenantsUrlsJson)
            // optString gives an empty string for an absent key, which takeIf turns into null so
            // the caller's default applies; any parse or session error also yields null.
            jsonObject.optString(key).takeIf { it.isNotEmpty() }
        } catch (_: Exception) {
            null
        }
    }

    @JvmStatic
    fun getUpdateUrl(): String {
        return getTenantUrl("updateUrl") ?: "https://mobile-update.service.example"
    }
}
