/*
 * Holds page sizes for each kind of list, with defaults that last until a setter or deserializer
 * overwrites them. Gson maps the three action plan counts from snake_case JSON keys, and the other
 * fields use their own names. getChecklist is the only getter that consults the session and can
 * ignore its stored value.
 */
package br.com.rz2.checklistfacil.entity;

import br.com.rz2.checklistfacil.network.SessionManager;

import com.google.gson.annotations.SerializedName;

public class UserDataPagination implements EntityInterface {
    /**
     * Field initializers supply the defaults, so an object built without these keys keeps 10 here,
     * 50 for most others and 3000 for units.
     */
    private int checklist = 10;

	@SerializedName("action_plan_item")
    private int actionPlanItem = 50;

	@SerializedName("action_plan_category")
    private int actionPlanCategory = 50;

	@SerializedName("action_plan_general")
    private int actionPlanGeneral = 50;

    private int product = 50;
    private int qrcode = 50;
    private int refund = 50;
    private int units = 3000;

    public int getActionPlanCategory() {
        return actionPlanCategory;
    }

    public int getActionPlanGeneral() {
        return actionPlanGeneral;
    }

    public int getActionPlanItem() {
        return actionPlanItem;
    }

    /**
     * Calls equals on the session value, so SessionManager.getCompanyId() must not be null here;
     * the match is an exact string compare against "15574".
     */
    public int getChecklist() {

        // This company always gets a page size of one checklist
        if(SessionManager.getCompanyId().equals("15574")){
            // Overrides whatever setChecklist stored, including the default 10.
            return 1;
        }

        return checklist;
    }

    public int getProduct() {
        return product;
    }

    public int getQrcode() {
        return qrcode;
    }

    public int getRefund() {
        return refund;
    }

    public int getUnits() {
        return units;
    }

    public void setActionPlanCategory(int actionPlanCategory) {
        this.actionPlanCategory = actionPlanCategory;
    }

    public void setActionPlanGeneral(int actionPlanGeneral) {
        this.actionPlanGeneral = actionPlanGeneral;
    }

    public void setActionPlanItem(int actionPlanItem) {
        this.actionPlanItem = actionPlanItem;
    }

    /**
     * getChecklist ignores this value whenever the session company matches the check above.
     */
    public void setChecklist(int checklist) {
        this.checklist = checklist;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public void setQrcode(int qrcode) {
        this.qrcode = qrcode;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public void setUnits(int units) {
        this.units = units;
    }
}
