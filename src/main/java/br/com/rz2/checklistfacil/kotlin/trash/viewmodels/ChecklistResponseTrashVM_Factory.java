/*
 * Builds ChecklistResponseTrashVM objects that take no arguments. create returns one shared
 * factory kept in InstanceHolder, which the JVM initializes on first access, yet get still
 * constructs a new view model on every call.
 */
package br.com.rz2.checklistfacil.kotlin.trash.viewmodels;

import dagger.internal.Factory;

public final class ChecklistResponseTrashVM_Factory implements Factory<ChecklistResponseTrashVM> {
  @Override
  public ChecklistResponseTrashVM get() {
    return newInstance();
  }

  public static ChecklistResponseTrashVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChecklistResponseTrashVM newInstance() {
    return new ChecklistResponseTrashVM();
  }

  private static final class InstanceHolder {
    private static final ChecklistResponseTrashVM_Factory INSTANCE = new ChecklistResponseTrashVM_Factory();
  }
}
