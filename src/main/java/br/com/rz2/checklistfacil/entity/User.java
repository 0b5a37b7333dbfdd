/*
 * Plain mutable holder for a user's profile strings, company settings, SSO endpoints and a set of
 * feature flags. Every field has a getter and a setter that copy the value with no checks, and
 * there is no constructor, so unset ints read 0, booleans false and strings null. Several
 * accessors do not match their field names: the company id lives in mCompanyId, the GPS and unit
 * QR code flags are read through snake_case methods, and isAdmin, isBetaTester and
 * isUsesNameInsteadLogo pair with setters that drop the is prefix.
 */
package br.com.rz2.checklistfacil.entity;

public class User implements EntityInterface {
    /**
     * Stays 0 until setId is called, and nothing here tells an unset id apart from a real id of 0.
     */
    private int id;
    /**
     * The field keeps the is prefix while its setter is setAdmin, so bean-style tools report the
     * property as admin but a field-based mapper uses isAdmin.
     */
    private boolean isAdmin;
    private boolean isBetaTester;
    private String name;
    private String token;
    private String tokenSSO;
    private String avatar;
    private String systemColor;
    private String email;
    private String background;
    private String companyName;
    private String access;
    private String userAccess;
    private String logo;
    private String checklistLogo;
    /**
     * Only stored and returned; no other field or flag changes when it is set.
     */
    private String error;
    private String userTypeHash;
    private String departments;
    private String dataPagination;
    private String labelExtraItemSignature;
    /**
     * The m prefix means a field-based mapper sees mCompanyId, while the getCompanyId and
     * setCompanyId accessors make the bean property companyId.
     */
    private int mCompanyId;
    /**
     * userType and userTypeHash are set independently, and nothing in this class keeps them
     * consistent with each other.
     */
    private int userType;
    /**
     * None of these ints has a range check, so zero or negative values pass straight through to
     * callers.
     */
    private int keepChecklistsSyncDays;
    private int digitalFenceRadius;
    private int languageId;
    private int planId;
    private int satisfactionSurveyType;
    /**
     * Each boolean flag starts false, so a feature reads as off until its setter runs.
     */
    private boolean actionPlan;
    private boolean hasSSO;
    private boolean hasRoutes;
    private boolean hasUnitType;
    private boolean hasSchedules;
    private boolean gradeIsRounded;
    private boolean gradeSumsWeights;
    private boolean hasUnitQrCode;
    private boolean hasAcceptTerms;
    private boolean searchEvaluationByLicensePlate;
    private boolean isUsesNameInsteadLogo;
    private boolean hasRegion;
    private boolean hasUnitChecklistQrCode;
    private boolean hasStartedOnWeb;
    private boolean hasContinuedOnWeb;
    private boolean hasGps;
    private boolean hasExtraItemSignature;
    private boolean looseActionPlan;
    private String satisfactionSurveyMessage;
    private String urlSSOLogin;
    private String urlSSOLogout;

