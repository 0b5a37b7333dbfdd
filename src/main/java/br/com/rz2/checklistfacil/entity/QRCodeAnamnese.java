/*
 * Four string values exposed through getters only, with no setters or constructor parameters.
 * Values can therefore be set only by reflection.
 */
package br.com.rz2.checklistfacil.entity;

/**
 * A QR code answer listed on the anamnesis screen.
 */
public class QRCodeAnamnese {

    private String checklist;

    private String unit;

    private String item;

    /**
     * The creation time is kept as text and is never parsed into a date here.
     */
    private String createdAt;

    public String getChecklist() {
        return checklist;
    }

    public String getUnit() {
        return unit;
    }

    public String getItem() {
        return item;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
