package br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities;

import app.analytics2.ScreenTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the screen tracker of CalmeVexChecklistsActivity from its provider.
 */
public final class CalmeVexChecklistsActivity_MembersInjector implements MembersInjector<CalmeVexChecklistsActivity> {
  private final Provider<ScreenTracker> logIntercomServiceProvider;

  public CalmeVexChecklistsActivity_MembersInjector(Provider<ScreenTracker> logIntercomServiceProvider) {
    this.logIntercomServiceProvider = logIntercomServiceProvider;
  }

  public static MembersInjector<CalmeVexChecklistsActivity> create(Provider<ScreenTracker> logIntercomServiceProvider) {
    return new CalmeVexChecklistsActivity_MembersInjector(logIntercomServiceProvider);
  }

  @Override
  public void injectMembers(CalmeVexChecklistsActivity instance) {
    injectLogIntercomService(instance, logIntercomServiceProvider.get());
  }

  public static void injectLogIntercomService(CalmeVexChecklistsActivity instance, ScreenTracker logIntercomService) {
    instance.logIntercomService = logIntercomService;
  }
}
