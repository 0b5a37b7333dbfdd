/*
 * Serves both as the Room entity for the session_user_access table and as a Gson model for the
 * same permissions. Gson reads each flag from the snake_case JSON key named in its annotation, and
 * Room stores each flag as a 0 or 1 column named after the field. SessionUserAccessDao_Impl writes
 * objects through the getters and rebuilds them through the no-argument constructor and the
 * setters, so every persisted field needs both accessors.
 */
package br.com.rz2.checklistfacil.session.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "session_user_access")
public class SessionUserAccess {

    @PrimaryKey(autoGenerate = true) private long id;
    /**
     * No index or uniqueness is declared on sessionId, so several rows can share one value; the
     * DAO's lookup maps only the first of them.
     */
    private long sessionId;
    /**
     * Each flag is a primitive boolean, so a key missing from the JSON leaves it false, and a
     * freshly built object grants nothing until a setter is called.
     */
    @SerializedName("see_action_plans") private boolean seeActionPlans;
    @SerializedName("add_solutions") private boolean addSolutions;
    @SerializedName("approve_reject_solutions") private boolean approveRejectSolutions;
    @SerializedName("finalize_action_plans") private boolean finalizeActionPlans;
    @SerializedName("approve_action_plans_completed_responsible") private boolean approveActionPlansCompletedResponsible;
    @SerializedName("fill_actions_plans_as_responsible") private boolean fillActionsPlansAsResponsible;
    @SerializedName("extend_action_plans_limit") private boolean extendActionPlansLimit;
    @SerializedName("can_apply_without_checkin") private boolean canApplyWithoutCheckin;
    @SerializedName("can_cancel_action_plans") private boolean canCancelActionPlans;

    /**
     * The getters feed the insert bindings in a fixed column order, and renaming one means
     * updating the DAO to match.
     */
    public long getId() {
        return id;
    }

    public long getSessionId() {
        return sessionId;
    }

    public boolean isAddSolutions() {
        return addSolutions;
    }

    public boolean isApproveActionPlansCompletedResponsible() {
        return approveActionPlansCompletedResponsible;
    }

    public boolean isApproveRejectSolutions() {
        return approveRejectSolutions;
    }

    public boolean isCanApplyWithoutCheckin() {
        return canApplyWithoutCheckin;
    }

    public boolean isCanCancelActionPlans() {
        return canCancelActionPlans;
    }

    public boolean isExtendActionPlansLimit() {
        return extendActionPlansLimit;
    }

    public boolean isFillActionsPlansAsResponsible() {
        return fillActionsPlansAsResponsible;
    }

    public boolean isFinalizeActionPlans() {
        return finalizeActionPlans;
    }

    public boolean isSeeActionPlans() {
        return seeActionPlans;
    }

    public void setAddSolutions(boolean addSolutions) {
        this.addSolutions = addSolutions;
    }

    public void setApproveActionPlansCompletedResponsible(boolean approveActionPlansCompletedResponsible) {
        this.approveActionPlansCompletedResponsible = approveActionPlansCompletedResponsible;
    }

    public void setApproveRejectSolutions(boolean approveRejectSolutions) {
        this.approveRejectSolutions = approveRejectSolutions;
    }

    public void setCanApplyWithoutCheckin(boolean canApplyWithoutCheckin) {
        this.canApplyWithoutCheckin = canApplyWithoutCheckin;
    }

    public void setCanCancelActionPlans(boolean canCancelActionPlans) {
        this.canCancelActionPlans = canCancelActionPlans;
    }

    public void setExtendActionPlansLimit(boolean extendActionPlansLimit) {
        this.extendActionPlansLimit = extendActionPlansLimit;
    }

    public void setFillActionsPlansAsResponsible(boolean fillActionsPlansAsResponsible) {
        this.fillActionsPlansAsResponsible = fillActionsPlansAsResponsible;
    }

    public void setFinalizeActionPlans(boolean finalizeActionPlans) {
        this.finalizeActionPlans = finalizeActionPlans;
    }

    /**
     * Called by the DAO with the stored rowid when rebuilding an object from a row.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setSeeActionPlans(boolean seeActionPlans) {
        this.seeActionPlans = seeActionPlans;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
