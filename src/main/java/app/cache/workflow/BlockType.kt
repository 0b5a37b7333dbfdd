/*
 * Maps integer block codes to BlockType constants and throws an AppError for unmatched codes.
 */
package app.cache.workflow

import core.result.AppError

enum class BlockType(val type: Int) {

    PA(1),
    INTERVAL(2),

    ;

    companion object {
        /**
         * Searches entries in order: 2 returns INTERVAL, while 3 throws.
         */
        fun fromType(type: Int): BlockType {
            return entries
                .firstOrNull { it.type == type }
                ?: throw AppError.fromThrowable(Throwable("Unknown block type"))
        }
    }

}
