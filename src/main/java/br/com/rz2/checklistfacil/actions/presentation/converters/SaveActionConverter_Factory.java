/*
 * Supplies SaveActionConverter objects: create() returns one shared factory, and get() builds a
 * new converter on each call via newInstance().
 */
package br.com.rz2.checklistfacil.actions.presentation.converters;

import Ng.Factory;

public final class SaveActionConverter_Factory implements Factory<SaveActionConverter> {
  @Override
  public SaveActionConverter get() {
    return newInstance();
  }

  public static SaveActionConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaveActionConverter newInstance() {
    return new SaveActionConverter();
  }

  /**
   * Initialized on the first create() call, giving one lazily built, thread-safe INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SaveActionConverter_Factory INSTANCE = new SaveActionConverter_Factory();
  }
}
