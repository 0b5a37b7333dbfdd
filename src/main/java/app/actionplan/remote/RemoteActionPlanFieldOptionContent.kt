/*
 * Gson model of one selectable option of a custom field; any property may be null.
 */
package app.actionplan.remote

import com.google.gson.annotations.SerializedName

data class RemoteActionPlanFieldOptionContent(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("option_name") val optionName: String? = null,
    @SerializedName("option_order") val optionOrder: Int? = null,
)
