package loginmodel

/**
 * The device the sign-in comes from.
 */
data class DeviceModel(
    val id: String,
    val version: String,
    val name: String,
    val brand: String
)
