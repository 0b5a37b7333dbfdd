/*
 * Gson model of one custom action plan field, as returned by getCustomActionPlanFields. Every
 * property is nullable with a null default, so any key missing from the JSON arrives as null and
 * callers must check before use.
 */
package app.actionplan.remote

import com.google.gson.annotations.SerializedName

data class RemoteActionPlanFieldContent(
    @SerializedName("model_id") val modelId: Int? = null,
    @SerializedName("model_name") val modelName: String? = null,
    @SerializedName("id_field_additional") val idFieldAdditional: Int? = null,
    @SerializedName("field_name") val fieldName: String? = null,
    @SerializedName("field_type") val fieldType: String? = null,
    @SerializedName("field_order") val fieldOrder: Int? = null,
    @SerializedName("field_required") val fieldRequired: Boolean? = null,
    @SerializedName("field_block") val fieldBlock: Boolean? = null,
    @SerializedName("multiple_choice") val multipleChoice: Boolean? = null,
    @SerializedName("dependency_parent_id") val dependencyParentId: Int? = null,
    @SerializedName("dependency_children_id") val dependencyChildrenId: Int? = null,
    @SerializedName("dependency_option") val dependencyOption: Int? = null,
    @SerializedName("options") val options: List<RemoteActionPlanFieldOptionContent>? = null,
)
