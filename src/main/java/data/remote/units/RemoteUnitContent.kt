/*
 * Holds one unit record as Gson parses it from the units endpoint; each SerializedName key maps a
 * snake_case JSON name onto a Kotlin property.
 */
package data.remote.units

import com.google.gson.annotations.SerializedName

/**
 * Only the three Boolean flags and the checklists_ids, regions_ids and additional_fields strings
 * are declared non-null; every other property is nullable, so a missing JSON key reads as null
 * there.
 */
data class RemoteUnitContent(
	@SerializedName("name") val name: String?,
	@SerializedName("address") val address: String?,
	@SerializedName("email") val email: String?,
	@SerializedName("latitude") val latitude: Double?,
	@SerializedName("longitude") val longitude: Double?,
	@SerializedName("zip_code") val zipCode: String?,
	@SerializedName("number") val number: String?,
	@SerializedName("adjunct") val adjunct: String?,
	@SerializedName("qr_code") val qrCode: String?,
	@SerializedName("qr_code_required") val qrCodeRequired: Boolean,
	@SerializedName("sienge_enterprise_service") val siengeEnterprise: Boolean,
	@SerializedName("sienge_purchase_orders") val siengePurchaseOrders: Boolean,
	@SerializedName("country_id") val countryId: Int?,
	@SerializedName("state_id") val stateId: Int?,
	@SerializedName("city_id") val cityId: Int?,
	@SerializedName("type_id") val typeId: Int?,
	@SerializedName("type_name") val typeName: String?,
	@SerializedName("checklists_ids") val checklistsIds: String,
	@SerializedName("regions_ids") val regionsIds: String,
	@SerializedName("additional_fields") val additionalFields: String,
)
