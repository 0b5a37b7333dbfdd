/*
 * Handles a tap on an inbox message: it records the click, lets a registered client listener take
 * over, and otherwise opens either a web URL or a named activity built from the message payload.
 * Any exception in this flow is caught and logged, so a bad payload never reaches the caller.
 */
package com.moengage.inbox.ui.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.internal.utils.currentMillis
import com.moengage.inbox.core.MoEInboxHelper
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.model.MessageClickData
import org.json.JSONObject

/**
 * This class handles the click of inbox item and delegates the action
 */
internal class ActionHandler(private val sdkInstance: SdkInstance) {
    private val tag = "${MODULE_TAG}ActionHandler"

    fun handleInboxMessageClick(context: Context, inboxMessage: InboxMessage) {
        sdkInstance.logger.log { "$tag handleInboxMessageClick() : " }
        try {
            val eventManager = MoEInboxHelper.getInstance()
            // The click is tracked before any branching, so it is recorded even when the client
            // handles the click or no intent can be built.
            eventManager.trackMessageClicked(context, inboxMessage, sdkInstance.instanceMeta.instanceId)

            val payload = inboxMessage.payload
            // getString throws if the key is missing. The catch below then logs the error and
            // nothing is opened, although the click has already been tracked.
            val notificationType = payload.getString("gcm_notificationType")

            // A listener that returns true stops the default redirect. A missing listener or a
            // false result falls through to it.
            if (onMessageClick(inboxMessage)) {
                sdkInstance.logger.log { "$tag handleInboxMessageClick() : Client App is handling inbox click" }
                return
            }

            val intentAction = getDefaultRedirectIntent(context, payload, notificationType)

            if (intentAction == null) {
                sdkInstance.logger.log { "$tag handleInboxMessageClick() : Intent not found." }
                return
            }

            context.startActivity(intentAction)
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag handleInboxMessageClick() : " }
        }
    }

    private fun getDefaultRedirectIntent(context: Context, payload: JSONObject, notificationType: String): Intent? {
        // For web notifications the URL is encoded and opened with ACTION_VIEW. Any other type is
        // treated as an activity launch.
        if (notificationType == "gcm_webNotification") {
            val webLink = payload.getString("gcm_webUrl")
            val encodedDeepLink = CoreUtils.getEncodedDeepLinkString(webLink)
            val uri = Uri.parse(encodedDeepLink)
            return Intent(Intent.ACTION_VIEW, uri)
        } else {
            // This value must be a fully qualified class name, because it goes straight to
            // Class.forName.
            val type = payload.getString("gcm_activityName")
            var intent: Intent? = null
            try {
                // If Class.forName throws, the intent stays null. If a later step throws, the
                // intent built so far is returned without the remaining extras.
                intent = Intent(context, Class.forName(type))
                intent.putExtras(MoEUtils.convertJsonToBundle(payload))
                // The action is set to the current time in milliseconds, written as text.
                intent.action = currentMillis().toString()
                intent.putExtra("source", "inbox")
            } catch (e: Exception) {
                sdkInstance.logger.log(1, e) { "$tag getDefaultRedirectIntent() : " }
            }
            return intent
        }
    }

    private fun onMessageClick(message: InboxMessage): Boolean {
        val clickListener = InboxUiInstanceProvider.getCacheForInstance(sdkInstance).getClickListener()
        return if (clickListener == null) {
            false
        } else {
            clickListener.onMessageClick(MessageClickData(CoreUtils.accountMetaForInstance(sdkInstance), message))
        }
    }
}
