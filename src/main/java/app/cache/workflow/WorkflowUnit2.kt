/*
 * Holds one workflow unit: numeric id, optional name, and whether a QR code is required.
 */
package app.cache.workflow

data class WorkflowUnit2(
    var id: Int,
    val name: String?,
    val qrCodeRequired: Boolean,
    val qrCode: String?
) {
    override fun toString(): String {
        return "WorkflowUnit(id=$id, name=$name, qrCodeRequired=$qrCodeRequired, qrCode=$qrCode)"
    }
}
