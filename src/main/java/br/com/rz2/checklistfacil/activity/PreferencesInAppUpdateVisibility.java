/*
 * Receives the in-app update service's visibility decision and saves it through Preferences as the
 * flag for whether an in-app update is available.
 */
package br.com.rz2.checklistfacil.activity;

import br.com.rz2.checklistfacil.kotlin.inappupdate.services.MainInAppUpdateService;
import br.com.rz2.checklistfacil.utils.Preferences;

public final class PreferencesInAppUpdateVisibility implements MainInAppUpdateService.InAppUpdateVisibility {
    @Override
    public final void canShow(boolean show) {
        Preferences.setAvailableInAppUpdate(show);
    }
}
