/*
 * Describes one dashboard entry by type, valueType, name and locked flag; all fields are read-only
 * and null by default.
 */
package app.dashboard

data class DashboardItem (
    val id: Long? = null,
    val type: Int? = null,
    val valueType: Int? = null,
    val name: String? = null,
    val locked: Boolean? = null
)
