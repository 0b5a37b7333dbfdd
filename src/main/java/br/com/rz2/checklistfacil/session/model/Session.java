/*
 * Carries a user's session data, such as identity, token, company, feature flags and nested
 * settings, decoded from a JSON response by Gson. Gson fills the private fields by reflection,
 * using each @SerializedName key, or the field name where there is none. The public no-argument
 * constructor lets the field initializers run during decoding, so any key the JSON omits keeps its
 * initializer value. The long constructor instead assigns most fields directly and leaves the rest
 * null. Callers read values through getters, a few of which turn nulls or codes into other
 * results, and can change any field later through setters.
 */
package br.com.rz2.checklistfacil.session.model;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.network.SessionManager;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields sit both above the constructors and in the long block at the end; Gson matches them all
 * the same way, so where a field is declared has no effect on decoding.
 */
public class Session {

    /**
     * Defaults to 400 when the JSON omits digital_fence_radius. As an Integer it can still become
     * null through the full constructor or the setter, and callers that unbox it would then throw.
     */
    @SerializedName("digital_fence_radius")
    private Integer digitalFenceRadius = 400;

    /**
     * The initializer reads a string resource through MyApplication.getAppContext() on every
     * construction, including inside the full constructor before its body overwrites the value. A
     * context must therefore be available whenever any Session is created. Gson replaces the value
     * only when label_extra_item_signature is present.
     */
    @SerializedName("label_extra_item_signature")
    private String labelExtraItemSignature = MyApplication.getAppContext().getString(2132018332);

    /**
     * Neither constructor fills this nested object, so it is null until Gson finds company_plan or
     * setCompanyPlanResponse is called.
     */
    @SerializedName("company_plan")
    private CompanyPlanResponse companyPlanResponse;

    /**
     * Kept as one raw string under tenant_urls; nothing in this class splits or parses it, and the
     * full constructor leaves it null.
     */
    @SerializedName("tenant_urls")
    private String tenantsUrls;

    /**
     * This field, hasSchedule and isAdmin are the three booleans that start as true. A response
     * that leaves out has_region therefore keeps the flag on; every other primitive flag starts
     * false.
     */
    @SerializedName("has_region")
    private boolean hasRegion = true;

    @SerializedName("has_schedule")
    private boolean hasSchedule = true;

    /**
     * Gson calls this constructor when decoding, which is what makes the initializers apply to
     * keys the JSON lacks: 400, the resource label, the three true flags and the zero Integers.
     */
    public Session() {
    }

