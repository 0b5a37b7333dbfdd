/*
 * Error codes whose getCode wraps the number in parentheses, for example "(101)".
 */
package br.com.rz2.checklistfacil.utils.errorCodes;

public enum ErrorCode {

    ITEM_VALIDATION_EMPTY(101);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public String getCode() {
        return "("+ code +")";
    }
}
