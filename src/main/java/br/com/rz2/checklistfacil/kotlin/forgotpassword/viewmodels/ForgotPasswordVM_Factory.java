/*
 * Dagger factory for ForgotPasswordVM that needs no dependencies: get and newInstance build a new
 * view model on every call, and create returns the single factory stored lazily in the nested
 * holder class.
 */
package br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels;

import dagger.internal.Factory;

public final class ForgotPasswordVM_Factory implements Factory<ForgotPasswordVM> {
  @Override
  public ForgotPasswordVM get() {
    return newInstance();
  }

  public static ForgotPasswordVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForgotPasswordVM newInstance() {
    return new ForgotPasswordVM();
  }

  private static final class InstanceHolder {
    private static final ForgotPasswordVM_Factory INSTANCE = new ForgotPasswordVM_Factory();
  }
}
