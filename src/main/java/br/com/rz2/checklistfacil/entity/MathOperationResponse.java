/*
 * Carries a formula string and an automatic_filled flag read by Gson. The flag starts false, so a
 * response missing that key reads as not filled automatically.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;

public class MathOperationResponse {
    private String formula;
    @SerializedName("automatic_filled")
    private boolean automaticFilled = false;

    public String getFormula() {
        return this.formula;
    }

    public boolean isAutomaticFilled() {
        return this.automaticFilled;
    }

    public void setAutomaticFilled(boolean automaticFilled) {
        this.automaticFilled = automaticFilled;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }
}
