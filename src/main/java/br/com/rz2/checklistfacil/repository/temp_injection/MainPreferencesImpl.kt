/*
 * Builds the base REST URL by filling its %s slot with a tenant prefix taken from the current
 * session.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.session.SessionRepository
import r6.a_2

class MainPreferencesImpl : a_2 {
    private fun processCompanyTenant(url: String): String {
        return if (SessionRepository.getSession().isCompanyTenant) {
            val companyIdFormatted = String.format("%04d", SessionRepository.getSession().companyId)
            url.replace("%s", "$companyIdFormatted-")
        } else {
            url.replace("%s", "")
        }
    }
    override fun getBaseUrlRestNovo(): String? {
        return processCompanyTenant("https://%sapp.service.example")
    }
}