    /**
     * Assigns each argument to the field of the same name. Field initializers still run first, so
     * the label resource is looked up and then overwritten. The defaults for digitalFenceRadius,
     * planId, languageId, userType, hasRegion, hasSchedule and isAdmin are replaced even by a null
     * or false argument. Fields with no parameter stay null: companyPlanResponse, tenantsUrls,
     * config, expirationTrialDate, userTypeHash, sessionUserAccess, the pagination and nested
     * response objects, and the two upgrade-plan strings.
     */
    public Session(long id, String email,
                   String token, String name, int segmentId,
                   boolean hasUnitType, boolean hasUnitQrCode,
                   Integer companyId,
                   Integer satisfactionSurvey, String satisfactionSurveyMessage,
                   boolean acceptTerms, boolean gradeIsRounded, boolean gradeSumsWeights, boolean hasRoutes,
                   String systemColor, Integer digitalFenceRadius, boolean hasExtraItemSignature,
                   String labelExtraItemSignature, boolean hasSSO, String error, String background, String logo,
                   String companyName, boolean usesNameInsteadOfLogo, String checklistLogo,
                   boolean hasUnitChecklistQrCode, boolean hasGps, boolean isBetaTester, boolean hasRegion,
                   boolean hasSchedule, Integer planId, boolean isAdmin, Integer languageId, Integer userType,
                   Integer[] departments, boolean searchEvaluationByLicensePlate, boolean hasLooseActionPlan,
                   String urlSsoLogin, String checklistSyncDays, String urlSSOLogout, String tokenSso,
                   boolean usesOcr, boolean companyTenant, boolean hasWorkflow, boolean viewTerms,
                   boolean agreeTerms, boolean requireDataUpdateBeforeApplying, boolean hasTemperatureScaleIntegration,
                   boolean hasGeneratePDF, boolean hasAnalitycsBi, boolean isFreeTrial, boolean isTrialExpired, boolean isAccountManager,
                   boolean hasActionPlanUser, boolean hasActionPlan, String avatarUrl, boolean hasDepartment,
                   boolean hasNumericInterval, boolean hasReprovedEvaluationsTab, boolean hasListOnlyUsersOnPA,
                   boolean removeHelpCenter, boolean hasIotSensors, List<SessionAccessBlock> sessionAccessBlocks,
                   Boolean hasAction, boolean hasStartedOnWeb, boolean hasContinuedOnWeb,
                   boolean canApproveOrDisapproveChecklist, boolean hasRunRunIt) {
        this.id = id;
        this.email = email;
        this.token = token;
        this.name = name;
        this.segmentId = segmentId;
        this.hasUnitType = hasUnitType;
        this.hasUnitQrCode = hasUnitQrCode;
        this.companyId = companyId;
        this.satisfactionSurvey = satisfactionSurvey;
        this.satisfactionSurveyMessage = satisfactionSurveyMessage;
        this.acceptTerms = acceptTerms;
        this.gradeIsRounded = gradeIsRounded;
        this.gradeSumsWeights = gradeSumsWeights;
        this.hasRoutes = hasRoutes;
        this.systemColor = systemColor;
        this.digitalFenceRadius = digitalFenceRadius;
        this.hasExtraItemSignature = hasExtraItemSignature;
        this.labelExtraItemSignature = labelExtraItemSignature;
        this.hasSSO = hasSSO;
        this.error = error;
        this.background = background;
        this.logo = logo;
        this.companyName = companyName;
        this.usesNameInsteadOfLogo = usesNameInsteadOfLogo;
        this.checklistLogo = checklistLogo;
        this.hasUnitChecklistQrCode = hasUnitChecklistQrCode;
        this.hasGps = hasGps;
        this.isBetaTester = isBetaTester;
        this.hasRegion = hasRegion;
        this.hasSchedule = hasSchedule;
        this.planId = planId;
        this.isAdmin = isAdmin;
        this.languageId = languageId;
        this.userType = userType;
        // The array reference is stored as given, not copied, so later writes by the caller into
        // that array show up through getDepartments.
        this.departments = departments;
        this.searchEvaluationByLicensePlate = searchEvaluationByLicensePlate;
        this.hasLooseActionPlan = hasLooseActionPlan;
        this.urlSsoLogin = urlSsoLogin;
        this.checklistSyncDays = checklistSyncDays;
        this.urlSSOLogout = urlSSOLogout;
        this.tokenSso = tokenSso;
        this.usesOcr = usesOcr;
        this.companyTenant = companyTenant;
        this.hasWorkflow = hasWorkflow;
        this.viewTerms = viewTerms;
        this.agreeTerms = agreeTerms;
        this.requireDataUpdateBeforeApplying = requireDataUpdateBeforeApplying;
        this.hasTemperatureScaleIntegration = hasTemperatureScaleIntegration;
        this.hasGeneratePDF = hasGeneratePDF;
        this.hasAnalitycsBi = hasAnalitycsBi;
        this.isFreeTrial = isFreeTrial;
        this.isTrialExpired = isTrialExpired;
        this.isAccountManager = isAccountManager;
        this.hasActionPlanUser = hasActionPlanUser;
        this.hasActionPlan = hasActionPlan;
        this.avatarUrl = avatarUrl;
        this.hasDepartment = hasDepartment;
        this.hasNumericInterval = hasNumericInterval;
        this.hasReprovedEvaluationsTab = hasReprovedEvaluationsTab;
        this.hasListOnlyUsersOnPA = hasListOnlyUsersOnPA;
        this.removeHelpCenter = removeHelpCenter;
        this.hasIotSensors = hasIotSensors;
        // The list is kept by reference as well; the caller and this session share the same list
        // object.
        this.sessionAccessBlocks = sessionAccessBlocks;
        // hasAction is the only boxed Boolean flag, so a null argument is kept as null here and is
        // dealt with only when read through getHasAction.
        this.hasAction = hasAction;
        this.hasStartedOnWeb = hasStartedOnWeb;
        this.hasContinuedOnWeb = hasContinuedOnWeb;
        this.canApproveOrDisapproveChecklist = canApproveOrDisapproveChecklist;
        this.hasRunRunIt = hasRunRunIt;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBackground() {
        return background;
    }

    public String getChecklistLogo() {
        return checklistLogo;
    }

    public String getChecklistSyncDays() {
        return checklistSyncDays;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    /**
     * Returns an empty string instead of null, so callers can display or concatenate the name
     * without a null check. Any non-null value, including an empty one, is returned unchanged.
     */
    public String getCompanyName() {
        if (companyName != null) {
            return companyName;
        }

        return "";
    }

    public CompanyPlanResponse getCompanyPlanResponse() {
        return companyPlanResponse;
    }

    public String getConfig() {
        return config;
    }

    /**
     * Hands out the stored array itself, so writing into it changes this session's departments. It
     * is null when the JSON had no departments key.
     */
    public Integer[] getDepartments() {
        return departments;
    }

    public Integer getDigitalFenceRadius() {
        return digitalFenceRadius;
    }

    public String getEmail() {
        return email;
    }

    public String getError() {
        return error;
    }

    public String getExpirationTrialDate() {
        return expirationTrialDate;
    }

    /**
     * Passes the stored field first and Boolean.FALSE second to NullFallbacks.firstNonNull, then
     * casts the Object result back to Boolean. The field has no initializer, so it is null
     * whenever has_action was missing from the JSON.
     */
    public Boolean getHasAction() {
        return (Boolean) NullFallbacks.firstNonNull(hasAction, Boolean.FALSE);
    }

    /**
     * getId and getUserId read the same field; both return 0 for a session whose JSON carried no
     * id.
     */
    public long getId() {
        return id;
    }

    public String getLabelExtraItemSignature() {
        return labelExtraItemSignature;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public Integer getPlanId() {
        return planId;
    }

    public Integer getSatisfactionSurvey() {
        return satisfactionSurvey;
    }

    public String getSatisfactionSurveyMessage() {
        return satisfactionSurveyMessage;
    }

    /**
     * Maps the numeric satisfaction_survey code to a SessionManager.SurveyType. A code of 1 gives
     * WITH_SURVEY and 2 gives ONLY_SURVEY; null or any other number, such as 0, 3 or -1, gives
     * WITHOUT_SURVEY.
     */
    public SessionManager.SurveyType getSatisfactionSurveyType() {
        // This null test must come before the switch, because switching on a null Integer unboxes
        // it and throws NullPointerException.
        if (satisfactionSurvey == null) {
            return SessionManager.SurveyType.WITHOUT_SURVEY;
        }

        switch (satisfactionSurvey) {
            case 1:
                return SessionManager.SurveyType.WITH_SURVEY;

            case 2:
                return SessionManager.SurveyType.ONLY_SURVEY;

            default:
                return SessionManager.SurveyType.WITHOUT_SURVEY;
        }
    }

    public int getSegmentId() {
        return segmentId;
    }

    public List<SessionAccessBlock> getSessionAccessBlocks() {
        return sessionAccessBlocks;
    }

    public SessionDataPagination getSessionDataPagination() {
        return sessionDataPagination;
    }

    public SessionSienge getSessionSienge() {
        return sessionSienge;
    }

    public SessionSiengeResponse getSessionSiengeResponse() {
        return sessionSiengeResponse;
    }

    public SessionUserAccess getSessionUserAccess() {
        return sessionUserAccess;
    }

    /**
     * companyId is an Integer, so String.valueOf resolves to its Object overload. A companyId of
     * 42 gives "42", while a null companyId gives the text "null" rather than null or an empty
     * string.
     */
    public String getStringCompanyId() {
        return String.valueOf(companyId);
    }

    /**
     * id is a primitive long, so this always yields a decimal number string, such as "0" for an
     * unset id or "1234" for 1234.
     */
    public String getStringUserId() {
        return String.valueOf(id);
    }

    public String getSystemColor() {
        return systemColor;
    }

    public String getTenantsUrls() {
        return tenantsUrls;
    }

    public String getToken() {
        return token;
    }

    public String getTokenSso() {
        return tokenSso;
    }

    public String getUpgradePlanButtonType() {
        return upgradePlanButtonType;
    }

    public String getUpgradePlanUrl() {
        return upgradePlanUrl;
    }

    public String getUrlSSOLogout() {
        return urlSSOLogout;
    }

    public String getUrlSsoLogin() {
        return urlSsoLogin;
    }

    /**
     * Returns the same id field as getId and getStringUserId, so setId changes all three.
     */
    public long getUserId() {
        return id;
    }

    public Integer getUserType() {
        return userType;
    }

    public String getUserTypeHash() {
        return userTypeHash;
    }

    /**
     * The boolean getters below use several naming styles (hasX, isX, isHasX and usesOcr). Each
     * one simply returns its field, so the value it shows depends on the JSON key mapped in the
     * field declarations at the end.
     */
    public boolean hasAcceptTerms() {
        return acceptTerms;
    }

    public boolean hasAnalitycsBi() {
        return hasAnalitycsBi;
    }

    public boolean hasGeneratePDF() {
        return hasGeneratePDF;
    }

    public boolean hasLooseActionPlan() {
        return hasLooseActionPlan;
    }

    /**
     * Returns true unless a response sends has_region as false or setHasRegion(false) is called,
     * because the field starts as true.
     */
    public boolean hasRegion() {
        return hasRegion;
    }

    public boolean hasRoutes() {
        return hasRoutes;
    }

    public boolean hasSSO() {
        return hasSSO;
    }

    /**
     * Like hasRegion, this starts as true, so a response without has_schedule reports the flag as
     * set.
     */
    public boolean hasSchedule() {
        return hasSchedule;
    }

    public boolean hasUnitChecklistQrCode() {
        return hasUnitChecklistQrCode;
    }

    public boolean hasUnitQrCode() {
        return hasUnitQrCode;
    }

    public boolean hasUnitType() {
        return hasUnitType;
    }

    public boolean isAccountManager() {
        return isAccountManager;
    }

    /**
     * Defaults to true when is_admin is absent from the JSON, so a partial response still reports
     * an admin.
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isAgreeTerms() {
        return agreeTerms;
    }

    public boolean isBetaTester() {
        return isBetaTester;
    }

    public boolean isCanApproveOrDisapproveChecklist() {
        return canApproveOrDisapproveChecklist;
    }

    public boolean isCompanyTenant() {
        return companyTenant;
    }

    public boolean isFreeTrial() {
        return isFreeTrial;
    }

    public boolean isGradeIsRounded() {
        return gradeIsRounded;
    }

    public boolean isGradeSumsWeights() {
        return gradeSumsWeights;
    }

    public boolean isHasActionPlan() {
        return hasActionPlan;
    }

    public boolean isHasActionPlanUser() {
        return hasActionPlanUser;
    }

    public boolean isHasContinuedOnWeb() {
        return hasContinuedOnWeb;
    }

    public boolean isHasDepartment() {
        return hasDepartment;
    }

    public boolean isHasExtraItemSignature() {
        return hasExtraItemSignature;
    }

    public boolean isHasGps() {
        return hasGps;
    }

    public boolean isHasIotSensors() {
        return hasIotSensors;
    }

    public boolean isHasListOnlyUsersOnPA() {
        return hasListOnlyUsersOnPA;
    }

    public boolean isHasNumericInterval() {
        return hasNumericInterval;
    }

    public boolean isHasReprovedEvaluationsTab() {
        return hasReprovedEvaluationsTab;
    }

    public boolean isHasRunRunIt() {
        return hasRunRunIt;
    }

    public boolean isHasStartedOnWeb() {
        return hasStartedOnWeb;
    }

    public boolean isHasTemperatureScaleIntegration() {
        return hasTemperatureScaleIntegration;
    }

    /**
     * Backed by the plural JSON key has_workflows, not has_workflow.
     */
    public boolean isHasWorkflow() {
        return hasWorkflow;
    }

    public boolean isRemoveHelpCenter() {
        return removeHelpCenter;
    }

    public boolean isRequireDataUpdateBeforeApplying() {
        return requireDataUpdateBeforeApplying;
    }

    public boolean isSearchEvaluationByLicensePlate() {
        return searchEvaluationByLicensePlate;
    }

    public boolean isTrialExpired() {
        return isTrialExpired;
    }

    public boolean isUsesNameInsteadOfLogo() {
        return usesNameInsteadOfLogo;
    }

    public boolean isViewTerms() {
        return viewTerms;
    }

    /**
     * Setters only assign and do no checks. Gson writes fields directly and never calls them, so
     * they matter only to code that edits a session after it is built.
     */
    public void setAcceptTerms(boolean acceptTerms) {
        this.acceptTerms = acceptTerms;
    }

    /**
     * setAccountManager, setAdmin, setBetaTester, setFreeTrial and setTrialExpired drop the is
     * prefix in their names, but they still write isAccountManager, isAdmin and the matching
     * fields.
     */
    public void setAccountManager(boolean accountManager) {
        isAccountManager = accountManager;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setAgreeTerms(boolean agreeTerms) {
        this.agreeTerms = agreeTerms;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBetaTester(boolean betaTester) {
        isBetaTester = betaTester;
    }

    public void setCanApproveOrDisapproveChecklist(boolean canApproveOrDisapproveChecklist) {
        this.canApproveOrDisapproveChecklist = canApproveOrDisapproveChecklist;
    }

    public void setChecklistLogo(String checklistLogo) {
        this.checklistLogo = checklistLogo;
    }

    public void setChecklistSyncDays(String checklistSyncDays) {
        this.checklistSyncDays = checklistSyncDays;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPlanResponse(CompanyPlanResponse companyPlanResponse) {
        this.companyPlanResponse = companyPlanResponse;
    }

    public void setCompanyTenant(boolean companyTenant) {
        this.companyTenant = companyTenant;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    /**
     * Stores the caller's array reference itself; null is accepted.
     */
    public void setDepartments(Integer[] departments) {
        this.departments = departments;
    }

    /**
     * Accepts null, which replaces the 400 default and makes later unboxing of
     * getDigitalFenceRadius throw.
     */
    public void setDigitalFenceRadius(Integer digitalFenceRadius) {
        this.digitalFenceRadius = digitalFenceRadius;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExpirationTrialDate(String expirationTrialDate) {
        this.expirationTrialDate = expirationTrialDate;
    }

    public void setFreeTrial(boolean freeTrial) {
        isFreeTrial = freeTrial;
    }

    public void setGradeIsRounded(boolean gradeIsRounded) {
        this.gradeIsRounded = gradeIsRounded;
    }

    public void setGradeSumsWeights(boolean gradeSumsWeights) {
        this.gradeSumsWeights = gradeSumsWeights;
    }

    /**
     * Accepts null, which returns the field to the state it has when has_action is missing, where
     * getHasAction supplies Boolean.FALSE as the fallback argument.
     */
    public void setHasAction(Boolean hasAction) {
        this.hasAction = hasAction;
    }

    public void setHasActionPlan(boolean hasActionPlan) {
        this.hasActionPlan = hasActionPlan;
    }

    public void setHasActionPlanUser(boolean hasActionPlanUser) {
        this.hasActionPlanUser = hasActionPlanUser;
    }

    public void setHasAnalitycsBi(boolean hasAnalitycsBi) {
        this.hasAnalitycsBi = hasAnalitycsBi;
    }

    public void setHasContinuedOnWeb(boolean hasContinuedOnWeb) {
        this.hasContinuedOnWeb = hasContinuedOnWeb;
    }

    public void setHasDepartment(boolean hasDepartment) {
        this.hasDepartment = hasDepartment;
    }

    public void setHasExtraItemSignature(boolean hasExtraItemSignature) {
        this.hasExtraItemSignature = hasExtraItemSignature;
    }

    public void setHasGeneratePDF(boolean hasGeneratePDF) {
        this.hasGeneratePDF = hasGeneratePDF;
    }

    public void setHasGps(boolean hasGps) {
        this.hasGps = hasGps;
    }

    public void setHasIotSensors(boolean hasIotSensors) {
        this.hasIotSensors = hasIotSensors;
    }

    public void setHasListOnlyUsersOnPA(boolean hasListOnlyUsersOnPA) {
        this.hasListOnlyUsersOnPA = hasListOnlyUsersOnPA;
    }

    public void setHasLooseActionPlan(boolean hasLooseActionPlan) {
        this.hasLooseActionPlan = hasLooseActionPlan;
    }

    public void setHasNumericInterval(boolean hasNumericInterval) {
        this.hasNumericInterval = hasNumericInterval;
    }

    public void setHasRegion(boolean hasRegion) {
        this.hasRegion = hasRegion;
    }

    public void setHasReprovedEvaluationsTab(boolean hasReprovedEvaluationsTab) {
        this.hasReprovedEvaluationsTab = hasReprovedEvaluationsTab;
    }

    public void setHasRoutes(boolean hasRoutes) {
        this.hasRoutes = hasRoutes;
    }

    public void setHasRunRunIt(boolean hasRunRunIt) {
        this.hasRunRunIt = hasRunRunIt;
    }

    public void setHasSSO(boolean hasSSO) {
        this.hasSSO = hasSSO;
    }

    public void setHasSchedule(boolean hasSchedule) {
        this.hasSchedule = hasSchedule;
    }

    public void setHasStartedOnWeb(boolean hasStartedOnWeb) {
        this.hasStartedOnWeb = hasStartedOnWeb;
    }

    public void setHasTemperatureScaleIntegration(boolean hasTemperatureScaleIntegration) {
        this.hasTemperatureScaleIntegration = hasTemperatureScaleIntegration;
    }

    public void setHasUnitChecklistQrCode(boolean hasUnitChecklistQrCode) {
        this.hasUnitChecklistQrCode = hasUnitChecklistQrCode;
    }

    public void setHasUnitQrCode(boolean hasUnitQrCode) {
        this.hasUnitQrCode = hasUnitQrCode;
    }

    public void setHasUnitType(boolean hasUnitType) {
        this.hasUnitType = hasUnitType;
    }

    public void setHasWorkflow(boolean hasWorkflow) {
        this.hasWorkflow = hasWorkflow;
    }

    /**
     * Also changes what getUserId and getStringUserId return, since all three read id.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setLabelExtraItemSignature(String labelExtraItemSignature) {
        this.labelExtraItemSignature = labelExtraItemSignature;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public void setRemoveHelpCenter(boolean removeHelpCenter) {
        this.removeHelpCenter = removeHelpCenter;
    }

    public void setRequireDataUpdateBeforeApplying(boolean requireDataUpdateBeforeApplying) {
        this.requireDataUpdateBeforeApplying = requireDataUpdateBeforeApplying;
    }

    /**
     * Accepts any Integer. Only 1 and 2 change the result of getSatisfactionSurveyType; every
     * other value, including null, reads as WITHOUT_SURVEY.
     */
    public void setSatisfactionSurvey(Integer satisfactionSurvey) {
        this.satisfactionSurvey = satisfactionSurvey;
    }

    public void setSatisfactionSurveyMessage(String satisfactionSurveyMessage) {
        this.satisfactionSurveyMessage = satisfactionSurveyMessage;
    }

    public void setSearchEvaluationByLicensePlate(boolean searchEvaluationByLicensePlate) {
        this.searchEvaluationByLicensePlate = searchEvaluationByLicensePlate;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    /**
     * Stores the list reference directly; during decoding this field is filled from the access key
     * instead.
     */
    public void setSessionAccessBlocks(List<SessionAccessBlock> sessionAccessBlocks) {
        this.sessionAccessBlocks = sessionAccessBlocks;
    }

    public void setSessionDataPagination(SessionDataPagination sessionDataPagination) {
        this.sessionDataPagination = sessionDataPagination;
    }

    /**
     * This object and the response object set below are separate fields of different types. The
     * response one is decoded from its annotated key, while this one has no annotation and is
     * matched only by its own field name.
     */
    public void setSessionSienge(SessionSienge sessionSienge) {
        this.sessionSienge = sessionSienge;
    }

    public void setSessionSiengeResponse(SessionSiengeResponse sessionSiengeResponse) {
        this.sessionSiengeResponse = sessionSiengeResponse;
    }

    public void setSessionUserAccess(SessionUserAccess sessionUserAccess) {
        this.sessionUserAccess = sessionUserAccess;
    }

    public void setSystemColor(String systemColor) {
        this.systemColor = systemColor;
    }

    public void setTenantsUrls(String tenantsUrls) {
        this.tenantsUrls = tenantsUrls;
    }

    /**
     * Only changes this object; nothing in the class persists the new token or passes it on.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenSso(String tokenSso) {
        this.tokenSso = tokenSso;
    }

    public void setTrialExpired(boolean trialExpired) {
        isTrialExpired = trialExpired;
    }

    public void setUpgradePlanButtonType(String upgradePlanButtonType) {
        this.upgradePlanButtonType = upgradePlanButtonType;
    }

    public void setUpgradePlanUrl(String upgradePlanUrl) {
        this.upgradePlanUrl = upgradePlanUrl;
    }

    public void setUrlSSOLogout(String urlSSOLogout) {
        this.urlSSOLogout = urlSSOLogout;
    }

    public void setUrlSsoLogin(String urlSsoLogin) {
        this.urlSsoLogin = urlSsoLogin;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * Like the other late fields, this is not a constructor parameter, so the setter or decoding
     * is the only way to fill it.
     */
    public void setUserTypeHash(String userTypeHash) {
        this.userTypeHash = userTypeHash;
    }

    public void setUsesNameInsteadOfLogo(boolean usesNameInsteadOfLogo) {
        this.usesNameInsteadOfLogo = usesNameInsteadOfLogo;
    }

    public void setUsesOcr(boolean usesOcr) {
        this.usesOcr = usesOcr;
    }

    public void setViewTerms(boolean viewTerms) {
        this.viewTerms = viewTerms;
    }

    /**
     * Named without an is or has prefix. It reads the uses_ocr key and defaults to false.
     */
    public boolean usesOcr() {
        return usesOcr;
    }

    /**
     * Dados do usuário
     */
    private long id;
    private String email;
    private String token;
    private String name;
    /**
     * Primitive fields default to 0 or false when their key is missing. Gson also leaves a
     * primitive unchanged when its JSON value is null.
     */
    @SerializedName("segment_id")
    private int segmentId;
    @SerializedName("has_unit_type")
    private boolean hasUnitType;
    @SerializedName("has_unit_qr_code")
    private boolean hasUnitQrCode;
    /**
     * companyId has no initializer, so it is null when company_id is missing, unlike planId,
     * languageId and userType, which start at 0.
     */
    @SerializedName("company_id")
    private Integer companyId;
    /**
     * Raw numeric code; getSatisfactionSurveyType turns it into an enum value.
     */
    @SerializedName("satisfaction_survey")
    private Integer satisfactionSurvey;
    @SerializedName("satisfaction_survey_message")
    private String satisfactionSurveyMessage;
    @SerializedName("accept_terms")
    private boolean acceptTerms;
    @SerializedName("grade_is_rounded")
    private boolean gradeIsRounded;
    @SerializedName("grade_sums_weights")
    private boolean gradeSumsWeights;
    @SerializedName("has_routes")
    private boolean hasRoutes;
    @SerializedName("system_color")
    private String systemColor;
    @SerializedName("has_extra_item_signature")
    private boolean hasExtraItemSignature;
    @SerializedName("has_sso")
    private boolean hasSSO;
    private String error;
    private String background;
    private String logo;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("uses_name_instead_of_logo")
    private boolean usesNameInsteadOfLogo;
    @SerializedName("checklist_logo")
    private String checklistLogo;
    @SerializedName("has_unit_checklist_qr_code")
    private boolean hasUnitChecklistQrCode;
    @SerializedName("has_gps")
    private boolean hasGps;
    @SerializedName("is_beta_tester")
    private boolean isBetaTester;
    /**
     * planId, languageId and userType start at 0 when their keys are absent. Because they are
     * object fields, an explicit JSON null still overwrites that 0 with null.
     */
    @SerializedName("plan_id")
    private Integer planId = 0;
    /**
     * One of the three booleans initialized to true; see hasRegion.
     */
    @SerializedName("is_admin")
    private boolean isAdmin = true;
    @SerializedName("language_id")
    private Integer languageId = 0;
    @SerializedName("user_type")
    private Integer userType = 0;
    /**
     * Decoded from the departments key; null when that key is absent.
     */
    private Integer[] departments;
    /**
     * Nested object decoded from data_pagination; neither constructor fills it.
     */
    @SerializedName("data_pagination")
    private SessionDataPagination sessionDataPagination;

    /**
     * Decoded from the key shown in the annotation. The unannotated field on the next line has a
     * different type and is filled only by its own field name or its setter.
     */
    @SerializedName("sienge")
    private SessionSiengeResponse sessionSiengeResponse;
    private SessionSienge sessionSienge;
    /**
     * expirationTrialDate and config are stored as plain strings with no parsing here, and they
     * are matched by their camel-case names.
     */
    private String expirationTrialDate;
    private String config;
    @SerializedName("search_evaluation_by_license_plate")
    private boolean searchEvaluationByLicensePlate;
    @SerializedName("has_loose_action_plan")
    private boolean hasLooseActionPlan = false;
    @SerializedName("url_sso_login")
    private String urlSsoLogin;
    @SerializedName("checklist_sync_days")
    private String checklistSyncDays;
    @SerializedName("url_sso_logout")
    private String urlSSOLogout;
    @SerializedName("token_sso")
    private String tokenSso;
    @SerializedName("uses_ocr")
    private boolean usesOcr = false;
    @SerializedName("company_tenant")
    private boolean companyTenant = false;
    /**
     * The wire key is plural while the field and its accessors are singular. Renaming the field
     * leaves decoding unchanged, but editing the annotation does not.
     */
    @SerializedName("has_workflows")
    private boolean hasWorkflow = false;
    @SerializedName("view_terms")
    private boolean viewTerms = false;
    @SerializedName("agree_terms")
    private boolean agreeTerms = false;
    @SerializedName("require_data_update_before_applying")
    private boolean requireDataUpdateBeforeApplying = false;
    @SerializedName("has_temperature_scale_integration")
    private boolean hasTemperatureScaleIntegration = false;
    @SerializedName("has_generate_pdf")
    private boolean hasGeneratePDF = false;
    @SerializedName("has_analitycs_bi")
    private boolean hasAnalitycsBi = false;
    /**
     * Decoded from user_type_hash; it is not a constructor parameter, so sessions built with the
     * full constructor have it null.
     */
    @SerializedName("user_type_hash")
    private String userTypeHash;
    @SerializedName("is_free_trial")
    private boolean isFreeTrial = false;
    @SerializedName("is_trial_expired")
    private boolean isTrialExpired = false;
    @SerializedName("is_account_manager")
    private boolean isAccountManager = false;
    /**
     * hasActionPlanUser and hasActionPlan have no initializers, but as primitives they still start
     * false.
     */
    @SerializedName("has_action_plan_user")
    private boolean hasActionPlanUser;
    @SerializedName("has_action_plan")
    private boolean hasActionPlan;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("has_department")
    private boolean hasDepartment;
    @SerializedName("has_numeric_interval")
    private boolean hasNumericInterval = false;
    @SerializedName("has_reproved_evaluations_tab")
    private boolean hasReprovedEvaluationsTab = false;
    /**
     * The JSON key and the field name use different wording, so the annotation, not the field
     * name, must match what the server sends.
     */
    @SerializedName("has_listar_somente_usuarios_no_pa")
    private boolean hasListOnlyUsersOnPA = false;
    @SerializedName("remove_help_center")
    private boolean removeHelpCenter = false;
    @SerializedName("has_iot_sensors")
    private boolean hasIotSensors = false;
    @SerializedName("has_runrunit")
    private boolean hasRunRunIt = false;
    /**
     * The JSON array under access becomes this list; it is null when the key is absent.
     */
    @SerializedName("access")
    private List<SessionAccessBlock> sessionAccessBlocks;
    /**
     * The only boxed Boolean flag. With no default, a missing has_action leaves it null, which
     * getHasAction handles.
     */
    @SerializedName("has_action")
    private Boolean hasAction;
    @SerializedName("has_started_on_web")
    private boolean hasStartedOnWeb;
    @SerializedName("has_continued_on_web")
    private boolean hasContinuedOnWeb;
    /**
     * Decoded from can_approve_disapprove, a shorter key than the field name.
     */
    @SerializedName("can_approve_disapprove")
    private boolean canApproveOrDisapproveChecklist;
    /**
     * Decoded from user_access; not a constructor parameter, so the full constructor leaves it
     * null.
     */
    @SerializedName("user_access")
    private SessionUserAccess sessionUserAccess;
    /**
     * upgradePlanButtonType and upgradePlanUrl have no annotations, so they decode from these
     * camel-case names; both stay null through either constructor unless set.
     */
    private String upgradePlanButtonType;
    private String upgradePlanUrl;
}
