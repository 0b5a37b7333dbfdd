package app.analytics2

/**
 * Contract for reporting a failure as three separate text fields.
 */
interface ErrorLogger {
    /**
     * Logs an error event.
     *
     * @param errorTitle short error category.
     * @param errorFull  complete error text.
     * @param itemName   context describing what failed.
     */
    fun logError(errorTitle: String, errorFull: String, itemName: String)
}
