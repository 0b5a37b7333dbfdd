/*
 * Fills the screen tracker of the activity for checklists continued on the web. injectMembers asks
 * the provider for a tracker and writes it through the static injectLogIntercomService, which can
 * also be called with a given tracker.
 */
package br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities;

import app.analytics2.ScreenTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the screen tracker of ContinuedOnWebChecklistsActivity from its provider.
 */
public final class ContinuedOnWebChecklistsActivity_MembersInjector implements MembersInjector<ContinuedOnWebChecklistsActivity> {
  private final Provider<ScreenTracker> logIntercomServiceProvider;

  public ContinuedOnWebChecklistsActivity_MembersInjector(Provider<ScreenTracker> logIntercomServiceProvider) {
    this.logIntercomServiceProvider = logIntercomServiceProvider;
  }

  public static MembersInjector<ContinuedOnWebChecklistsActivity> create(Provider<ScreenTracker> logIntercomServiceProvider) {
    return new ContinuedOnWebChecklistsActivity_MembersInjector(logIntercomServiceProvider);
  }

  @Override
  public void injectMembers(ContinuedOnWebChecklistsActivity instance) {
    // A tracker is taken from the provider on each injection, so the provider's scope decides
    // whether instances are shared.
    injectLogIntercomService(instance, logIntercomServiceProvider.get());
  }

  public static void injectLogIntercomService(ContinuedOnWebChecklistsActivity instance, ScreenTracker logIntercomService) {
    instance.logIntercomService = logIntercomService;
  }
}
