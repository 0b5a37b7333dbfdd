/*
 * Holds one checklist definition as a single object that three mechanisms fill. Gson maps server
 * JSON keys onto fields through @SerializedName, and fields without it use their own names as
 * keys. ORMLite persists the @DatabaseField columns and loads child rows into the
 * @ForeignCollectionField collections. The Parcelable pair, the Parcel constructor and
 * writeToParcel, copies the object between Android components. Each mechanism covers a different
 * subset of fields, so a value present on one copy can be missing on a copy built by another path.
 * Most accessors read or write a field directly; getPenaltyType and getDescription derive their
 * results from stored strings.
 */
package br.com.rz2.checklistfacil.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.List;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import app.schedule.ScheduleStatus;

@DatabaseTable
public class Checklist implements EntityInterface, Parcelable {

    /**
     * Android uses this creator to rebuild instances from a Parcel; it delegates to the protected
     * Parcel constructor, so that constructor and writeToParcel have to stay in step.
     */
    public static final Parcelable.Creator<Checklist> CREATOR = new Parcelable.Creator<Checklist>() {
        @Override
        public Checklist createFromParcel(Parcel source) {
            return new Checklist(source);
        }

        @Override
        public Checklist[] newArray(int size) {
            return new Checklist[size];
        }
    };
    /**
     * Declared with id = true rather than generatedId, so ORMLite does not assign the key. The
     * value has to arrive from JSON, a setter or a constructor, and two objects with the same id
     * address the same row.
     */
    @DatabaseField(columnName = "id", id = true)
    private int id;

    @DatabaseField
    private String date;

    @DatabaseField()
    private String description;

    @DatabaseField()
    private String name;

    @DatabaseField
    private String local;

    @DatabaseField()
    @SerializedName(value = "only_scheduling")
    private boolean onlyScheduling;

    @DatabaseField
    @SerializedName(value = "only_workflow")
    private boolean onlyWorkflow;

    @DatabaseField()
    @SerializedName(value = "use_app_gallery")
    private boolean useAppGallery;

    @DatabaseField()
    @SerializedName(value = "number_signatures")
    private int numberSignatures;

    @DatabaseField()
    @SerializedName(value = "number_signatures_required")
    private int numberSignaturesRequired;

    @DatabaseField()
    @SerializedName(value = "signature_name_title_required")
    private boolean signatureNameTitleRequired;
    @DatabaseField()
    @SerializedName(value = "gps_required")
    private boolean gpsRequired;
    @DatabaseField()
    @SerializedName(value = "has_penalty")
    private boolean hasPenalty;
    @DatabaseField()
    @SerializedName(value = "calc_penalty")
    private String calcPenalty;
    @DatabaseField()
    @SerializedName(value = "show_weight")
    private boolean showWeight;

    /**
     * No column backs this list, so it is filled only from the JSON "categories" array or the
     * setter. It is also left out of the parcel, so a copy rebuilt from a Parcel has it null.
     */
    @SerializedName(value = "categories")
    private List<Category> categoryList;

    @SerializedName(value = "schedule_penalty")
    private List<SchedulePenality> schedulePenality;

    /**
     * ORMLite fills this from the ChecklistFile rows that reference this checklist instead of a
     * column on this table, and Gson can fill it from "version_files"; it is not parceled.
     */
    @ForeignCollectionField
    @SerializedName(value = "version_files")
    private Collection<ChecklistFile> checklistFiles;

    /**
     * Only the foreign id is stored in this table's column, and foreignAutoRefresh makes ORMLite
     * load the full ChecklistValues row whenever a Checklist is queried.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    @SerializedName(value = "value_answer")
    private ChecklistValues checklistValues;

    /**
     * Lives only in JSON and in the parcel; with no column, a Checklist loaded from the database
     * reads 0 here until setTotalFiles is called.
     */
    @SerializedName(value = "total_files")
    private int mTotalFiles;

    @DatabaseField()
    @SerializedName(value = "satisfaction_survey")
    private boolean isSatisfactionSurvey;

