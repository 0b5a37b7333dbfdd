/*
 * Dagger factory for the converter, which has no dependencies. create() returns one shared
 * factory, held in a holder class the JVM loads on first use, while every get() builds a new
 * converter.
 */
package br.com.rz2.checklistfacil.features.actions.presentation.converters;

import dagger.internal.Factory;

public final class GetActionFilesCountConverter_Factory implements Factory<GetActionFilesCountConverter> {
  @Override
  public GetActionFilesCountConverter get() {
    return newInstance();
  }

  public static GetActionFilesCountConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetActionFilesCountConverter newInstance() {
    return new GetActionFilesCountConverter();
  }

  private static final class InstanceHolder {
    static final GetActionFilesCountConverter_Factory INSTANCE = new GetActionFilesCountConverter_Factory();
  }
}
