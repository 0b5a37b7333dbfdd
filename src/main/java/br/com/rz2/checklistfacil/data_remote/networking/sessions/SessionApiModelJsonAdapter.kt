/*
 * Converts session JSON objects to and from SessionApiModel using Moshi. fromJson matches each key
 * by its position in options, reads the value with the delegate adapter for its type, and clears
 * one bit in mask0 or mask1 for every key it sees. Once the object is closed, the masks choose the
 * path: if every key was seen, it calls the primary constructor directly; otherwise it calls a
 * reflective default-argument constructor that receives the masks. That reflective constructor is
 * looked up once and kept in constructorRef. toJson writes the properties back under the same key
 * names, in the same order as options.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only in the field initializers below, to look up each delegate
 * adapter once when this adapter is built.
 */
class SessionApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionApiModel>() {
  /**
   * Order matters: selectName returns a name's position in this list, and the branches in fromJson
   * and the mask bits depend on those positions. For example, "company_id" is 2 and "sienge" is
   * 54, so there are 55 names in all. Inserting a name in the middle would shift every later index
   * and every later bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("has_unit_type",
      "has_unit_qr_code", "company_id", "satisfaction_survey",
      "satisfaction_survey_message", "accept_terms", "grade_is_rounded", "grade_sums_weights",
      "has_routes", "system_color", "digital_fence_radius", "has_extra_item_signature",
      "label_extra_item_signature", "has_sso", "error", "background", "logo", "company_name",
      "uses_name_instead_of_logo", "checklist_logo", "has_unit_checklist_qr_code", "has_gps",
      "is_beta_tester", "has_region", "has_schedule", "plan_id", "is_admin", "language_id",
      "user_type", "departments", "search_evaluation_by_license_plate", "has_loose_action_plan",
      "url_sso_login", "checklist_sync_days", "url_sso_logout", "token_sso", "uses_ocr",
      "company_tenant", "has_workflows", "view_terms", "agree_terms",
      "require_data_update_before_applying", "has_temperature_scale_integration",
      "has_generate_pdf", "has_analitycs_bi", "is_free_trial", "is_trial_expired",
      "is_account_manager", "has_action_plan_user", "has_department", "has_numeric_interval",
      "data_pagination", "user_access", "access", "sienge")

  /**
   * One adapter serves every non-null Boolean key. The property name passed here only labels
   * Moshi's lookup errors, even though the adapter is shared.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasUnitType")

  /**
   * Boxed Integer type, so company_id and satisfaction_survey can hold a JSON null and pass it on
   * as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "companyId")

  /**
   * Shared by every optional string key; a JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "satisfactionSurveyMessage")

  /**
   * Primitive int adapter used for digital_fence_radius, plan_id, language_id and user_type. Each
   * of these must be present as a number if the key appears.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "digitalFenceRadius")

  /**
   * Used only for label_extra_item_signature. A null it returns is rejected by the throw at the
   * call site, because that property is non-null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "labelExtraItemSignature")

  /**
   * Types.newParameterizedType builds List<Integer> so that Moshi can pick element adapters for
   * the departments array.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "departments")

  /**
   * Delegate for the nested "data_pagination" object. Moshi must be able to supply an adapter for
   * this class when the adapter is built.
   */
  private val nullableSessionDataPaginationApiModelAdapter:
      JsonAdapter<SessionDataPaginationApiModel?> =
      moshi.adapter(SessionDataPaginationApiModel::class.java, emptySet(), "sessionDataPagination")

  /**
   * Delegate for the nested "user_access" object.
   */
  private val nullableSessionUserAccessApiModelAdapter:
      JsonAdapter<SessionUserAccessApiModel?> =
      moshi.adapter(SessionUserAccessApiModel::class.java, emptySet(), "sessionUserAccess")

