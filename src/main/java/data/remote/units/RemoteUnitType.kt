package data.remote.units

import com.google.gson.annotations.SerializedName

/**
 * Content of one unit-type entry of the incremental "android/v1/unit-types" page; only the name is
 * read, the id comes from the entry's item_id.
 */
data class RemoteUnitType(
	@SerializedName("name") val name: String?,
)
