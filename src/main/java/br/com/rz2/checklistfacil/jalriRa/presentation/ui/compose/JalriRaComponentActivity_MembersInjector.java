package br.com.rz2.checklistfacil.jalriRa.presentation.ui.compose;

import app.analytics2.ScreenTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the screen tracker of JalriRaComponentActivity from its provider.
 */
public final class JalriRaComponentActivity_MembersInjector implements MembersInjector<JalriRaComponentActivity> {
  private final Provider<ScreenTracker> logIntercomServiceProvider;

  public JalriRaComponentActivity_MembersInjector(Provider<ScreenTracker> logIntercomServiceProvider) {
    this.logIntercomServiceProvider = logIntercomServiceProvider;
  }

  public static MembersInjector<JalriRaComponentActivity> create(Provider<ScreenTracker> logIntercomServiceProvider) {
    return new JalriRaComponentActivity_MembersInjector(logIntercomServiceProvider);
  }

  @Override
  public void injectMembers(JalriRaComponentActivity instance) {
    injectLogIntercomService(instance, logIntercomServiceProvider.get());
  }

  public static void injectLogIntercomService(JalriRaComponentActivity instance, ScreenTracker logIntercomService) {
    instance.logIntercomService = logIntercomService;
  }
}
