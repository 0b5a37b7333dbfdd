/*
 * Holds a formula string in two forms, original and replaced, plus an array of Integer ids, with
 * no logic linking them. It has no ORMLite annotations, so it is never stored as a table.
 */
package br.com.rz2.checklistfacil.entity;

public class MathFormula {
    private Integer[] ids;
    private String original;
    private String replaced;

    public Integer[] getIds() {
        return this.ids;
    }

    public String getOriginal() {
        return this.original;
    }

    public String getReplaced() {
        return this.replaced;
    }

    public void setIds(Integer[] ids) {
        this.ids = ids;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setReplaced(String replaced) {
        this.replaced = replaced;
    }
}
