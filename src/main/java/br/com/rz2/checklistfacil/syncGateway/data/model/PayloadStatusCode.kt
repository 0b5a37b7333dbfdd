/*
 * Names the numeric payload status codes.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

internal enum class PayloadStatusCode(val code: Int) {
    INITIAL(0),
    PENDING(1),
    PROCESSING(2),
    SUCCESS(3),
    PARTIAL_ERROR(4),
    ERROR(5),
    NOT_FOUND(6),
    SCHEDULE_CANCELLED(7);

    companion object {
        /**
         * Unknown codes fall back to PROCESSING, as get(42) does, so the result is never null.
         */
        fun get(code: Int): PayloadStatusCode? = entries.firstOrNull {it.code == code} ?: PROCESSING
    }
}
