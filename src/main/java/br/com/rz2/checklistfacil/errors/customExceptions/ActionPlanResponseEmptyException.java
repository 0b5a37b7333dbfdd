/*
 * Checked exception that only carries a message up to Exception.
 */
package br.com.rz2.checklistfacil.errors.customExceptions;

public class ActionPlanResponseEmptyException extends Exception {

    public ActionPlanResponseEmptyException(String message) {
        super(message);
    }
}
