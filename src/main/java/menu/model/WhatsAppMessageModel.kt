/*
 * Bundles an Int message value with a phone number and email.
 */
package menu.model

data class WhatsAppMessageModel(
    val message: Int,
    val phoneNumber: String,
    val email: String
)
