/*
 * Fills the screen tracker of the analysis activity. injectMembers asks the provider for a tracker
 * and writes it through the static injectLogIntercomService, which can also be called directly
 * with a tracker in hand.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.presentation.ui.compose;

import app.analytics2.ScreenTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the screen tracker of ChecklistAnalysisComponentActivity from its provider.
 */
public final class ChecklistAnalysisComponentActivity_MembersInjector implements MembersInjector<ChecklistAnalysisComponentActivity> {
  private final Provider<ScreenTracker> logIntercomServiceProvider;

  public ChecklistAnalysisComponentActivity_MembersInjector(Provider<ScreenTracker> logIntercomServiceProvider) {
    this.logIntercomServiceProvider = logIntercomServiceProvider;
  }

  public static MembersInjector<ChecklistAnalysisComponentActivity> create(Provider<ScreenTracker> logIntercomServiceProvider) {
    return new ChecklistAnalysisComponentActivity_MembersInjector(logIntercomServiceProvider);
  }

  @Override
  public void injectMembers(ChecklistAnalysisComponentActivity instance) {
    // A tracker is taken from the provider on each injection, so the provider's scope decides
    // whether instances are shared.
    injectLogIntercomService(instance, logIntercomServiceProvider.get());
  }

  public static void injectLogIntercomService(ChecklistAnalysisComponentActivity instance, ScreenTracker logIntercomService) {
    instance.logIntercomService = logIntercomService;
  }
}