    @DatabaseField()
    @SerializedName(value = "satisfaction_survey_message")
    private String satisfactionSurveyMessage;

    @DatabaseField()
    @SerializedName(value = "satisfaction_survey_image")
    private String satisfactionSurveyImage;

    @DatabaseField()
    private String satisfactionSurveyImagePath;

    @DatabaseField()
    @SerializedName(value = "has_action_plan_general")
    private boolean hasActionPlanGeneral;

    @DatabaseField()
    @SerializedName(value = "shows_category_score")
    private boolean showCategoryScore;

    /**
     * The column default and the field initializer both give true: the first covers rows that
     * ORMLite writes without this column's value, the second covers objects built by the no-arg
     * constructor, including Gson objects whose JSON lacks the key.
     */
    @DatabaseField(defaultValue = "true")
    @SerializedName(value = "has_end_comments")
    private boolean hasEndComments = true;

    @DatabaseField(defaultValue = "true")
    @SerializedName(value = "has_share_checklist")
    private boolean hasShareChecklist = true;

    @DatabaseField(defaultValue = "true")
    @SerializedName(value = "has_checklist_files_upload")
    private boolean hasChecklistFilesUpload = true;

    @DatabaseField(defaultValue = "true")
    @SerializedName(value = "has_checklist_signatures")
    private boolean hasChecklistSignatures = true;

    /**
     * UI state with no column or JSON key of its own; it survives parceling but not a database
     * round trip.
     */
    private boolean selected = false;

    private boolean isAlreadyStarted = false;

    @SerializedName(value = "departments")
    private List<Department> departments;

    /**
     * Neither a column nor parceled, so this is false on any copy loaded from the database or
     * rebuilt from a Parcel unless setAlreadyApplied is called on that copy.
     */
    private boolean isAlreadyApplied;
    @DatabaseField()
    @SerializedName(value = "is_refund")
    private boolean isRefund;
    @DatabaseField()
    @SerializedName(value = "can_continue_on_web")
    private boolean canContinueOnWeb;

    @DatabaseField()
    @SerializedName(value = "shows_partial_score")
    private boolean showPartialScore;

    /**
     * The initializer makes new objects default to true, but unlike hasEndComments the column has
     * no defaultValue, so a row gets whatever value the object held when ORMLite wrote it.
     */
    @DatabaseField
    @SerializedName(value = "mail_unscheduled_checklist")
    private boolean mailUnscheduledChecklist = true;

    @DatabaseField(defaultValue = "false")
    @SerializedName(value = "loose_action_plan")
    private boolean looseActionPlan = false;

    @DatabaseField
    @SerializedName(value = "blocks_start_outside_perimeter")
    private boolean blocksStartOutsidePerimeter = false;

    @DatabaseField
    @SerializedName(value = "blocks_finish_outside_perimeter")
    private boolean blocksFinishOutsidePerimeter = false;

    @DatabaseField
    @SerializedName(value = "has_answer_all")
    private boolean hasAnswerAll = true;

    /**
     * Stored and parceled but not present in the data constructor, so an object built there keeps
     * the false initializer until setApplyOnlyOnline is called.
     */
    @DatabaseField
    private boolean applyOnlyOnline = false;

    /**
     * Like checklistFiles, ORMLite loads this from child ChecklistIndexScale rows that point back
     * here, and Gson fills it from "index_scale"; it is not parceled.
     */
    @ForeignCollectionField
    @SerializedName(value = "index_scale")
    private Collection<ChecklistIndexScale> checklistIndexScales;

    @DatabaseField()
    private int type;

    @DatabaseField()
    @SerializedName(value = "request_password_at_completion")
    private boolean requestPasswordAtCompletion;

    /**
     * Neither field has a column; both are carried in the parcel, so they survive a hand-off
     * between components but not a reload from the database.
     */
    private ChecklistResponse checklistResponse;
    private String unitName;

