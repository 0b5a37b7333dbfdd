/*
 * Persists one action plan answer as an ORMLite row. It holds free-text fields (what, why, where,
 * when, who, as, how, obs, email), plain ids of the checklist response, plan, item, category and
 * unit, and sync, deletion and recovery flags. The ActionPlan, Responsible and UserResponsible
 * links are auto-refreshed foreign rows, and custom field answers arrive as a foreign collection
 * that Gson also maps from "custom_fields". A unique code is built once from a random part, the
 * session email and a nanosecond clock, then Base64-encoded, and is kept on later calls.
 * wasModified compares two copies by their text content and responsible row.
 */
package br.com.rz2.checklistfacil.entity;

import android.util.Base64;

import br.com.rz2.checklistfacil.network.SessionManager;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.Date;
import java.util.UUID;

@DatabaseTable
public class ActionPlanResponse implements EntityInterface {

    /**
     * ORMLite assigns this on insert, so it stays 0 on an object that was never stored.
     */
    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    @DatabaseField
    private int checklistResponseId;

    @DatabaseField
    private int actionPlanId;

    /**
     * Auto-refresh loads the whole ActionPlan row whenever this row is read; actionPlanId is a
     * separate column and nothing here keeps the two in step.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ActionPlan actionPlan;

    /**
     * Not a database column: only itemId is stored, so after a load this is null until setItem is
     * called.
     */
    private Item item;

    @DatabaseField
    private int itemId;

    @DatabaseField
    private int categoryId;

    @DatabaseField
    private String what;

    @DatabaseField
    private String why;

    @DatabaseField
    private String where;

    @DatabaseField
    private String when;

    @DatabaseField
    private String who;

    @DatabaseField
    private String as;

    @DatabaseField
    private String how;

    @DatabaseField
    private String obs;

    @DatabaseField
    private String email;

    /**
     * Loaded with the row through auto-refresh; wasModified compares it by id, not by object.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Responsible responsible;

    @DatabaseField
    private int unitId;

    @DatabaseField
    private boolean hasSync = false;

    @DatabaseField
    private boolean deleted;

    @DatabaseField
    private boolean deletedSync;

    /**
     * DATE_LONG stores the date as a millisecond count in a numeric column rather than as text.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date deletedDate;

    @DatabaseField
    private boolean autoFinish = false;

    @DatabaseField
    private int priority = 0;

    @DatabaseField
    private boolean recovery = false;

    @DatabaseField
    private long recoveryDate = 0;

    @DatabaseField
    private String uuid = null;

    /**
     * Gson reads and writes this under "custom_fields". For rows read from the database, ORMLite
     * fills it with the ActionPlanFieldResponse rows that refer to this one, so it can be null on
     * an object built in code.
     */
    @SerializedName("custom_fields")
    @ForeignCollectionField
    private Collection<ActionPlanFieldResponse> actionPlanFieldResponses;

    /**
     * Auto-refresh loads the UserResponsible row along with this one.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private UserResponsible userResponsible;

    @DatabaseField
    private long resultId = 0;
    @DatabaseField
    private boolean edited;

    @DatabaseField
    private String uniqueCode;

    @DatabaseField
    private long actionPlanRemoteId = 0;

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    /**
     * Keeps an existing non-empty code, so calling this again does not change it; otherwise it
     * assigns a freshly generated one.
     */
    public void setUniqueCode() {
        this.uniqueCode = generateUniqueCode();
    }

    /**
     * Null-safe string equality where two nulls count as equal and one null against text counts as
     * different, e.g. (null, null) gives true and ("a", null) gives false.
     */
    private boolean areEqual(String str1, String str2) {
        if (str1 != null && str2 != null) {
            return str1.equals(str2);
        } else {
            return str1 == null && str2 == null;
        }
    }

