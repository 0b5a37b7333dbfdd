/*
 * Immutable value that holds a result string together with its Item and checklist response id; the
 * constructor's text argument becomes the result field.
 */
package br.com.rz2.checklistfacil.viewmodel;

import br.com.rz2.checklistfacil.entity.Item;

public class MathOperationResult {

    public final String result;
    public final Item item;
    public final int checklistResponseId;

    public MathOperationResult(String text, Item item, int checklistResponseId) {
        this.result = text;
        this.item = item;
        this.checklistResponseId = checklistResponseId;
    }
}
