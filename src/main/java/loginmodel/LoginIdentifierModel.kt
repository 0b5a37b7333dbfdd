package loginmodel

/**
 * What the user typed on the first sign-in step, sent to find out how this account signs in.
 */
data class LoginIdentifierModel(
    val value: String?,
    val channel: String?,
    val reference: String?,
    val device: DeviceModel
)
