/*
 * Describes a single-value chart that keeps its value as a string, along with a separate valueType
 * code and an icon; networkError and locked default to false, and the rest default to null.
 */
package app.dashboard

import java.util.Date

data class ChartNumber (
    var id: Long? = null,
    var type: Int? = null,
    var title: String? = null,
    var date: Date? = null,
    var icon: String? = null,
    var value: String? = null,
    var valueType: Int? = null,
    var networkError: Boolean? = false,
    var locked: Boolean? = false
)
