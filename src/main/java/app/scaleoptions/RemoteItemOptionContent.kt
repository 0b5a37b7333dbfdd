/*
 * Gson model of one scale option returned by the endpoint, tied to its item; required_addons may
 * be null.
 */
package app.scaleoptions

import com.google.gson.annotations.SerializedName

data class RemoteItemOptionContent(
    @SerializedName("text") val text: String,
    @SerializedName("order") val order: Int,
    @SerializedName("value") val value: String,
    @SerializedName("item_id") val itemId: Int,
    @SerializedName("required_addons") val requiredAddons: String?
)
