/*
 * Sets UpdateDataActivity's pref field from a provider of UserSessionPreferences, asking the
 * provider anew on every injectMembers call.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.views;

import app.settings.UserSessionPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateDataActivity_MembersInjector implements MembersInjector<UpdateDataActivity> {
    private final Provider<UserSessionPreferences> prefProvider;

    public UpdateDataActivity_MembersInjector(Provider<UserSessionPreferences> prefProvider) {
        this.prefProvider = prefProvider;
    }

    public static MembersInjector<UpdateDataActivity> create(Provider<UserSessionPreferences> prefProvider) {
        return new UpdateDataActivity_MembersInjector(prefProvider);
    }

    /**
     * Assigns the given value directly, with no null check, so callers with an instance already in
     * hand need no provider.
     */
    public static void injectPref(UpdateDataActivity updateDataActivity, UserSessionPreferences pref) {
        updateDataActivity.pref = pref;
    }

    @Override
    public void injectMembers(UpdateDataActivity updateDataActivity) {
        // Whether repeated calls get the same instance depends on how the provider is scoped.
        injectPref(updateDataActivity, this.prefProvider.get());
    }
}
