/*
 * Checked exception that holds only a message; the three int codes are constants that the
 * constructor does not store.
 */
package br.com.rz2.checklistfacil.errors;

public class CHKException extends Exception {

    public static final int ERROR_SYNC_CHECKLIST = 101;
    public static final int ERROR_SYNC_ACTION_PLAN = 102;
    public static final int ERROR_SYNC_ITEM = 103;

    public CHKException(String message) {
        super(message);
    }
}