    /**
     * The try/catch is needed because getBytes("UTF-8") declares UnsupportedEncodingException. Any
     * failure, including one from SessionManager, is printed and the current code is returned,
     * which at that point is null or empty.
     */
    private String generateUniqueCode() {
        try {
            if (this.uniqueCode != null && !this.uniqueCode.isEmpty())
                return this.uniqueCode;

            SessionManager sessionManager = new SessionManager();
            // A UUID string starts with 8 hex digits and a hyphen, so this keeps those 9
            // characters.
            String random = UUID.randomUUID().toString().substring(0, 9);
            String email = sessionManager.getEmail();
            // Joins the three parts with underscores, e.g. "a1b2c3d4-_<email>_987654321", before
            // encoding.
            String formatted = String.format("%s_%s_%s", random, email, System.nanoTime());
            // URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP keeps the output on
            // one line without a trailing newline.
            return Base64.encodeToString(formatted.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return this.uniqueCode;
        }
    }

    public ActionPlan getActionPlan() {
        return actionPlan;
    }

    public Collection<ActionPlanFieldResponse> getActionPlanFieldResponses() {
        return actionPlanFieldResponses;
    }

    public int getActionPlanId() {
        return actionPlanId;
    }

    public long getActionPlanRemoteId() {
        return actionPlanRemoteId;
    }

    public String getAs() {
        return as;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getChecklistResponseId() {
        return checklistResponseId;
    }

    public Date getDeletedDate() {
        return deletedDate;
    }

    public String getEmail() {
        return email;
    }

    public String getHow() {
        return how;
    }

    public int getId() {
        return id;
    }

    public Item getItem() {
        return item;
    }

    public int getItemId() {
        return itemId;
    }

    public String getObs() {
        return obs;
    }

    public int getPriority() {
        return priority;
    }

    public boolean getRecovery() {
        return recovery;
    }

    public long getRecoveryDate() {
        return recoveryDate;
    }

    public Responsible getResponsible() {
        return responsible;
    }

    public long getResultId() {
        return resultId;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public int getUnitId() {
        return unitId;
    }

    public UserResponsible getUserResponsible() {
        return userResponsible;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWhat() {
        return what;
    }

    public String getWhen() {
        return when;
    }

    public String getWhere() {
        return where;
    }

    public String getWho() {
        return who;
    }

    public String getWhy() {
        return why;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isDeletedSync() {
        return deletedSync;
    }

    public boolean isEdited() {
        return edited;
    }

    public boolean isHasSync() {
        return hasSync;
    }

    /**
     * Same effect as setUniqueCode(String): stores the given code as is, without generating one.
     */
    public void populateUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setActionPlan(ActionPlan actionPlan) {
        this.actionPlan = actionPlan;
    }

    public void setActionPlanFieldResponses(Collection<ActionPlanFieldResponse> actionPlanFieldResponses) {
        this.actionPlanFieldResponses = actionPlanFieldResponses;
    }

    public void setActionPlanId(int actionPlanId) {
        this.actionPlanId = actionPlanId;
    }

    public void setActionPlanRemoteId(long actionPlanRemoteId) {
        this.actionPlanRemoteId = actionPlanRemoteId;
    }

    public void setAs(String as) {
        this.as = as;
    }

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setChecklistResponseId(int checklistResponseId) {
        this.checklistResponseId = checklistResponseId;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDeletedDate(Date deletedDate) {
        this.deletedDate = deletedDate;
    }

    public void setDeletedSync(boolean deletedSync) {
        this.deletedSync = deletedSync;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHasSync(boolean hasSync) {
        this.hasSync = hasSync;
    }

    public void setHow(String how) {
        this.how = how;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRecovery(boolean recovery) {
        this.recovery = recovery;
    }

    public void setRecoveryDate(long recoveryDate) {
        this.recoveryDate = recoveryDate;
    }

    public void setResponsible(Responsible responsible) {
        this.responsible = responsible;
    }

    public void setResultId(long resultId) {
        this.resultId = resultId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUserResponsible(UserResponsible userResponsible) {
        this.userResponsible = userResponsible;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWhat(String what) {
        this.what = what;
    }

    public void setWhen(String when) {
        this.when = when;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public void setWho(String who) {
        this.who = who;
    }

    public void setWhy(String why) {
        this.why = why;
    }

    /**
     * Reports true at the first differing text field or responsible. The plan's own ids, flags,
     * dates and custom fields are not compared.
     */
    public boolean wasModified(ActionPlanResponse actionPlanResponse) {
        // Text fields are compared through areEqual, so null on both sides counts as unchanged and
        // null on one side only counts as modified.
        if (!areEqual(this.getWhat(), actionPlanResponse.getWhat())) {
            return true;
        }

        if (!areEqual(this.getWhy(), actionPlanResponse.getWhy())) {
            return true;
        }

        if (!areEqual(this.getWhere(), actionPlanResponse.getWhere())) {
            return true;
        }

        if (!areEqual(this.getWhen(), actionPlanResponse.getWhen())) {
            return true;
        }

        if (!areEqual(this.getWho(), actionPlanResponse.getWho())) {
            return true;
        }

        if (!areEqual(this.getAs(), actionPlanResponse.getAs())) {
            return true;
        }

        if (!areEqual(this.getHow(), actionPlanResponse.getHow())) {
            return true;
        }

        if (!areEqual(this.getObs(), actionPlanResponse.getObs())) {
            return true;
        }

        if (!areEqual(this.getEmail(), actionPlanResponse.getEmail())) {
            return true;
        }

        // Compares Responsible by its row id, so two separately loaded objects for the same row
        // count as unchanged.
        Responsible responsible = actionPlanResponse.getResponsible();
        // If either side has no Responsible, the result is true only when exactly one of them is
        // null.
        if (this.getResponsible() == null || responsible == null) {
            return this.getResponsible() != responsible;
        }
        return this.getResponsible().getId() != responsible.getId();
    }
}
