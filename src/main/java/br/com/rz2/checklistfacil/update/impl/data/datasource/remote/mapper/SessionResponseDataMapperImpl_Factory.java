/*
 * Creates SessionResponseDataMapperImpl, which takes no dependencies. create() returns one shared
 * factory held in a lazily loaded holder class, while get() still builds a new mapper on every
 * call.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.mapper;

import dagger.internal.Factory;

public final class SessionResponseDataMapperImpl_Factory implements Factory<SessionResponseDataMapperImpl> {
  @Override
  public SessionResponseDataMapperImpl get() {
    return newInstance();
  }

  public static SessionResponseDataMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionResponseDataMapperImpl newInstance() {
    return new SessionResponseDataMapperImpl();
  }

  private static final class InstanceHolder {
    private static final SessionResponseDataMapperImpl_Factory INSTANCE = new SessionResponseDataMapperImpl_Factory();
  }
}
