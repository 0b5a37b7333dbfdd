/*
 * Supplies UserConfigViewModel instances to Dagger. On each get() it pulls a UserConfigRepository
 * from the provider and passes it to the view model constructor through newInstance.
 */
package br.com.rz2.checklistfacil.session.config.presentation;

import dagger.internal.Factory;

import br.com.rz2.checklistfacil.session.config.data.UserConfigRepository;

import javax.inject.Provider;

public final class UserConfigViewModel_Factory implements Factory<UserConfigViewModel> {
  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  public UserConfigViewModel_Factory(
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
  }

  @Override
  public UserConfigViewModel get() {
    // Because the repository is resolved inside get(), each view model receives whatever the
    // provider returns at that moment, either shared or fresh depending on how it is scoped.
    return newInstance(userConfigRepositoryProvider.get());
  }

  public static UserConfigViewModel_Factory create(
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    return new UserConfigViewModel_Factory(userConfigRepositoryProvider);
  }

  public static UserConfigViewModel newInstance(UserConfigRepository userConfigRepository) {
    return new UserConfigViewModel(userConfigRepository);
  }
}
