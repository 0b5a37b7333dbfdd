package br.com.rz2.checklistfacil.kotlin.updatedata.views;

import Ag.b_2;

import ki.a_2;

/**
 * Sets the pref field, reading the provider on every injectMembers call rather than once at
 * construction.
 */
public final class UpdateDataActivity_MembersInjector implements b_2 {
    private final a_2 prefProvider;

    public UpdateDataActivity_MembersInjector(a_2 prefProvider) {
        this.prefProvider = prefProvider;
    }

    public static b_2 create(a_2 prefProvider) {
        return new UpdateDataActivity_MembersInjector(prefProvider);
    }

    public static void injectPref(UpdateDataActivity updateDataActivity, N7.b_2 pref) {
        updateDataActivity.pref = pref;
    }

    @Override // Ag.b_2
    public void injectMembers(Object instance) {
        injectMembers((UpdateDataActivity) instance);
    }

    public void injectMembers(UpdateDataActivity updateDataActivity) {
        injectPref(updateDataActivity, (N7.b_2) this.prefProvider.get());
    }
}
