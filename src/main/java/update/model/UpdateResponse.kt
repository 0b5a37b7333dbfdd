package update.model

import com.google.gson.annotations.SerializedName

/**
 * One page of an incremental ("android/v1") endpoint: the changed entries since the pivot, whether
 * more pages follow, and the server time that becomes the next pivot.
 */
data class UpdateResponse<T>(
    @SerializedName("data") val data: List<UpdateItem<T>>,
    @SerializedName("has_more") val hasMore: Boolean,
    @SerializedName("server_time") val serverTime: String?,
)
