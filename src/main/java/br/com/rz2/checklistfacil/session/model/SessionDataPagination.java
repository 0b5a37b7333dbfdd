/*
 * Holds per-session page-size limits that arrive as JSON, with snake_case keys mapped to the
 * action plan fields. Each limit starts with a default value, so a response that omits a key keeps
 * that default. The id and sessionId fields have no JSON key mapping of their own and tie a set of
 * limits to a session.
 */
package br.com.rz2.checklistfacil.session.model;

import com.google.gson.annotations.SerializedName;

/**
 * Pagination limits
 */

public class SessionDataPagination {

    /**
     * Set through setId; nothing in this class assigns it beyond the default of 0.
     */
    private long id;

    /**
     * Identifies which session these limits belong to.
     */
    private long sessionId;

    /**
     * The limits are Integer rather than int, so a setter can store null and callers unboxing a
     * getter result must allow for that.
     */
    private Integer checklist = 10;
    @SerializedName("action_plan_item") private Integer actionPlanItem = 50;
    @SerializedName("action_plan_category") private Integer actionPlanCategory = 50;
    @SerializedName("action_plan_general") private Integer actionPlanGeneral = 50;
    private Integer product = 50;
    private Integer refund = 50;
    /**
     * Units is the largest default limit here, 3000 against 10 for checklist and 50 for the
     * others.
     */
    private Integer units = 3000;

    /**
     * Keeping a no-argument constructor lets Gson build the object through it, so the field
     * defaults above apply to any key the JSON omits.
     */
    public SessionDataPagination() {
    }

    public Integer getActionPlanCategory() {
        return actionPlanCategory;
    }

    public Integer getActionPlanGeneral() {
        return actionPlanGeneral;
    }

    public Integer getActionPlanItem() {
        return actionPlanItem;
    }

    public Integer getChecklist() {
        return checklist;
    }

    public long getId() {
        return id;
    }

    public Integer getProduct() {
        return product;
    }

    public Integer getRefund() {
        return refund;
    }

    public long getSessionId() {
        return sessionId;
    }

    public Integer getUnits() {
        return units;
    }

    public void setActionPlanCategory(Integer actionPlanCategory) {
        this.actionPlanCategory = actionPlanCategory;
    }

    public void setActionPlanGeneral(Integer actionPlanGeneral) {
        this.actionPlanGeneral = actionPlanGeneral;
    }

    public void setActionPlanItem(Integer actionPlanItem) {
        this.actionPlanItem = actionPlanItem;
    }

    public void setChecklist(Integer checklist) {
        this.checklist = checklist;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProduct(Integer product) {
        this.product = product;
    }

    public void setRefund(Integer refund) {
        this.refund = refund;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setUnits(Integer units) {
        this.units = units;
    }
}
