/*
 * Supplies the API endpoint configuration as a new BaseUrlProviderImpl on each call.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import app.endpoints.ApiEndpoints

class PreferencesModule {
    fun provideMainPreferences(): ApiEndpoints {
        return BaseUrlProviderImpl()
    }
}
