package update.model

import com.google.gson.annotations.SerializedName

/**
 * An entry of an incremental page: the id of the changed item, whether it was deleted on the
 * server, and its content, which a deleted entry may lack.
 */
data class UpdateItem<T>(
    @SerializedName("item_id") val itemId: Int,
    @SerializedName("deleted") val deleted: Boolean,
    @SerializedName("content") val content: T?,
)
