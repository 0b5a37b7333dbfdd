package app.transform

/** The transparent status of the transformed Bitmap. */
internal enum class OutputAlpha {
    /**
     * Transparency is left as it was in the input.
     */
    UNCHANGED,

    TRANSLUCENT,

    OPAQUE
}
