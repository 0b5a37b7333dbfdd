/*
 * Contract for building the apply page address for a uuid.
 */
package app.checklist.navigation

interface ApplyUrlProvider {
    fun buildApplyUrl(isAnalyzing: Boolean, uuid: String): String
}
