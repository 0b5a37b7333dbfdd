/*
 * Turns lifecycle and user events for one SDK instance into card storage and network work. Most
 * entry points wrap their work in a named Job on the instance's task handler so it runs off the
 * caller's thread, while logout, data sync and clear call a fresh CardsBL directly. The repository
 * and cache come from CardInstanceProvider for this SdkInstance, so calls on the same instance
 * share them. syncCards reports its outcome to an optional listener on the main thread, and an
 * inbox-open sync also queues delivery tracking.
 */
package com.moengage.cards.core.internal

import android.content.Context
import com.moengage.cards.core.MoECardsCoreConstants
import com.moengage.cards.core.internal.repository.CardsBL
import com.moengage.cards.core.internal.repository.Evaluator
import com.moengage.cards.core.listener.SyncCompleteListener
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.SyncCompleteData
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.accountMetaForInstance
import com.moengage.core.internal.utils.currentSeconds

class CardController(
    private val sdkInstance: SdkInstance
) {

    private val tag = "${MoECardsCoreConstants.MODULE_TAG}CardController"

    /**
     * Runs on the caller's thread with no Job wrapper, unlike the sync and tracking calls.
     */
    fun onLogout(context: Context) {
        CardsBL(sdkInstance).onLogout(context)
    }

    fun onAppOpen(context: Context) {
        sdkInstance.logger.log { "$tag onAppOpen() : " }

        // Uses whatever listener is registered in this instance's cache, which may be null, in
        // which case nothing is notified.
        syncCards(
            context = context,
            syncType = SyncType.APP_OPEN,
            listener = CardInstanceProvider.getCacheForInstance(sdkInstance).syncCompleteListener
        )
    }

    fun onAppBackground(context: Context) {
        try {
            val repository = CardInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            // The check happens before any job is queued, so a disabled SDK queues neither the
            // deleted-cards job nor the stats job.
            if (!repository.isSdkEnabled()) {
                sdkInstance.logger.log { "$tag onAppBackground() : SDK disabled." }
                return
            }

            // Deleted-card sync and stats sync are queued as two separate jobs, in this order.
            sdkInstance.taskHandler.execute(Job(MoECardsCoreConstants.SYNC_DELETED_CARDS_TASK, true) {
                repository.persistAndSyncDeletedCards()
            })

            sdkInstance.taskHandler.execute(Job(MoECardsCoreConstants.SYNC_STATS_TASK, true) {
                syncStatsIfRequired(context)
            })
        } catch (e: Exception) {
            // Failures are logged with the exception and swallowed, so app backgrounding never
            // sees them.
            sdkInstance.logger.log(1, e) { "$tag onAppBackground() : " }
        }
    }

    private fun syncStatsIfRequired(context: Context) {
        try {
            val repository = CardInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val evaluator = Evaluator(sdkInstance.logger)
            // The evaluator decides from the stored last stats sync time, the user-activity sync
            // interval and the current time in seconds.
            val isStatsSyncRequired = evaluator.isStatSyncRequired(
                lastSyncTime = repository.getLastStatsSyncTime(),
                userSyncInterval = repository.getSyncInterval().userActivity,
                currentTime = currentSeconds()
            )
            if (!isStatsSyncRequired) {
                sdkInstance.logger.log { "$tag syncStatsIfRequired() : Will not sync stats now" }
                return
            }

            // Reached only when the evaluator reports that a stats sync is due.
            repository.persistAndSyncCardStats()
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag syncStatsIfRequired() : " }
        }
    }

    internal fun syncData(context: Context) {
        CardsBL(sdkInstance).syncData(context)
    }

    internal fun clearData(context: Context) {
        CardsBL(sdkInstance).clearData(context)
    }

    internal fun syncCards(
        context: Context, syncType: SyncType, listener: SyncCompleteListener? = null
    ) {
        sdkInstance.logger.log { "$tag syncCards() : Will attempt to sync cards, sync type: $syncType" }
        sdkInstance.taskHandler.execute(Job(MoECardsCoreConstants.SYNC_CARDS_TASK, true) {
            // On success this holds the repository's answer. On any exception it falls back to
            // false, so the listener always receives a value.
            val hasNewUpdates = try {
                val hasUpdates = CardInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                    .syncCards(syncType)
                // The session flag is set only after the repository sync returns without throwing.
                CardInstanceProvider.getCacheForInstance(sdkInstance).hasSyncedCardInSession = true
                if (syncType == SyncType.INBOX_OPEN) {
                    // Only inbox-open syncs queue delivery tracking, and that tracking runs as its
                    // own job.
                    trackCardDelivered(context)
                }
                hasUpdates
            } catch (e: Exception) {
                // A disabled network request is an expected case, so it is logged without the
                // stack trace.
                if (e is NetworkRequestDisabledException) {
                    sdkInstance.logger.log(1) { "$tag syncCards() : Account or SDK Disabled." }
                } else {
                    sdkInstance.logger.log(1, e) { "$tag syncCards() : " }
                }
                false
            }

            // invoke on the main thread
            listener?.let {
                // The callback is posted to the main thread after the sync finishes, so listeners
                // can update UI directly.
                GlobalResources.mainThread.post {
                    it.onSyncComplete(
                        SyncCompleteData(
                            accountMetaForInstance(sdkInstance),
                            syncType,
                            hasNewUpdates
                        )
                    )
                }
            }
        })
    }

    internal fun onCardShown(context: Context, card: Card) {
        // Queued with submit rather than execute, and its Job is flagged false, unlike the sync
        // jobs.
        sdkInstance.taskHandler.submit(Job(MoECardsCoreConstants.CARDS_SHOWN_TASK, false) {
            CardsBL(sdkInstance).onCardShown(context, card)
        })
    }

    internal fun updateCardState(context: Context, card: Card) {
        sdkInstance.taskHandler.execute(Job(MoECardsCoreConstants.UPDATE_CAMPAIGN_STATE_TASK, false) {
            CardsBL(sdkInstance).updateCardState(context, card)
        })
    }

    /**
     * Public entry point, also called from inside the inbox-open sync job.
     */
    fun trackCardDelivered(context: Context) {
        sdkInstance.taskHandler.submit(Job(MoECardsCoreConstants.CARD_DELIVERY_TASK, true) {
            CardsBL(sdkInstance).trackCardDelivered(context)
        })
    }
}
