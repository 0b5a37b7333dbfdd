/*
 * Defines the closed set of SDK events: server responses, new conversations, activity lifecycle
 * changes, app foreground and background moves, a soft reset and card updates.
 */
package io.intercom.android.sdk.m5.data

import android.app.Activity
import io.intercom.android.sdk.models.BaseResponse
import io.intercom.android.sdk.models.Conversation

internal sealed class IntercomEvent {

    data class BaseResponseReceived(val baseResponse: BaseResponse) : IntercomEvent()

    data class NewConversation(val conversation: Conversation) : IntercomEvent()

    data class ActivityReadyForViewAttachment(val activity: Activity) : IntercomEvent()

    data class ActivityPaused(val activity: Activity) : IntercomEvent()

    data class ActivityStopped(val activity: Activity) : IntercomEvent()

    /**
     * Events with no payload are singleton objects, so every occurrence compares equal.
     */
    object SoftReset : IntercomEvent()

    data class AppEnteredForeground(val timestamp: Long) : IntercomEvent()

    data class AppEnteredBackground(val timestamp: Long) : IntercomEvent()

    object CardUpdated : IntercomEvent()
}
