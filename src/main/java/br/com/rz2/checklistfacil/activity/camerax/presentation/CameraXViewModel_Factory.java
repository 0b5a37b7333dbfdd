/*
 * Dagger Factory that builds a new CameraXViewModel on every get() call. create() returns one
 * shared factory, held in a nested class that the JVM initializes on first access.
 */
package br.com.rz2.checklistfacil.activity.camerax.presentation;

import dagger.internal.Factory;

public final class CameraXViewModel_Factory implements Factory<CameraXViewModel> {
  @Override
  public CameraXViewModel get() {
    return newInstance();
  }

  public static CameraXViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraXViewModel newInstance() {
    return new CameraXViewModel();
  }

  private static final class InstanceHolder {
    private static final CameraXViewModel_Factory INSTANCE = new CameraXViewModel_Factory();
  }
}
