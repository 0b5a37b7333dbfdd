/*
 * Supplies GetActionFilesCountConverter instances through a single shared factory; the converters
 * are never cached, so each get() returns a distinct object.
 */
package br.com.rz2.checklistfacil.actions.presentation.converters;

import Ng.Factory;

public final class GetActionFilesCountConverter_Factory implements Factory<GetActionFilesCountConverter> {
  @Override
  public GetActionFilesCountConverter get() {
    // Delegates to newInstance(), so the Factory path and direct construction produce converters
    // the same way.
    return newInstance();
  }

  public static GetActionFilesCountConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetActionFilesCountConverter newInstance() {
    return new GetActionFilesCountConverter();
  }

  private static final class InstanceHolder {
    private static final GetActionFilesCountConverter_Factory INSTANCE = new GetActionFilesCountConverter_Factory();
  }
}
