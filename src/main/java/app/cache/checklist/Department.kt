/*
 * Pairs a nullable id with a nullable department name.
 */
package app.cache.checklist

data class Department(
    val id: Long?,
    val name: String?,
)
