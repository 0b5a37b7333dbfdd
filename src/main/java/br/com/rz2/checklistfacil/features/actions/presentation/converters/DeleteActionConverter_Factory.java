/*
 * Dagger factory that builds a new DeleteActionConverter on every get(), while create() returns
 * one shared factory instance.
 */
package br.com.rz2.checklistfacil.features.actions.presentation.converters;

import dagger.internal.Factory;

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
   * The JVM initializes this holder once, on the first create() call, so there is a single
   * factory.
   */
  private static final class InstanceHolder {
    static final DeleteActionConverter_Factory INSTANCE = new DeleteActionConverter_Factory();
  }
}
