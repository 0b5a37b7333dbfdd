package br.com.rz2.checklistfacil.entity;

/**
 * One step in the history of a reproved evaluation.
 */
public class ChecklistReprovedEvaluationHistory {

    private String comment;

    private String date;

    private int type;

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }
}
