package br.com.rz2.checklistfacil.entity;

import java.util.Date;

/**
 * One step in the history of a reproved evaluation.
 */
public class ChecklistReprovedEvaluationHistory {

    private String comment;

    private Date date;

    private int type;

    public String getComment() {
        return comment;
    }

    public Date getDate() {
        return date;
    }

    public int getType() {
        return type;
    }
}
