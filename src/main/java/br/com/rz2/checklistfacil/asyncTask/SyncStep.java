/*
 * Names the stages of a sync run; each stage carries a readable label that getStepName returns.
 */
package br.com.rz2.checklistfacil.asyncTask;

public enum SyncStep {
    /**
     * Declaration order fixes ordinal() and the order of values(), so reordering affects any code
     * that relies on either.
     */
    ITEMS("Items"),
    CHECKLIST("Checklist"),
    DELETE_ACTION_PLANS("Delete action plans"),
    DELETE_SIGNATURE("Delete signature"),
    PLATES("Plates"),
    ACTION_PLAN_ITEMS("Action Plan Items"),
    ACTION_PLAN_CATEGORY("Action Plan Category"),
    ACTION_PLAN_CHECKLIST("Action Plan Checklist"),
    ACTION("Action"),
    TASKS("TASKS"),
    SIGNATURE("Signature"),
    ALL_MEDIA("All Medias"),
    DUMP("Dump");
    private final String stepName;

    SyncStep(String stepName) {
        this.stepName = stepName;
    }

    public String getStepName() {
        return stepName;
    }
}