    /**
     * Kept only in memory: neither field is stored or parceled, so a copy rebuilt from a Parcel
     * reads false and an empty string regardless of the source object.
     */
    private boolean isCanceled = false;
    private String cancellationDate = "";

    /**
     * No column backs it; null stays null through the parcel, because writeParcelable and
     * readParcelable both accept a null value.
     */
    private ScheduleStatus scheduleStatus = null;
    @DatabaseField
    @SerializedName(value = "last_update_date")
    private String lastUpdateDate = null;

    @DatabaseField(defaultValue = "false")
    @SerializedName(value = "voice_fill_enabled")
    private boolean voiceFillEnabled = false;
    /**
     * Boxed Integer so that a missing JSON value or a null column stays null instead of becoming
     * 0; the parcel carries it through writeSerializable for the same reason.
     */
    @SerializedName(value = "identifier_item_id")
    @DatabaseField()
    private Integer identifierItemId;

    @DatabaseField(defaultValue = "false")
    @SerializedName(value = "generate_action_plan_while_applying")
    private boolean generateActionPlanWhileApplying = false;

    /**
     * ORMLite needs a no-arg constructor to build rows it reads, and Gson uses it when present, so
     * every field initializer above applies to objects made by either library.
     */
    public Checklist() {

    }

    /*
     * Data Constructor
     * */
    public Checklist(int id, String date, String description, String name, String local, boolean onlyScheduling, boolean onlyWorkflow, boolean useAppGallery, int numberSignatures, int numberSignaturesRequired, boolean signatureNameTitleRequired, boolean gpsRequired, boolean hasPenalty, String calcPenalty, boolean showWeight, List<Category> categoryList, List<SchedulePenality> schedulePenality, Collection<ChecklistFile> checklistFiles, ChecklistValues checklistValues, int totalFiles, boolean isSatisfactionSurvey, String satisfactionSurveyMessage, String satisfactionSurveyImage, String satisfactionSurveyImagePath, boolean hasActionPlanGeneral, boolean hasEndComments, boolean hasShareChecklist, boolean hasChecklistFilesUpload, boolean hasChecklistSignatures, boolean showCategoryScore, boolean selected, boolean isRefund, List<Department> departments, boolean showPartialScore, boolean canContinueOnWeb, boolean mailUnscheduledChecklist, boolean looseActionPlan, boolean blocksStartOutsidePerimeter, boolean blocksFinishOutsidePerimeter, boolean hasAnswerAll, Collection<ChecklistIndexScale> checklistIndexScales, int type, boolean requestPasswordAtCompletion, ChecklistResponse checklistResponse, String unitName, String lastUpdateDate) {
        // Fields without a parameter here, namely voiceFillEnabled, identifierItemId,
        // generateActionPlanWhileApplying, applyOnlyOnline, isAlreadyApplied, isCanceled and
        // cancellationDate, keep their initializer values.
        this.id = id;
        this.date = date;
        this.description = description;
        this.name = name;
        this.local = local;
        this.onlyScheduling = onlyScheduling;
        this.onlyWorkflow = onlyWorkflow;
        this.useAppGallery = useAppGallery;
        this.numberSignatures = numberSignatures;
        this.numberSignaturesRequired = numberSignaturesRequired;
        this.signatureNameTitleRequired = signatureNameTitleRequired;
        this.gpsRequired = gpsRequired;
        this.hasPenalty = hasPenalty;
        this.calcPenalty = calcPenalty;
        this.showWeight = showWeight;
        this.categoryList = categoryList;
        this.schedulePenality = schedulePenality;
        this.checklistFiles = checklistFiles;
        this.checklistValues = checklistValues;
        this.mTotalFiles = totalFiles;
        this.isSatisfactionSurvey = isSatisfactionSurvey;
        this.satisfactionSurveyMessage = satisfactionSurveyMessage;
        this.satisfactionSurveyImage = satisfactionSurveyImage;
        this.satisfactionSurveyImagePath = satisfactionSurveyImagePath;
        this.hasActionPlanGeneral = hasActionPlanGeneral;
        this.hasEndComments = hasEndComments;
        this.hasShareChecklist = hasShareChecklist;
        this.hasChecklistFilesUpload = hasChecklistFilesUpload;
        this.hasChecklistSignatures = hasChecklistSignatures;
        this.showCategoryScore = showCategoryScore;
        this.selected = selected;
        // Both are reset whatever the caller intends, so a newly built checklist always starts as
        // not started and with no schedule status.
        this.isAlreadyStarted = false;
        this.scheduleStatus = null;
        this.isRefund = isRefund;
        this.departments = departments;
        this.showPartialScore = showPartialScore;
        this.canContinueOnWeb = canContinueOnWeb;
        this.mailUnscheduledChecklist = mailUnscheduledChecklist;
        this.looseActionPlan = looseActionPlan;
        this.blocksStartOutsidePerimeter = blocksStartOutsidePerimeter;
        this.blocksFinishOutsidePerimeter = blocksFinishOutsidePerimeter;
        this.hasAnswerAll = hasAnswerAll;
        this.checklistIndexScales = checklistIndexScales;
        this.type = type;
        this.requestPasswordAtCompletion = requestPasswordAtCompletion;
        this.checklistResponse = checklistResponse;
        this.unitName = unitName;
        this.lastUpdateDate = lastUpdateDate;
    }

