package br.com.rz2.checklistfacil.moreMenu.data.model;

import com.squareup.moshi.Json;

/**
 * Body of /api/mobile/v2/company-data: the fields the more-menu mapper turns into the company data
 * model. The date comes as "yyyy-MM-dd HH:mm:ss".
 */
public class CompanyDataResponse {
    @Json(name = "date_time_expiration")
    private String dateTimeExpiration;
    @Json(name = "button_type")
    private String buttonType;
    @Json(name = "button_url")
    private String buttonUrl;
    @Json(name = "plan_id")
    private Integer planId;

    public String getDateTimeExpiration() {
        return dateTimeExpiration;
    }

    public String getButtonType() {
        return buttonType;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public Integer getPlanId() {
        return planId;
    }
}
