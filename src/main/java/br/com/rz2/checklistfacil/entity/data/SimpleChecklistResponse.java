/*
 * Holds a checklist response id, an evaluation id and optionally an item id as a plain mutable
 * value, with no persistence or serialization annotations.
 */
package br.com.rz2.checklistfacil.entity.data;

public class SimpleChecklistResponse {
    private int checklistResponseId;
    private int evaluationId;
    private int itemId;

    /**
     * Leaves itemId at the int default, so getItemId returns 0 for objects built this way.
     */
    public SimpleChecklistResponse(int checklistResponseId, int evaluationId) {
        this.checklistResponseId = checklistResponseId;
        this.evaluationId = evaluationId;
    }

    public SimpleChecklistResponse(int checklistResponseId, int evaluationId, int itemId) {
        this.checklistResponseId = checklistResponseId;
        this.evaluationId = evaluationId;
        this.itemId = itemId;
    }

    public int getChecklistResponseId() {
        return checklistResponseId;
    }

    public int getEvaluationId() {
        return evaluationId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setChecklistResponseId(int checklistResponseId) {
        this.checklistResponseId = checklistResponseId;
    }

    public void setEvaluationId(int evaluationId) {
        this.evaluationId = evaluationId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
}
