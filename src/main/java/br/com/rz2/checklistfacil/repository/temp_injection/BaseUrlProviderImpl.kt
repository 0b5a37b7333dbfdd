/*
 * Supplies the base URLs that ApiEndpoints needs, plus dashboard and MQTT URLs, by asking
 * TenantUrlResolver on every property read, so each access returns whatever the resolver gives at
 * that moment.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.utils.TenantUrlResolver
import app.endpoints.ApiEndpoints

class BaseUrlProviderImpl : ApiEndpoints {
    override val baseUrl: String
        get() = TenantUrlResolver.getAppUrl()
    override val baseApiUrl: String
        get() = TenantUrlResolver.getApiUrl()
    /**
     * Only the accounts URL is fixed and does not vary by tenant.
     */
    override val accountsBaseUrl: String
        get() = "https://accounts.app.example"
    override val mediasBaseUrl: String
        get() = TenantUrlResolver.getMediasUrl()
    override val gatewayBaseUrl: String
        get() = TenantUrlResolver.getGatewayUrl()
    override val spaBaseUrl: String
        get() = TenantUrlResolver.getSpaUrl()
    
    val dashboardsUrl: String
        get() = TenantUrlResolver.getDashboardsUrl()
    
    val mqttUrl: String
        get() = TenantUrlResolver.getMqttUrl()
}
