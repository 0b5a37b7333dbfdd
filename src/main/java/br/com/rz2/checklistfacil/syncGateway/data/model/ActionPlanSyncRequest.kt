/*
 * Describes one action plan as a Moshi-serialized JSON body for the sync gateway. Each field is a
 * plain string, and the @Json annotations map the Kotlin property names to the wire key names. The
 * keys are mostly snake_case, but autoFinish keeps camelCase. Properties without an annotation,
 * including the backticked keyword names when and as, use their own names as keys.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds this class's adapter at compile time. When reading JSON, that
 * adapter throws if any non-nullable property is missing or null, so only uuid, itemId, categoryId
 * and priority may be absent.
 */
@JsonClass(generateAdapter = true)
data class ActionPlanSyncRequest(
    val uuid: String?,
    @Json(name = "item_id")
    val itemId: String?,
    @Json(name = "category_id")
    val categoryId: String?,
    @Json(name = "evaluation_id")
    val evaluationId: String,
    val why: String,
    val what: String,
    val where: String,
    val `when`: String,
    val who: String,
    val how: String,
    val email: String,
    val `as`: String,
    val obs: String,
    @Json(name = "sync_version")
    val syncVersion: String,
    val priority: String?,
    @Json(name = "allow_responsible_permission" )
    val allowResponsiblePermission: String,
    @Json(name = "allow_responsible_department" )
    val allowResponsibleDepartment: String,
    @Json(name = "allow_responsible_user" )
    val allowResponsibleUser: String,
    @Json(name = "responsible_id" )
    val responsibleId: String,
    @Json(name = "responsible_type" )
    val responsibleType: String,
    @Json(name = "responsavel_preenche" )
    val responsavelPreenche: String,
    @Json(name = "custom_fields" )
    val customFields: String,
    @Json(name = "unique_code" )
    val uniqueCode: String,
    @Json(name = "autoFinish" )
    val autoFinish: String,
    @Json(name = "finish_after_aprooval" )
    val finishAfterAprooval: String
)
