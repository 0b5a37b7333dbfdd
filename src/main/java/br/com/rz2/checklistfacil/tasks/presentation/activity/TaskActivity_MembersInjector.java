/*
 * Sets the fileManagerNavigator field of a TaskActivity for Dagger. injectMembers takes a
 * navigator from the held provider and passes it to the static setter, which callers may also use
 * to assign a navigator directly.
 */
package br.com.rz2.checklistfacil.tasks.presentation.activity;

import dagger.MembersInjector;

import filemanager.FileManagerNavigator;

import javax.inject.Provider;

public final class TaskActivity_MembersInjector implements MembersInjector<TaskActivity> {
  private final Provider<FileManagerNavigator> fileManagerNavigatorProvider;

  public TaskActivity_MembersInjector(
      Provider<FileManagerNavigator> fileManagerNavigatorProvider) {
    this.fileManagerNavigatorProvider = fileManagerNavigatorProvider;
  }

  public static MembersInjector<TaskActivity> create(
      Provider<FileManagerNavigator> fileManagerNavigatorProvider) {
    return new TaskActivity_MembersInjector(fileManagerNavigatorProvider);
  }

  @Override
  public void injectMembers(TaskActivity instance) {
    // get() runs on every injection, so injecting twice may assign a different navigator,
    // depending on how the provider is scoped.
    injectFileManagerNavigator(instance, fileManagerNavigatorProvider.get());
  }

  public static void injectFileManagerNavigator(TaskActivity instance,
      FileManagerNavigator fileManagerNavigator) {
    instance.fileManagerNavigator = fileManagerNavigator;
  }
}
