/*
 * Suspending check and setter for each email's login validity.
 */
package app.session3

interface LoginLocalDataSource {
    suspend fun isValid(userEmail: String): Boolean
    suspend fun setValid(userEmail: String, value: Boolean)
}