    /**
     * Only the name is set; every other field keeps its initializer or Java default, so the id is
     * 0 and the description is null.
     */
    public Checklist(String name) {
        this.name = name;
    }

    /**
     * Each read consumes the next value in the stream, so its type and position must match the
     * corresponding write in writeToParcel; adding a field means appending it in both places at
     * the same point. Lists, collections, checklistValues, isAlreadyApplied, isCanceled and
     * cancellationDate are neither written nor read here.
     */
    protected Checklist(Parcel in) {

        this.id = in.readInt();
        this.date = in.readString();
        this.description = in.readString();
        this.name = in.readString();
        this.local = in.readString();
        this.onlyScheduling = (in.readByte() != 0);
        this.onlyWorkflow = (in.readByte() != 0);
        this.useAppGallery = (in.readByte() != 0);
        this.numberSignatures = in.readInt();
        this.numberSignaturesRequired = in.readInt();
        this.signatureNameTitleRequired = (in.readByte() != 0);
        this.gpsRequired = (in.readByte() != 0);
        this.showWeight = (in.readByte() != 0);
        // Passing each type's own class loader lets the Parcel find the concrete class when
        // rebuilding the nested object; a null that was written comes back as null.
        this.scheduleStatus = in.readParcelable(ScheduleStatus.class.getClassLoader());
        this.checklistResponse = in.readParcelable(ChecklistResponse.class.getClassLoader());
        this.unitName = in.readString();
        this.mTotalFiles = in.readInt();
        this.hasPenalty = in.readByte() != 0;
        this.calcPenalty = in.readString();
        this.isSatisfactionSurvey = in.readByte() != 0;
        this.hasActionPlanGeneral = in.readByte() != 0;
        this.showCategoryScore = in.readByte() != 0;
        this.selected = in.readByte() != 0;
        this.isRefund = in.readByte() != 0;
        this.canContinueOnWeb = in.readByte() != 0;
        this.showPartialScore = in.readByte() != 0;
        this.hasShareChecklist = in.readByte() != 0;
        this.hasChecklistFilesUpload = in.readByte() != 0;
        this.hasChecklistSignatures = in.readByte() != 0;
        this.hasEndComments = in.readByte() != 0;
        this.mailUnscheduledChecklist = in.readByte() != 0;
        this.looseActionPlan = in.readByte() != 0;
        this.blocksStartOutsidePerimeter = in.readByte() != 0;
        this.blocksFinishOutsidePerimeter = in.readByte() != 0;
        this.satisfactionSurveyMessage = in.readString();
        this.satisfactionSurveyImage = in.readString();
        this.satisfactionSurveyImagePath = in.readString();
        this.type = in.readInt();
        this.requestPasswordAtCompletion = in.readByte() != 0;
        this.hasAnswerAll = in.readByte() != 0;
        // isAlreadyStarted has no column, yet it travels in the parcel, so the started state
        // survives a move between components even though a database reload clears it.
        this.isAlreadyStarted = in.readByte() != 0;
        this.applyOnlyOnline = in.readByte() != 0;
        this.lastUpdateDate = in.readString();
        this.voiceFillEnabled = in.readByte() != 0;
        // readSerializable returns Object, so the cast restores the Integer; a null written by
        // writeSerializable comes back as null, keeping the absent-identifier case intact.
        this.identifierItemId = (Integer) in.readSerializable();
        this.generateActionPlanWhileApplying = in.readByte() != 0;
    }

