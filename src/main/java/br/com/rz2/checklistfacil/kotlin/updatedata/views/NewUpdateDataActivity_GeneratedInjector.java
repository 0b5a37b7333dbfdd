/*
 * Declares one method that injects dependencies into a given NewUpdateDataActivity.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.views;

public interface NewUpdateDataActivity_GeneratedInjector {
  void injectNewUpdateDataActivity(NewUpdateDataActivity newUpdateDataActivity);
}
