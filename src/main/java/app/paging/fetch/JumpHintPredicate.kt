package app.paging.fetch

// True when the hint lies further than the jump threshold outside the presented items on either side.
class JumpHintPredicate(
    private val snapshot: PageFetcherSnapshot,
) {
    /**
     * Negated counts exceed the threshold only when presented items on a side are negative, i.e.
     * the hint is outside.
     */
    suspend operator fun invoke(viewportHint: ViewportHint): Boolean =
        (-1 * viewportHint.presentedItemsBefore()) > snapshot.config.jumpThreshold ||
            (-1 * viewportHint.presentedItemsAfter()) > snapshot.config.jumpThreshold
}
