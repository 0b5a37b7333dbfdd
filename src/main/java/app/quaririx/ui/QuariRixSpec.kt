package app.quaririx.ui

import androidx.annotation.DrawableRes
import br.com.rz2.checklistfacil.R
import plan.Tier

/**
 * Title, message and icon for one AI-credits quota state; [create] picks the variant.
 */
sealed class QuariRixSpec(
    val titleRes: Int,
    val messageRes: Int,
    @DrawableRes val iconRes: Int,
    /**
     * Format args for [messageRes]. Empty for specs whose message has no
     * placeholders.
     */
    val formatArgs: List<Any> = emptyList(),
) {
    /** Free tier — quota fully exhausted. 2 strings (no number). */
    object FreeEmpty : QuariRixSpec(
        R.string.ai_credits_free_empty_title,
        R.string.ai_credits_free_empty_message,
        2131230870,
    )

    /** Free tier — 1 response left. 2 strings (no number). */
    object FreeLow : QuariRixSpec(
        R.string.ai_credits_free_low_title,
        R.string.ai_credits_free_low_message,
        2131230869,
    )

    /** Free tier — 2 or more responses left. 1 number. */
    class FreeRemaining(remaining: Int) : QuariRixSpec(
        R.string.ai_credits_free_remaining_title,
        R.string.ai_credits_free_remaining_message,
        2131230868,
        formatArgs = listOf(remaining),
    )

    /** Paid tier — quota fully exhausted. 2 strings (no number). */
    object PaidEmpty : QuariRixSpec(
        R.string.ai_credits_paid_empty_title,
        R.string.ai_credits_paid_empty_message,
        2131230870,
    )

    /** Paid tier — 1 response left. 2 strings (no number). */
    object PaidLow : QuariRixSpec(
        R.string.ai_credits_paid_low_title,
        R.string.ai_credits_paid_low_message,
        2131230869,
    )

    /** Paid tier — 2 or more responses left. 1 number. */
    class PaidRemaining(remaining: Int) : QuariRixSpec(
        R.string.ai_credits_paid_remaining_title,
        R.string.ai_credits_paid_remaining_message,
        2131230868,
        formatArgs = listOf(remaining),
    )

    /**
     * Icon ids are shared by tier: empty, low and remaining each reuse one drawable across Free
     * and Paid.
     */
    companion object {
        /**
         * Selects the matching spec for the current user's quota state.
         *
         * Only the FREE tier gets the free copy; every other tier value gets
         * the paid copy.
         *
         * @param packageType The user's current tier value, compared with
         *   [Tier.FREE].
         * @param remainingResponses Number of AI responses the user can still
         *   ask. Drives both the count interpolation and the low / empty
         *   branches.
         */
        fun create(packageType: Int, remainingResponses: Int): QuariRixSpec {
            // Any tier value other than FREE, including unknown ones, falls through to the paid
            // copy.
            val isFree = packageType == Tier.FREE.intValue
            return when {
                // Zero and negative counts both count as empty, so a stale or overdrawn count
                // never shows a negative number.
                remainingResponses <= 0 -> if (isFree) FreeEmpty else PaidEmpty
                // Exactly one left gets its own copy with no number; the count is only
                // interpolated from 2 upward, e.g. 5 gives FreeRemaining(5).
                remainingResponses == 1 -> if (isFree) FreeLow else PaidLow
                else -> if (isFree) FreeRemaining(remainingResponses) else PaidRemaining(remainingResponses)
            }
        }
    }
}
