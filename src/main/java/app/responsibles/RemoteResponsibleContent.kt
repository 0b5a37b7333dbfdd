/*
 * Gson model of one responsible entry: name, type and an access flag.
 */
package app.responsibles

import com.google.gson.annotations.SerializedName

data class RemoteResponsibleContent(
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("hasAccessResponsible") val hasAccessResponsible: Boolean
)
