package model

/**
 * One-shot effects of the continued-on-web screen.
 */
sealed class ContinuedOnWebEffect {
    object ShowChecklistOnWebDialog : ContinuedOnWebEffect()
}
