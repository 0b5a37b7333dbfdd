/*
 * Fills the activity's screen tracker from a provider: create wraps the provider in an injector,
 * and injectMembers pulls one tracker from it per call and hands it to the static
 * injectLogIntercomService, which assigns the field and can also be called directly with a
 * tracker.
 */
package br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities;

import app.analytics2.ScreenTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the screen tracker of StartedOnWebChecklistsActivity from its provider.
 */
public final class StartedOnWebChecklistsActivity_MembersInjector implements MembersInjector<StartedOnWebChecklistsActivity> {
  private final Provider<ScreenTracker> logIntercomServiceProvider;

  public StartedOnWebChecklistsActivity_MembersInjector(Provider<ScreenTracker> logIntercomServiceProvider) {
    this.logIntercomServiceProvider = logIntercomServiceProvider;
  }

  public static MembersInjector<StartedOnWebChecklistsActivity> create(Provider<ScreenTracker> logIntercomServiceProvider) {
    return new StartedOnWebChecklistsActivity_MembersInjector(logIntercomServiceProvider);
  }

  @Override
  public void injectMembers(StartedOnWebChecklistsActivity instance) {
    // The provider is queried on each injection, not once at construction.
    injectLogIntercomService(instance, logIntercomServiceProvider.get());
  }

  public static void injectLogIntercomService(StartedOnWebChecklistsActivity instance, ScreenTracker logIntercomService) {
    // The activity's onResume and onPause read this lateinit field, so it must be assigned before
    // they run.
    instance.logIntercomService = logIntercomService;
  }
}
