/*
 * Nullable user fields that FirebaseHandler copies into analytics user properties.
 */
package app.firebase

data class FirebaseUser(
    val id: String?,
    val name: String?,
    val email: String?,
    val companyId: String?,
    val planId: String?
)