    public String getAccess() {
        return access;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public String getChecklistLogo() {
        return checklistLogo;
    }

    /**
     * Returns mCompanyId, which is the last value given to setCompanyId, or 0 if it was never set.
     */
    public int getCompanyId() {
        return mCompanyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDataPagination() {
        return dataPagination;
    }

    public String getDepartments() {
        return departments;
    }

    public int getDigitalFenceRadius() {
        return digitalFenceRadius;
    }

    public String getEmail() {
        return email;
    }

    public String getError() {
        return error;
    }

    public int getId() {
        return id;
    }

    public int getKeepChecklistsSyncDays() {
        return keepChecklistsSyncDays;
    }

    public String getLabelExtraItemSignature() {
        return labelExtraItemSignature;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getPlanId() {
        return planId;
    }

    public String getSatisfactionSurveyMessage() {
        return satisfactionSurveyMessage;
    }

    public int getSatisfactionSurveyType() {
        return satisfactionSurveyType;
    }

    public String getSystemColor() {
        return systemColor;
    }

    public String getToken() {
        return token;
    }

    public String getTokenSSO() {
        return tokenSSO;
    }

    public String getUrlSSOLogin() {
        return urlSSOLogin;
    }

    public String getUrlSSOLogout() {
        return urlSSOLogout;
    }

    public String getUserAccess() {
        return userAccess;
    }

    public int getUserType() {
        return userType;
    }

    public String getUserTypeHash() {
        return userTypeHash;
    }

    /**
     * This getter has no is or get prefix, so bean introspection does not treat it as the getter
     * for the hasExtraItemSignature property.
     */
    public boolean hasExtraItemSignature() {
        return hasExtraItemSignature;
    }

    /**
     * The snake_case name hides this from bean tooling as a gps property; callers must call
     * has_gps directly, while writes go through the camel-case setHasGps.
     */
    public boolean has_gps() {
        return hasGps;
    }

    /**
     * Follows the same split as has_gps: reads go through has_unit_qr_code and writes through
     * setHasUnitQrCode.
     */
    public boolean has_unit_qr_code() {
        return hasUnitQrCode;
    }

    public boolean isActionPlan() {
        return actionPlan;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isBetaTester() {
        return isBetaTester;
    }

    /**
     * Names like isGradeIsRounded and isHasSSO put an is prefix on fields already named as flags,
     * so the bean property names are gradeIsRounded, hasSSO and so on.
     */
    public boolean isGradeIsRounded() {
        return gradeIsRounded;
    }

    public boolean isGradeSumsWeights() {
        return gradeSumsWeights;
    }

    public boolean isHasAcceptTerms() {
        return hasAcceptTerms;
    }

    public boolean isHasContinuedOnWeb() {
        return hasContinuedOnWeb;
    }

    public boolean isHasRegion() {
        return hasRegion;
    }

    public boolean isHasRoutes() {
        return hasRoutes;
    }

    public boolean isHasSSO() {
        return hasSSO;
    }

    public boolean isHasSchedules() {
        return hasSchedules;
    }

    public boolean isHasStartedOnWeb() {
        return hasStartedOnWeb;
    }

    public boolean isHasUnitChecklistQrCode() {
        return hasUnitChecklistQrCode;
    }

    public boolean isHasUnitType() {
        return hasUnitType;
    }

    public boolean isLooseActionPlan() {
        return looseActionPlan;
    }

    public boolean isSearchEvaluationByLicensePlate() {
        return searchEvaluationByLicensePlate;
    }

    /**
     * Reads the isUsesNameInsteadLogo field, but with setUsesNameInsteadLogo as its pair the bean
     * property is usesNameInsteadLogo.
     */
    public boolean isUsesNameInsteadLogo() {
        return isUsesNameInsteadLogo;
    }


    public void setAccess(String access) {
        this.access = access;
    }

    public void setActionPlan(boolean actionPlan) {
        this.actionPlan = actionPlan;
    }

    /**
     * Writes the isAdmin field; the parameter is named admin, so no this qualifier is needed.
     */
    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * Writes isBetaTester, the field that isBetaTester() returns.
     */
    public void setBetaTester(boolean betaTester) {
        isBetaTester = betaTester;
    }

    public void setChecklistLogo(String checklistLogo) {
        this.checklistLogo = checklistLogo;
    }

    /**
     * Stores into mCompanyId, which is the only field getCompanyId reads.
     */
    public void setCompanyId(int companyId) {
        mCompanyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Kept as a plain String; this class never parses it into page sizes.
     */
    public void setDataPagination(String dataPagination) {
        this.dataPagination = dataPagination;
    }

    /**
     * Held as one String rather than a collection, and this class does not split it.
     */
    public void setDepartments(String departments) {
        this.departments = departments;
    }

    public void setDigitalFenceRadius(int digitalFenceRadius) {
        this.digitalFenceRadius = digitalFenceRadius;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Accepts any string, null included, and keeps it unchanged.
     */
    public void setError(String error) {
        this.error = error;
    }

    public void setGradeIsRounded(boolean gradeIsRounded) {
        this.gradeIsRounded = gradeIsRounded;
    }

    public void setGradeSumsWeights(boolean gradeSumsWeights) {
        this.gradeSumsWeights = gradeSumsWeights;
    }

    public void setHasAcceptTerms(boolean hasAcceptTerms) {
        this.hasAcceptTerms = hasAcceptTerms;
    }

    public void setHasContinuedOnWeb(boolean hasContinuedOnWeb) {
        this.hasContinuedOnWeb = hasContinuedOnWeb;
    }

    /**
     * Pairs with hasExtraItemSignature, not with an isHasExtraItemSignature getter.
     */
    public void setHasExtraItemSignature(boolean hasExtraItemSignature) {
        this.hasExtraItemSignature = hasExtraItemSignature;
    }

    /**
     * Pairs with has_gps, not with an isHasGps getter.
     */
    public void setHasGps(boolean hasGps) {
        this.hasGps = hasGps;
    }

    public void setHasRegion(boolean hasRegion) {
        this.hasRegion = hasRegion;
    }

    public void setHasRoutes(boolean hasRoutes) {
        this.hasRoutes = hasRoutes;
    }

    public void setHasSSO(boolean hasSSO) {
        this.hasSSO = hasSSO;
    }

    public void setHasSchedules(boolean hasSchedules) {
        this.hasSchedules = hasSchedules;
    }

    public void setHasStartedOnWeb(boolean hasStartedOnWeb) {
        this.hasStartedOnWeb = hasStartedOnWeb;
    }

    public void setHasUnitChecklistQrCode(boolean hasUnitChecklistQrCode) {
        this.hasUnitChecklistQrCode = hasUnitChecklistQrCode;
    }

    /**
     * Pairs with has_unit_qr_code for reads.
     */
    public void setHasUnitQrCode(boolean hasUnitQrCode) {
        this.hasUnitQrCode = hasUnitQrCode;
    }

    public void setHasUnitType(boolean hasUnitType) {
        this.hasUnitType = hasUnitType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeepChecklistsSyncDays(int keepChecklistsSyncDays) {
        this.keepChecklistsSyncDays = keepChecklistsSyncDays;
    }

    public void setLabelExtraItemSignature(String labelExtraItemSignature) {
        this.labelExtraItemSignature = labelExtraItemSignature;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLooseActionPlan(boolean looseActionPlan) {
        this.looseActionPlan = looseActionPlan;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setSatisfactionSurveyMessage(String satisfactionSurveyMessage) {
        this.satisfactionSurveyMessage = satisfactionSurveyMessage;
    }

    public void setSatisfactionSurveyType(int satisfactionSurveyType) {
        this.satisfactionSurveyType = satisfactionSurveyType;
    }

    public void setSearchEvaluationByLicensePlate(boolean searchEvaluationByLicensePlate) {
        this.searchEvaluationByLicensePlate = searchEvaluationByLicensePlate;
    }

    public void setSystemColor(String systemColor) {
        this.systemColor = systemColor;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenSSO(String tokenSSO) {
        this.tokenSSO = tokenSSO;
    }

    public void setUrlSSOLogin(String urlSSOLogin) {
        this.urlSSOLogin = urlSSOLogin;
    }

    public void setUrlSSOLogout(String urlSSOLogout) {
        this.urlSSOLogout = urlSSOLogout;
    }

    public void setUserAccess(String userAccess) {
        this.userAccess = userAccess;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUserTypeHash(String userTypeHash) {
        this.userTypeHash = userTypeHash;
    }

    /**
     * Writes the isUsesNameInsteadLogo field directly.
     */
    public void setUsesNameInsteadLogo(boolean usesNameInsteadLogo) {
        isUsesNameInsteadLogo = usesNameInsteadLogo;
    }
}