    public String getCalcPenalty() {
        return calcPenalty;
    }

    /**
     * The match is exact and case-sensitive: "maior" gives MAIOR, "media" gives MEDIA, and "soma",
     * "Maior" or any other text gives SOMA. A null calcPenalty makes the String switch throw
     * NullPointerException, so callers need a loaded or set value first.
     */
    public PenaltyType getPenaltyType() {
        switch (calcPenalty) {
            case "media":
                return PenaltyType.MEDIA;
            case "maior":
                return PenaltyType.MAIOR;
            case "soma":
                return PenaltyType.SOMA;
            // Any text not listed above falls back to SOMA, the same result as an explicit "soma".
            default:
                return PenaltyType.SOMA;
        }
    }

    public String getCancellationDate() {
        return this.cancellationDate;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public Collection<ChecklistFile> getChecklistFiles() {
        return checklistFiles;
    }

    public Collection<ChecklistIndexScale> getChecklistIndexScales() {
        return checklistIndexScales;
    }

    public ChecklistResponse getChecklistResponse() {
        return checklistResponse;
    }

    public ChecklistValues getChecklistValues() {
        return checklistValues;
    }

    public String getDate() {
        return date;
    }

    public List<Department> getDepartments() {
        return departments;
    }

    public String getDescription() {
        // Turns each line feed into an HTML line break for display, so "a\nb" becomes "a<br>b".
        // The stored field keeps the raw text that setDescription wrote, and a null description
        // makes this call throw NullPointerException.
        return description.replace("\n", "<br>");
    }

    public int getId() {
        return id;
    }

    public Integer getIdentifierItemId() {
        return identifierItemId;
    }

    public String getLastUpdateDate() {
        return this.lastUpdateDate;
    }

    public String getLocal() {
        return local;
    }

    public String getName() {
        return name;
    }

    public int getNumberSignatures() {
        return numberSignatures;
    }

    public int getNumberSignaturesRequired() {
        return numberSignaturesRequired;
    }

    public String getSatisfactionSurveyImage() {
        return satisfactionSurveyImage;
    }

    public String getSatisfactionSurveyImagePath() {
        return satisfactionSurveyImagePath;
    }

    public String getSatisfactionSurveyMessage() {
        return satisfactionSurveyMessage;
    }

    public List<SchedulePenality> getSchedulePenality() {
        return schedulePenality;
    }

    public ScheduleStatus getScheduleStatus() {
        return scheduleStatus;
    }

    /**
     * Uses a get prefix instead of is, unlike the other boolean getters, so callers look it up
     * under this name.
     */
    public boolean getSignatureNameTitleRequired() {
        return signatureNameTitleRequired;
    }

    /**
     * The getter drops the m prefix of the backing field mTotalFiles; it reads 0 on objects that
     * never received the JSON value or a setTotalFiles call.
     */
    public int getTotalFiles() {
        return mTotalFiles;
    }

    public int getType() {
        return type;
    }

    public String getUnitName() {
        return unitName;
    }

    public boolean hasActionPlanGeneral() {
        return hasActionPlanGeneral;
    }

    public boolean hasAnswerAll() {
        return hasAnswerAll;
    }

    public boolean hasChecklistFilesUpload() {
        return hasChecklistFilesUpload;
    }

    public boolean hasChecklistSignatures() {
        return hasChecklistSignatures;
    }

    public boolean hasEndComments() {
        return hasEndComments;
    }

    public boolean hasPenalty() {
        return hasPenalty;
    }

    public boolean hasShareChecklist() {
        return hasShareChecklist;
    }

    /**
     * Reflects only what was set on this instance, since the flag is never stored or parceled.
     */
    public boolean isAlreadyApplied() {
        return isAlreadyApplied;
    }

    public boolean isAlreadyStarted() {
        return isAlreadyStarted;
    }

    public boolean isApplyOnlyOnline() {
        return applyOnlyOnline;
    }

    public boolean isBlocksFinishOutsidePerimeter() {
        return blocksFinishOutsidePerimeter;
    }

    public boolean isBlocksStartOutsidePerimeter() {
        return blocksStartOutsidePerimeter;
    }

    public boolean isCanContinueOnWeb() {
        return canContinueOnWeb;
    }

    /**
     * Reads false on any copy rebuilt from a Parcel, as isCanceled is not written by
     * writeToParcel.
     */
    public boolean isCanceled() {
        return this.isCanceled;
    }

    public boolean isGenerateActionPlanWhileApplying() {
        return generateActionPlanWhileApplying;
    }

    public boolean isGpsRequired() {
        return gpsRequired;
    }

    public boolean isLooseActionPlan() {
        return looseActionPlan;
    }

    public boolean isMailUnscheduledChecklist() {
        return mailUnscheduledChecklist;
    }

    public boolean isOnlyScheduling() {
        return onlyScheduling;
    }

    public boolean isOnlyWorkflow() {
        return onlyWorkflow;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public boolean isRequestPasswordAtCompletion() {
        return requestPasswordAtCompletion;
    }

    public boolean isSatisfactionSurvey() {
        return this.isSatisfactionSurvey;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowCategoryScore() {
        return showCategoryScore;
    }

    public boolean isShowPartialScore() {
        return showPartialScore;
    }

    public boolean isShowWeight() {
        return showWeight;
    }

    public boolean isUseAppGallery() {
        return useAppGallery;
    }

    public boolean isVoiceFillEnabled() {
        return voiceFillEnabled;
    }

    public void setAlreadyApplied(boolean alreadyApplied) {
        isAlreadyApplied = alreadyApplied;
    }

    public void setAlreadyStarted(boolean alreadyStarted) {
        isAlreadyStarted = alreadyStarted;
    }

    public void setApplyOnlyOnline(boolean applyOnlyOnline) {
        this.applyOnlyOnline = applyOnlyOnline;
    }

    public void setBlocksFinishOutsidePerimeter(boolean blocksFinishOutsidePerimeter) {
        this.blocksFinishOutsidePerimeter = blocksFinishOutsidePerimeter;
    }

    public void setBlocksStartOutsidePerimeter(boolean blocksStartOutsidePerimeter) {
        this.blocksStartOutsidePerimeter = blocksStartOutsidePerimeter;
    }

    public void setCalcPenalty(String calcPenalty) {
        this.calcPenalty = calcPenalty;
    }

    public void setCanContinueOnWeb(boolean canContinueOnWeb) {
        this.canContinueOnWeb = canContinueOnWeb;
    }

    public void setCanceled(boolean canceled) {
        this.isCanceled = canceled;
    }

    public void setCancellationDate(String date) {
        this.cancellationDate = date;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public void setChecklistFiles(Collection<ChecklistFile> checklistFiles) {
        this.checklistFiles = checklistFiles;
    }

    public void setChecklistIndexScales(Collection<ChecklistIndexScale> checklistIndexScales) {
        this.checklistIndexScales = checklistIndexScales;
    }

    public void setChecklistResponse(ChecklistResponse checklistResponse) {
        this.checklistResponse = checklistResponse;
    }

    public void setChecklistValues(ChecklistValues checklistValues) {
        this.checklistValues = checklistValues;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDepartments(List<Department> departments) {
        this.departments = departments;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGenerateActionPlanWhileApplying(boolean generateActionPlanWhileApplying) {
        this.generateActionPlanWhileApplying = generateActionPlanWhileApplying;
    }

    public void setGpsRequired(boolean gpsRequired) {
        this.gpsRequired = gpsRequired;
    }

    public void setHasActionPlanGeneral(boolean hasActionPlanGeneral) {
        this.hasActionPlanGeneral = hasActionPlanGeneral;
    }

    public void setHasAnswerAll(boolean hasAnswerAll) {
        this.hasAnswerAll = hasAnswerAll;
    }

    public void setHasChecklistFilesUpload(boolean hasChecklistFilesUpload) {
        this.hasChecklistFilesUpload = hasChecklistFilesUpload;
    }

    public void setHasChecklistSignatures(boolean hasChecklistSignatures) {
        this.hasChecklistSignatures = hasChecklistSignatures;
    }

    public void setHasEndComments(boolean hasEndComments) {
        this.hasEndComments = hasEndComments;
    }

    public void setHasPenalty(boolean hasPenalty) {
        this.hasPenalty = hasPenalty;
    }

    public void setHasShareChecklist(boolean hasShareChecklist) {
        this.hasShareChecklist = hasShareChecklist;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentifierItemId(Integer identifierItemId) {
        this.identifierItemId = identifierItemId;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setLooseActionPlan(boolean looseActionPlan) {
        this.looseActionPlan = looseActionPlan;
    }

    public void setMailUnscheduledChecklist(boolean mailUnscheduledChecklist) {
        this.mailUnscheduledChecklist = mailUnscheduledChecklist;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberSignatures(int numberSignatures) {
        this.numberSignatures = numberSignatures;
    }

    public void setNumberSignaturesRequired(int numberSignaturesRequired) {
        this.numberSignaturesRequired = numberSignaturesRequired;
    }

    public void setOnlyScheduling(boolean onlyScheduling) {
        this.onlyScheduling = onlyScheduling;
    }

    public void setOnlyWorkflow(boolean onlyWorkflow) {
        this.onlyWorkflow = onlyWorkflow;
    }

    public void setRefund(boolean refund) {
        isRefund = refund;
    }

    public void setRequestPasswordAtCompletion(boolean requestPasswordAtCompletion) {
        this.requestPasswordAtCompletion = requestPasswordAtCompletion;
    }

    public void setSatisfactionSurvey(boolean satisfactionSurvey) {
        isSatisfactionSurvey = satisfactionSurvey;
    }

    public void setSatisfactionSurveyImage(String satisfactionSurveyImage) {
        this.satisfactionSurveyImage = satisfactionSurveyImage;
    }

    public void setSatisfactionSurveyImagePath(String satisfactionSurveyImagePath) {
        this.satisfactionSurveyImagePath = satisfactionSurveyImagePath;
    }

    public void setSatisfactionSurveyMessage(String satisfactionSurveyMessage) {
        this.satisfactionSurveyMessage = satisfactionSurveyMessage;
    }

    public void setSchedulePenality(List<SchedulePenality> schedulePenality) {
        this.schedulePenality = schedulePenality;
    }

    public void setScheduleStatus(ScheduleStatus scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowCategoryScore(boolean showCategoryScore) {
        this.showCategoryScore = showCategoryScore;
    }

    public void setShowPartialScore(boolean showPartialScore) {
        this.showPartialScore = showPartialScore;
    }

    public void setShowWeight(boolean showWeight) {
        this.showWeight = showWeight;
    }

    public void setSignatureNameTitleRequired(boolean signatureNameTitleRequired) {
        this.signatureNameTitleRequired = signatureNameTitleRequired;
    }

    /**
     * Takes a boxed Integer but stores it in an int field, so passing null throws
     * NullPointerException during unboxing.
     */
    public void setTotalFiles(Integer totalFiles) {
        this.mTotalFiles = totalFiles;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUseAppGallery(boolean useAppGallery) {
        this.useAppGallery = useAppGallery;
    }

    public void setVoiceFillEnabled(boolean voiceFillEnabled) {
        this.voiceFillEnabled = voiceFillEnabled;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the layout the Parcel constructor reads back, one value per
        // position. Booleans go out as a byte of 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeInt(this.id);
        dest.writeString(this.date);
        dest.writeString(this.description);
        dest.writeString(this.name);
        dest.writeString(this.local);
        dest.writeByte((byte) (this.onlyScheduling ? 1 : 0));
        dest.writeByte((byte) (this.onlyWorkflow ? 1 : 0));
        dest.writeByte((byte) (this.useAppGallery ? 1 : 0));
        dest.writeInt(this.numberSignatures);
        dest.writeInt(this.numberSignaturesRequired);
        dest.writeInt((byte) (this.signatureNameTitleRequired ? 1 : 0));
        dest.writeByte((byte) (this.gpsRequired ? 1 : 0));
        dest.writeByte((byte) (this.showWeight ? 1 : 0));
        // Nested Parcelables are written with their class name, which lets readParcelable rebuild
        // the concrete type; a null field is written as a null marker.
        dest.writeParcelable(this.scheduleStatus, flags);
        dest.writeParcelable(this.checklistResponse, flags);
        dest.writeString(this.unitName);
        dest.writeInt(this.mTotalFiles);
        dest.writeByte((byte) (this.hasPenalty ? 1 : 0));
        dest.writeString(this.calcPenalty);
        dest.writeByte((byte) (this.isSatisfactionSurvey ? 1 : 0));
        dest.writeByte((byte) (this.hasActionPlanGeneral ? 1 : 0));
        dest.writeByte((byte) (this.showCategoryScore ? 1 : 0));
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeByte((byte) (this.isRefund ? 1 : 0));
        dest.writeByte((byte) (this.canContinueOnWeb ? 1 : 0));
        dest.writeByte((byte) (this.showPartialScore ? 1 : 0));
        dest.writeByte((byte) (this.hasShareChecklist ? 1 : 0));
        dest.writeByte((byte) (this.hasChecklistFilesUpload ? 1 : 0));
        dest.writeByte((byte) (this.hasChecklistSignatures ? 1 : 0));
        dest.writeByte((byte) (this.hasEndComments ? 1 : 0));
        dest.writeByte((byte) (this.mailUnscheduledChecklist ? 1 : 0));
        dest.writeByte((byte) (this.looseActionPlan ? 1 : 0));
        dest.writeByte((byte) (this.blocksStartOutsidePerimeter ? 1 : 0));
        dest.writeByte((byte) (this.blocksFinishOutsidePerimeter ? 1 : 0));
        dest.writeString(this.satisfactionSurveyMessage);
        dest.writeString(this.satisfactionSurveyImage);
        dest.writeString(this.satisfactionSurveyImagePath);
        dest.writeInt(this.type);
        dest.writeByte((byte) (this.requestPasswordAtCompletion ? 1 : 0));
        dest.writeByte((byte) (this.hasAnswerAll ? 1 : 0));
        dest.writeByte((byte) (this.isAlreadyStarted ? 1 : 0));
        dest.writeByte((byte) (this.applyOnlyOnline ? 1 : 0));
        dest.writeString(this.lastUpdateDate);
        dest.writeByte((byte) (this.voiceFillEnabled ? 1 : 0));
        // writeSerializable is used for the boxed Integer so that null can be written as well as a
        // number.
        dest.writeSerializable(this.identifierItemId);
        dest.writeByte((byte) (this.generateActionPlanWhileApplying ? 1 : 0));
    }

    /**
     * getPenaltyType maps the stored calcPenalty strings onto these values, and any text it does
     * not recognise ends up as SOMA.
     */
    public enum PenaltyType {
        MAIOR,//Maior Valor
        SOMA,//Soma de Todos os Tópicos
        MEDIA;//Media de Todos os Topicos
    }
}
