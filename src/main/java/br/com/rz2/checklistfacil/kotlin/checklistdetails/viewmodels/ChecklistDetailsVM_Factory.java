/*
 * Dependency-free Dagger factory for ChecklistDetailsVM: each get or newInstance call constructs a
 * fresh view model, and create always hands back the single factory instance kept in the nested
 * holder class.
 */
package br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels;

import dagger.internal.Factory;

public final class ChecklistDetailsVM_Factory implements Factory<ChecklistDetailsVM> {
  @Override
  public ChecklistDetailsVM get() {
    return newInstance();
  }

  public static ChecklistDetailsVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChecklistDetailsVM newInstance() {
    return new ChecklistDetailsVM();
  }

  private static final class InstanceHolder {
    private static final ChecklistDetailsVM_Factory INSTANCE = new ChecklistDetailsVM_Factory();
  }
}
