/*
 * Supplies ItemResponseOptionValidationFactoryImpl objects through one shared, dependency-free
 * factory; every get() constructs a new implementation.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.factory;

import dagger.internal.Factory;

public final class ItemResponseOptionValidationFactoryImpl_Factory implements Factory<ItemResponseOptionValidationFactoryImpl> {
  @Override
  public ItemResponseOptionValidationFactoryImpl get() {
    return newInstance();
  }

  public static ItemResponseOptionValidationFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItemResponseOptionValidationFactoryImpl newInstance() {
    return new ItemResponseOptionValidationFactoryImpl();
  }

  /**
   * The JVM initialises this nested holder only when create() first reads INSTANCE, so the single
   * factory is built lazily and only once, even under concurrent first calls.
   */
  private static final class InstanceHolder {
    static final ItemResponseOptionValidationFactoryImpl_Factory INSTANCE = new ItemResponseOptionValidationFactoryImpl_Factory();
  }
}
