/*
 * Holds only a static provide method that always returns true, plus an empty constructor.
 */
package br.com.rz2.checklistfacil.common.viewmodels;

public abstract class BaseViewModelKeyProvider {

    public BaseViewModelKeyProvider() {
    }

    public static boolean provide() {
        return true;
    }

}
