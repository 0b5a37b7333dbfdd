/*
 * Builds UpdateSchedulesVM objects that take no arguments. create returns the single factory in
 * InstanceHolder, initialized by the JVM only when first touched, while each get call constructs a
 * new view model.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels;

import dagger.internal.Factory;

public final class UpdateSchedulesVM_Factory implements Factory<UpdateSchedulesVM> {
  @Override
  public UpdateSchedulesVM get() {
    return newInstance();
  }

  public static UpdateSchedulesVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateSchedulesVM newInstance() {
    return new UpdateSchedulesVM();
  }

  private static final class InstanceHolder {
    private static final UpdateSchedulesVM_Factory INSTANCE = new UpdateSchedulesVM_Factory();
  }
}
