/*
 * Declares a single injection method that takes the MyApplication instance.
 */
package br.com.rz2.checklistfacil.application;

public interface MyApplication_GeneratedInjector {
    void injectMyApplication(MyApplication myApplication);
}
