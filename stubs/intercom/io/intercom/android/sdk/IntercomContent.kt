// Stand-in for the Intercom SDK (not served here): only what the app calls. No Intercom service is reached.
package io.intercom.android.sdk

sealed class IntercomContent {
    data class Carousel(val carouselId: String) : IntercomContent()
}
