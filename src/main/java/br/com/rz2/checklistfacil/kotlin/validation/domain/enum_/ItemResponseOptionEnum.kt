/*
 * Maps the numeric codes stored for item responses to named options. The constants are declared
 * out of code order, so ordinal and responseCode differ: GOOD has ordinal 0 but code 3.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.enum_

enum class ItemResponseOptionEnum (val responseCode: Int) {
    GOOD(3),
    BAD(1),
    REGULAR(2),
    ALERT(5),
    MEDAL(4),
    NOT_APPLICABLE(6),
    FAKE(-1),
    CUSTOM(10),
    NOT_ANSWERED(0);

    companion object {
        /**
         * Scans values() linearly, which copies the array on each call. ItemResponseOptionEnum[5]
         * yields ALERT, and 7 throws.
         */
        operator fun get(responseCode: Int): ItemResponseOptionEnum {
            return values().find { it.responseCode == responseCode }
                ?: throw IllegalArgumentException("Invalid response code: $responseCode")
        }
    }
}
