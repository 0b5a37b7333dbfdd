/*
 * Dagger factory returning a fresh SaveActionConverter from each get() and a single shared factory
 * from create().
 */
package br.com.rz2.checklistfacil.features.actions.presentation.converters;

import dagger.internal.Factory;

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
   * The shared factory is built once, when create() first loads this holder.
   */
  private static final class InstanceHolder {
    static final SaveActionConverter_Factory INSTANCE = new SaveActionConverter_Factory();
  }
}
