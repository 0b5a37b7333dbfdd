/*
 * Hands out one shared factory via create(), while get() and newInstance() build a new
 * DeleteActionConverter on each call.
 */
package br.com.rz2.checklistfacil.actions.presentation.converters;

import Ng.Factory;

public final class DeleteActionConverter_Factory implements Factory<DeleteActionConverter> {
  @Override
  public DeleteActionConverter get() {
    return newInstance();
  }

  public static DeleteActionConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteActionConverter newInstance() {
    return new DeleteActionConverter();
  }

  /**
   * The JVM loads this holder on the first create() call, so INSTANCE is built once, lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final DeleteActionConverter_Factory INSTANCE = new DeleteActionConverter_Factory();
  }
}