  /**
   * Delegate for the "access" array; each element is read with the adapter Moshi supplies for
   * SessionAccessBlockApiModel.
   */
  private val nullableListOfSessionAccessBlockApiModelAdapter:
      JsonAdapter<List<SessionAccessBlockApiModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SessionAccessBlockApiModel::class.java),
      emptySet(), "sessionAccessBlocks")

  /**
   * Delegate for the nested "sienge" object.
   */
  private val nullableSessionSiengeApiModelAdapter:
      JsonAdapter<SessionSiengeApiModel?> =
      moshi.adapter(SessionSiengeApiModel::class.java, emptySet(), "sessionSiengeResponse")

  @Volatile
  private var constructorRef: Constructor<SessionApiModel>? = null

  /**
   * The capacity of 37 fits the full label: 21 characters for the prefix, 15 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SessionApiModel").append(')') }
  /**
   * Reads one JSON object in a single pass. It keeps a local for every constructor parameter and a
   * bit per parameter in mask0 or mask1, then builds the model once the object is closed. Keys may
   * come in any order, unknown keys are skipped, and a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): SessionApiModel {
    // Non-null Boolean and Int locals start at false or 0 rather than null. When a key is missing,
    // this placeholder still reaches the reflective constructor's primitive parameter and must be
    // unboxable; the set mask bit makes the constructor ignore it.
    var hasUnitType: Boolean? = false
    var hasUnitQrCode: Boolean? = false
    // Nullable parameters start at null; if the key never arrives, the mask bit stays set and the
    // class default is used instead of this null.
    var companyId: Int? = null
    var satisfactionSurvey: Int? = null
    var satisfactionSurveyMessage: String? = null
    var acceptTerms: Boolean? = false
    var gradeIsRounded: Boolean? = false
    var gradeSumsWeights: Boolean? = false
    var hasRoutes: Boolean? = false
    var systemColor: String? = null
    // Placeholder only; the value used for a missing digital_fence_radius is the class's declared
    // default.
    var digitalFenceRadius: Int? = 0
    var hasExtraItemSignature: Boolean? = false
    var labelExtraItemSignature: String? = null
    var hasSSO: Boolean? = false
    var error: String? = null
    var background: String? = null
    var logo: String? = null
    var companyName: String? = null
    var usesNameInsteadOfLogo: Boolean? = false
    var checklistLogo: String? = null
    var hasUnitChecklistQrCode: Boolean? = false
    var hasGps: Boolean? = false
    var isBetaTester: Boolean? = false
    var hasRegion: Boolean? = false
    var hasSchedule: Boolean? = false
    var planId: Int? = 0
    var isAdmin: Boolean? = false
    var languageId: Int? = 0
    var userType: Int? = 0
    // A null start for the list is fine because the matching constructor parameter is a reference
    // type.
    var departments: List<Int>? = null
    var searchEvaluationByLicensePlate: Boolean? = false
    var hasLooseActionPlan: Boolean? = false
    var urlSsoLogin: String? = null
    var checklistSyncDays: String? = null
    var urlSSOLogout: String? = null
    var tokenSso: String? = null
    var usesOcr: Boolean? = false
    var companyTenant: Boolean? = false
    var hasWorkflows: Boolean? = false
    var viewTerms: Boolean? = false
    var agreeTerms: Boolean? = false
    var requireDataUpdateBeforeApplying: Boolean? = false
    var hasTemperatureScaleIntegration: Boolean? = false
    var hasGeneratePDF: Boolean? = false
    var hasAnalitycsBi: Boolean? = false
    var isFreeTrial: Boolean? = false
    var isTrialExpired: Boolean? = false
    var isAccountManager: Boolean? = false
    var hasActionPlanUser: Boolean? = false
    var hasDepartment: Boolean? = false
    var hasNumericInterval: Boolean? = false
    var sessionDataPagination: SessionDataPaginationApiModel? = null
    var sessionUserAccess: SessionUserAccessApiModel? = null
    var sessionAccessBlocks: List<SessionAccessBlockApiModel>? = null
    var sessionSiengeResponse: SessionSiengeApiModel? = null
    // Both masks start as -1, meaning all 32 bits are set. mask0 bits 0 to 31 stand for parameters
    // 0 to 31. mask1 bits 0 to 22 stand for parameters 32 to 54, so a mask1 bit is the option
    // index minus 32.
    var mask0 = -1
    var mask1 = -1
    // Fails with a JSON exception if the next token is not an object.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the matching position in options, or -1 for a name not in the list.
      when (reader.selectName(options)) {
        0 -> {
          // Non-null Boolean: a value that comes back null raises unexpectedNull, which names both
          // the property and the JSON key.
          hasUnitType = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasUnitType",
              "has_unit_type", reader)

          // Marks has_unit_type as seen. For example, mask0 goes from -1 (0xFFFFFFFF) to
          // 0xFFFFFFFE.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          hasUnitQrCode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasUnitQrCode",
              "has_unit_qr_code", reader)

          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // An explicit JSON null is accepted here and still clears the bit. The constructor
          // therefore receives null rather than the class default.
          companyId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          satisfactionSurvey = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          satisfactionSurveyMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          acceptTerms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acceptTerms",
              "accept_terms", reader)

          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          gradeIsRounded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gradeIsRounded",
              "grade_is_rounded", reader)

          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          gradeSumsWeights = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gradeSumsWeights",
              "grade_sums_weights", reader)

          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          hasRoutes = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasRoutes",
              "has_routes", reader)

          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          // Optional string; an explicit null also overrides the default, as with company_id.
          systemColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          // Required int when present; an explicit null fails instead of falling back to the
          // default.
          digitalFenceRadius = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("digitalFenceRadius",
              "digital_fence_radius", reader)

          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          hasExtraItemSignature = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasExtraItemSignature",
              "has_extra_item_signature", reader)

          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          // Non-null String property: an explicit null fails here instead of being stored.
          labelExtraItemSignature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelExtraItemSignature",
              "label_extra_item_signature", reader)

          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          hasSSO = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSSO", "has_sso",
              reader)

          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          background = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          logo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          companyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          usesNameInsteadOfLogo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usesNameInsteadOfLogo",
              "uses_name_instead_of_logo", reader)

          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          checklistLogo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          hasUnitChecklistQrCode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasUnitChecklistQrCode",
              "has_unit_checklist_qr_code", reader)

          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          hasGps = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasGps", "has_gps",
              reader)

          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          isBetaTester = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBetaTester",
              "is_beta_tester", reader)

          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          hasRegion = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasRegion",
              "has_region", reader)

          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          hasSchedule = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSchedule",
              "has_schedule", reader)

          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          planId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId", "plan_id",
              reader)

          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          isAdmin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAdmin",
              "is_admin", reader)

          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          languageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageId",
              "language_id", reader)

          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          userType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
              "user_type", reader)

          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          // Null or an array of integers; an explicit null clears the bit like the other nullable
          // keys.
          departments = nullableListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          searchEvaluationByLicensePlate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchEvaluationByLicensePlate",
              "search_evaluation_by_license_plate", reader)

          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          hasLooseActionPlan = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasLooseActionPlan",
              "has_loose_action_plan", reader)

          // 1 shl 31 is Int.MIN_VALUE, so its inverse is 0x7FFFFFFF and clears the sign bit. This
          // is the last of mask0's 32 bits.
          mask0 = mask0 and (1 shl 31).inv()
        }
        // Index 32 is the first key tracked in mask1, at bit 0.
        32 -> {
          urlSsoLogin = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          checklistSyncDays = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          urlSSOLogout = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          tokenSso = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          usesOcr = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usesOcr",
              "uses_ocr", reader)

          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          companyTenant = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyTenant",
              "company_tenant", reader)

          mask1 = mask1 and (1 shl 5).inv()
        }
        38 -> {
          // The error names the constructor parameter hasWorkflow, while the JSON key is
          // has_workflows.
          hasWorkflows = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasWorkflow",
              "has_workflows", reader)

          mask1 = mask1 and (1 shl 6).inv()
        }
        39 -> {
          viewTerms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewTerms",
              "view_terms", reader)

          mask1 = mask1 and (1 shl 7).inv()
        }
        40 -> {
          agreeTerms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreeTerms",
              "agree_terms", reader)

          mask1 = mask1 and (1 shl 8).inv()
        }
        41 -> {
          requireDataUpdateBeforeApplying = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requireDataUpdateBeforeApplying",
              "require_data_update_before_applying", reader)

          mask1 = mask1 and (1 shl 9).inv()
        }
        42 -> {
          hasTemperatureScaleIntegration = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasTemperatureScaleIntegration",
              "has_temperature_scale_integration", reader)

          mask1 = mask1 and (1 shl 10).inv()
        }
        43 -> {
          hasGeneratePDF = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasGeneratePDF",
              "has_generate_pdf", reader)

          mask1 = mask1 and (1 shl 11).inv()
        }
        44 -> {
          hasAnalitycsBi = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAnalitycsBi",
              "has_analitycs_bi", reader)

          mask1 = mask1 and (1 shl 12).inv()
        }
        45 -> {
          isFreeTrial = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFreeTrial",
              "is_free_trial", reader)

          mask1 = mask1 and (1 shl 13).inv()
        }
        46 -> {
          isTrialExpired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTrialExpired",
              "is_trial_expired", reader)

          mask1 = mask1 and (1 shl 14).inv()
        }
        47 -> {
          isAccountManager = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAccountManager",
              "is_account_manager", reader)

          mask1 = mask1 and (1 shl 15).inv()
        }
        48 -> {
          hasActionPlanUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasActionPlanUser",
              "has_action_plan_user", reader)

          mask1 = mask1 and (1 shl 16).inv()
        }
        49 -> {
          hasDepartment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasDepartment",
              "has_department", reader)

          mask1 = mask1 and (1 shl 17).inv()
        }
        50 -> {
          hasNumericInterval = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNumericInterval",
              "has_numeric_interval", reader)

          mask1 = mask1 and (1 shl 18).inv()
        }
        51 -> {
          // The nested object is read by its own adapter; an explicit null is kept as null.
          sessionDataPagination = nullableSessionDataPaginationApiModelAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 19).inv()
        }
        52 -> {
          sessionUserAccess = nullableSessionUserAccessApiModelAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 20).inv()
        }
        53 -> {
          // The whole array is read by the list delegate in one call.
          sessionAccessBlocks = nullableListOfSessionAccessBlockApiModelAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 21).inv()
        }
        54 -> {
          sessionSiengeResponse = nullableSessionSiengeApiModelAdapter.fromJson(reader)
          // Bit 22 is the highest bit cleared in mask1; no key touches bits 23 to 31.
          mask1 = mask1 and (1 shl 22).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well consumes a whole nested object or array, so the next
          // hasNext call lands on the following key.
          reader.skipValue()
        }
      }
    }
    // Fails if the object is not properly closed.
    reader.endObject()
    // The direct path is taken only when all 55 keys were seen. mask0 must be fully cleared, and
    // mask1 keeps only its nine untouched high bits, which gives 0xff800000. For example, if every
    // key except "sienge" arrives, bit 22 stays set, mask1 is 0xffc00000, and the reflective path
    // runs.
    if (mask0 == 0 && mask1 == 0xff800000.toInt()) {
      // The !! operators cannot throw here. Each non-null local starts non-null, and every branch
      // that assigns one throws rather than storing null.
      return SessionApiModel(
        hasUnitType = hasUnitType!!,
        hasUnitQrCode = hasUnitQrCode!!,
        companyId = companyId,
        satisfactionSurvey = satisfactionSurvey,
        satisfactionSurveyMessage = satisfactionSurveyMessage,
        acceptTerms = acceptTerms!!,
        gradeIsRounded = gradeIsRounded!!,
        gradeSumsWeights = gradeSumsWeights!!,
        hasRoutes = hasRoutes!!,
        systemColor = systemColor,
        digitalFenceRadius = digitalFenceRadius!!,
        hasExtraItemSignature = hasExtraItemSignature!!,
        labelExtraItemSignature = labelExtraItemSignature!!,
        hasSSO = hasSSO!!,
        error = error,
        background = background,
        logo = logo,
        companyName = companyName,
        usesNameInsteadOfLogo = usesNameInsteadOfLogo!!,
        checklistLogo = checklistLogo,
        hasUnitChecklistQrCode = hasUnitChecklistQrCode!!,
        hasGps = hasGps!!,
        isBetaTester = isBetaTester!!,
        hasRegion = hasRegion!!,
        hasSchedule = hasSchedule!!,
        planId = planId!!,
        isAdmin = isAdmin!!,
        languageId = languageId!!,
        userType = userType!!,
        departments = departments,
        searchEvaluationByLicensePlate = searchEvaluationByLicensePlate!!,
        hasLooseActionPlan = hasLooseActionPlan!!,
        urlSsoLogin = urlSsoLogin,
        checklistSyncDays = checklistSyncDays,
        urlSSOLogout = urlSSOLogout,
        tokenSso = tokenSso,
        sessionDataPagination = sessionDataPagination,
        usesOcr = usesOcr!!,
        companyTenant = companyTenant!!,
        hasWorkflow = hasWorkflows!!,
        viewTerms = viewTerms!!,
        agreeTerms = agreeTerms!!,
        requireDataUpdateBeforeApplying = requireDataUpdateBeforeApplying!!,
        hasTemperatureScaleIntegration = hasTemperatureScaleIntegration!!,
        hasGeneratePDF = hasGeneratePDF!!,
        hasAnalitycsBi = hasAnalitycsBi!!,
        isFreeTrial = isFreeTrial!!,
        isTrialExpired = isTrialExpired!!,
        isAccountManager = isAccountManager!!,
        hasActionPlanUser = hasActionPlanUser!!,
        hasDepartment = hasDepartment!!,
        hasNumericInterval = hasNumericInterval!!,
        sessionUserAccess = sessionUserAccess,
        sessionAccessBlocks = sessionAccessBlocks,
        sessionSiengeResponse = sessionSiengeResponse
      )
    } else {
      // The parameter types must list SessionApiModel's constructor parameters in their declared
      // order. They are followed by two Int masks and the marker type, which together form the
      // Kotlin default-argument constructor. Primitive types are used where the property is a
      // non-null Boolean or Int.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: 
          SessionApiModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          List::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, SessionDataPaginationApiModel::class.java,
          SessionUserAccessApiModel::class.java,
          List::class.java,
          SessionSiengeApiModel::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also {
        // Stores the constructor so later calls skip the reflective lookup.
        this.constructorRef = it
      }
      // Arguments follow the same order as the type list. For every parameter whose bit is still
      // set, the constructor ignores the placeholder and uses the class's declared default. For
      // example, if "plan_id" is missing, bit 25 of mask0 stays set and the placeholder 0 is
      // discarded. The trailing null fills the marker parameter. An exception thrown inside the
      // constructor reaches the caller wrapped in InvocationTargetException.
      return localConstructor.newInstance(hasUnitType, hasUnitQrCode, companyId, satisfactionSurvey,
          satisfactionSurveyMessage, acceptTerms, gradeIsRounded, gradeSumsWeights, hasRoutes,
          systemColor, digitalFenceRadius, hasExtraItemSignature, labelExtraItemSignature,
          hasSSO, error, background, logo, companyName, usesNameInsteadOfLogo, checklistLogo,
          hasUnitChecklistQrCode, hasGps, isBetaTester, hasRegion, hasSchedule, planId, isAdmin,
          languageId, userType, departments, searchEvaluationByLicensePlate, hasLooseActionPlan,
          urlSsoLogin, checklistSyncDays, urlSSOLogout, tokenSso, usesOcr, companyTenant,
          hasWorkflows, viewTerms, agreeTerms, requireDataUpdateBeforeApplying,
          hasTemperatureScaleIntegration, hasGeneratePDF, hasAnalitycsBi, isFreeTrial,
          isTrialExpired, isAccountManager, hasActionPlanUser, hasDepartment,
          hasNumericInterval, sessionDataPagination,
          sessionUserAccess, sessionAccessBlocks,
          sessionSiengeResponse, mask0, mask1,
          null)
    }
  }

  /**
   * Writes one SessionApiModel as a JSON object. A null model is rejected, so callers that need
   * nulls should wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SessionApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options. When the writer does not serialize nulls, a
    // null property is left out, and reading that output back gives the class default for it
    // rather than null.
    writer.beginObject()
    writer.name("has_unit_type")
    // Each value goes through the same delegate used for reading it, so the JSON types match what
    // fromJson expects.
    booleanAdapter.toJson(writer, value_.hasUnitType)
    writer.name("has_unit_qr_code")
    booleanAdapter.toJson(writer, value_.hasUnitQrCode)
    writer.name("company_id")
    nullableIntAdapter.toJson(writer, value_.companyId)
    writer.name("satisfaction_survey")
    nullableIntAdapter.toJson(writer, value_.satisfactionSurvey)
    writer.name("satisfaction_survey_message")
    nullableStringAdapter.toJson(writer, value_.satisfactionSurveyMessage)
    writer.name("accept_terms")
    booleanAdapter.toJson(writer, value_.acceptTerms)
    writer.name("grade_is_rounded")
    booleanAdapter.toJson(writer, value_.gradeIsRounded)
    writer.name("grade_sums_weights")
    booleanAdapter.toJson(writer, value_.gradeSumsWeights)
    writer.name("has_routes")
    booleanAdapter.toJson(writer, value_.hasRoutes)
    writer.name("system_color")
    nullableStringAdapter.toJson(writer, value_.systemColor)
    writer.name("digital_fence_radius")
    intAdapter.toJson(writer, value_.digitalFenceRadius)
    writer.name("has_extra_item_signature")
    booleanAdapter.toJson(writer, value_.hasExtraItemSignature)
    writer.name("label_extra_item_signature")
    // The non-null String adapter is used because labelExtraItemSignature cannot be null.
    stringAdapter.toJson(writer, value_.labelExtraItemSignature)
    writer.name("has_sso")
    booleanAdapter.toJson(writer, value_.hasSSO)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("company_name")
    nullableStringAdapter.toJson(writer, value_.companyName)
    writer.name("uses_name_instead_of_logo")
    booleanAdapter.toJson(writer, value_.usesNameInsteadOfLogo)
    writer.name("checklist_logo")
    nullableStringAdapter.toJson(writer, value_.checklistLogo)
    writer.name("has_unit_checklist_qr_code")
    booleanAdapter.toJson(writer, value_.hasUnitChecklistQrCode)
    writer.name("has_gps")
    booleanAdapter.toJson(writer, value_.hasGps)
    writer.name("is_beta_tester")
    booleanAdapter.toJson(writer, value_.isBetaTester)
    writer.name("has_region")
    booleanAdapter.toJson(writer, value_.hasRegion)
    writer.name("has_schedule")
    booleanAdapter.toJson(writer, value_.hasSchedule)
    writer.name("plan_id")
    // Primitive int properties are written as plain numbers through intAdapter.
    intAdapter.toJson(writer, value_.planId)
    writer.name("is_admin")
    booleanAdapter.toJson(writer, value_.isAdmin)
    writer.name("language_id")
    intAdapter.toJson(writer, value_.languageId)
    writer.name("user_type")
    intAdapter.toJson(writer, value_.userType)
    writer.name("departments")
    // The departments list is written as a JSON array, or as null when the property is null.
    nullableListOfIntAdapter.toJson(writer, value_.departments)
    writer.name("search_evaluation_by_license_plate")
    booleanAdapter.toJson(writer, value_.searchEvaluationByLicensePlate)
    writer.name("has_loose_action_plan")
    booleanAdapter.toJson(writer, value_.hasLooseActionPlan)
    writer.name("url_sso_login")
    nullableStringAdapter.toJson(writer, value_.urlSsoLogin)
    writer.name("checklist_sync_days")
    nullableStringAdapter.toJson(writer, value_.checklistSyncDays)
    writer.name("url_sso_logout")
    nullableStringAdapter.toJson(writer, value_.urlSSOLogout)
    writer.name("token_sso")
    nullableStringAdapter.toJson(writer, value_.tokenSso)
    writer.name("uses_ocr")
    booleanAdapter.toJson(writer, value_.usesOcr)
    writer.name("company_tenant")
    booleanAdapter.toJson(writer, value_.companyTenant)
    writer.name("has_workflows")
    // The property hasWorkflow is written under the key "has_workflows", matching index 38 in
    // options.
    booleanAdapter.toJson(writer, value_.hasWorkflow)
    writer.name("view_terms")
    booleanAdapter.toJson(writer, value_.viewTerms)
    writer.name("agree_terms")
    booleanAdapter.toJson(writer, value_.agreeTerms)
    writer.name("require_data_update_before_applying")
    booleanAdapter.toJson(writer, value_.requireDataUpdateBeforeApplying)
    writer.name("has_temperature_scale_integration")
    booleanAdapter.toJson(writer, value_.hasTemperatureScaleIntegration)
    writer.name("has_generate_pdf")
    booleanAdapter.toJson(writer, value_.hasGeneratePDF)
    writer.name("has_analitycs_bi")
    booleanAdapter.toJson(writer, value_.hasAnalitycsBi)
    writer.name("is_free_trial")
    booleanAdapter.toJson(writer, value_.isFreeTrial)
    writer.name("is_trial_expired")
    booleanAdapter.toJson(writer, value_.isTrialExpired)
    writer.name("is_account_manager")
    booleanAdapter.toJson(writer, value_.isAccountManager)
    writer.name("has_action_plan_user")
    booleanAdapter.toJson(writer, value_.hasActionPlanUser)
    writer.name("has_department")
    booleanAdapter.toJson(writer, value_.hasDepartment)
    writer.name("has_numeric_interval")
    booleanAdapter.toJson(writer, value_.hasNumericInterval)
    writer.name("data_pagination")
    // Nested models are written by their own delegates as nested objects, or as null.
    nullableSessionDataPaginationApiModelAdapter.toJson(writer, value_.sessionDataPagination)
    writer.name("user_access")
    nullableSessionUserAccessApiModelAdapter.toJson(writer, value_.sessionUserAccess)
    writer.name("access")
    // The access blocks are written as a JSON array, one element per block, by the list delegate.
    nullableListOfSessionAccessBlockApiModelAdapter.toJson(writer, value_.sessionAccessBlocks)
    writer.name("sienge")
    nullableSessionSiengeApiModelAdapter.toJson(writer, value_.sessionSiengeResponse)
    // Closes the object; the writer fails here if the begin and end calls are unbalanced.
    writer.endObject()
  }
}
