/*
 * Gson model carrying a button type, read from the JSON key button_type, and a url read from the
 * key of the same name.
 */
package br.com.rz2.checklistfacil.session.model;

import com.google.gson.annotations.SerializedName;

public class CompanyPlanResponse {
    @SerializedName("button_type") String buttonType;
    String url;

    public String getButtonType() {
        return buttonType;
    }

    public String getUrl() {
        return url;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
