/*
 * Declares the hook the activity component implements to inject UpdateDataActivity.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.views;

public interface UpdateDataActivity_GeneratedInjector {
    public abstract void injectUpdateDataActivity(UpdateDataActivity updateDataActivity);
}
