/*
 * Dagger factory for AnalyticsBiVM with no dependencies: get and newInstance construct a new view
 * model on each call, while create returns one shared factory held in a lazily loaded nested
 * holder class.
 */
package br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels;

import dagger.internal.Factory;

public final class AnalyticsBiVM_Factory implements Factory<AnalyticsBiVM> {
  @Override
  public AnalyticsBiVM get() {
    return newInstance();
  }

  public static AnalyticsBiVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsBiVM newInstance() {
    return new AnalyticsBiVM();
  }

  private static final class InstanceHolder {
    private static final AnalyticsBiVM_Factory INSTANCE = new AnalyticsBiVM_Factory();
  }
}
