/*
 * Builds UpdateDataVM objects with no constructor arguments: create always returns the one factory
 * held in InstanceHolder, created lazily on first use, and get builds a new view model each time.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels;

import dagger.internal.Factory;

public final class UpdateDataVM_Factory implements Factory<UpdateDataVM> {
  @Override
  public UpdateDataVM get() {
    return newInstance();
  }

  public static UpdateDataVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateDataVM newInstance() {
    return new UpdateDataVM();
  }

  private static final class InstanceHolder {
    private static final UpdateDataVM_Factory INSTANCE = new UpdateDataVM_Factory();
  }
}
