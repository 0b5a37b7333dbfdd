/*
 * Passes card operations for one SDK instance to that instance's controller, repository and cache,
 * each looked up through CardInstanceProvider, and records analytics events for card dismissal,
 * clicks and opening of the card section. The read methods query the repository directly and fall
 * back to empty data or a zero count when anything throws. Their Async variants run the same read
 * on sdkInstance.taskHandler and post the result to the listener on the main thread. getCardInfo
 * and the methods that only delegate to the controller have no try block, so their failures reach
 * the caller.
 */
package com.moengage.cards.core.internal

import android.content.Context
import com.moengage.cards.core.internal.repository.CardParser
import com.moengage.cards.core.internal.repository.Evaluator
import com.moengage.cards.core.listener.CardAvailableListener
import com.moengage.cards.core.listener.NewCardCountAvailableListener
import com.moengage.cards.core.listener.SyncCompleteListener
import com.moengage.cards.core.listener.UnClickedCountListener
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.CardData
import com.moengage.cards.core.model.CardInfo
import com.moengage.cards.core.model.NewCardCountData
import com.moengage.cards.core.model.UnClickedCountData
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.core.LogLevel
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.currentMillis
import org.json.JSONException

internal class CardHelperInternal {

    /**
     * Prefix put in front of every log message from this class, so these entries can be found in
     * the logs.
     */
    private val tag = "CardsCore_1.4.0_CardHelperInternal"

    /**
     * Hands the shown card straight to the controller. Nothing here catches errors, so any
     * exception from the lookup or the controller reaches the caller.
     */
    fun cardShown(context: Context, sdkInstance: SdkInstance, card: Card) {
        CardInstanceProvider.getControllerForInstance(sdkInstance)
            .onCardShown(context, card)
    }

    /**
     * Returns at once and does the deletion on the task handler. For each card it removes the
     * stored row, then records the id in the cache's deletedCards, then tracks MOE_CARD_DISMISSED.
     * If one card throws, the inner catch ends the loop, so later cards in the list are left as
     * they are. The outer catch only covers the failure to submit the task.
     */
    fun deleteCard(context: Context, sdkInstance: SdkInstance, listOfCard: List<Card>) {
        try {
            sdkInstance.taskHandler.submitRunnable {
                try {
                    listOfCard.forEach { card ->
                        // delete from database
                        CardInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                            .deleteCard(card.cardId)
                        // anticipation cache
                        CardInstanceProvider.getCacheForInstance(sdkInstance)
                            .deletedCards.add(card.cardId)
                        // dismiss analytics
                        trackCardDeleted(context, sdkInstance, card)
                    }
                } catch (e: Exception) {
                    sdkInstance.logger.log(LogLevel.ERROR, e) {
                        "$tag deleteCard() : "
                    }
                }
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, e) {
                "$tag deleteCard() : "
            }
        }
    }

    /**
     * Gives an empty list when the repository lookup or query throws, so callers see no categories
     * rather than an error.
     */
    fun getCardCategories(context: Context, sdkInstance: SdkInstance): List<String> {
        return try {
            val repo = CardInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            repo.getCategories()
        } catch (e: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, e) {
                "$tag getCardCategories() : "
            }
            listOf()
        }
    }

    fun getCardForCategory(
        context: Context,
        sdkInstance: SdkInstance,
        category: String
    ): CardData {

        return try {
            // A blank category, meaning empty or only whitespace, gives an empty CardData without
            // touching the repository. The account meta is still filled in.
            return if (category.isBlank()) {
                CardData(CoreUtils.accountMetaForInstance(sdkInstance), listOf())
            } else {
                val repo = CardInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                // Only the category's stored cards are turned into templates here. The Evaluator
                // eligibility filter used in getCardInfo is not applied.
                val cards = repo.cardsByCategory(category)
                return CardData(
                    CoreUtils.accountMetaForInstance(sdkInstance), CardParser(sdkInstance.logger)
                        .cardTemplateFromMeta(cards)
                )
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, e) {
                "$tag getCardForCategory() : "
            }
            CardData(CoreUtils.accountMetaForInstance(sdkInstance), listOf())
        }
    }

    /**
     * Async form of getCardForCategory. The result is delivered through the listener rather than
     * returned.
     */
    fun getCardForCategoryAsync(
        context: Context,
        sdkInstance: SdkInstance,
        category: String,
        listener: CardAvailableListener
    ) {
        try {
            // For a blank category this returns without submitting work, so the listener is never
            // called. The synchronous version returns empty data instead.
            if (category.isBlank()) {
                return
            }

            sdkInstance.taskHandler.submitRunnable {
                try {
                    val cardData = getCardForCategory(context, sdkInstance, category)
                    // Posting to the main thread makes onCardAvailable run on the UI thread, even
                    // though the query ran on the task handler.
                    GlobalResources.mainThread.post {
                        listener.onCardAvailable(cardData)
                    }
                } catch (e: Exception) {
                    sdkInstance.logger.log(LogLevel.ERROR, e) {
                        "$tag getCardForCategoryAsync() : "
                    }
                }
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, e) {
                "$tag getCardForCategoryAsync() : "
            }
        }
    }

    /**
     * Builds the result in a chain. All active cards are read, mapped to meta, filtered for
     * display by Evaluator against the current time, and then mapped to templates. Categories and
     * the show-all-tab flag come from the same repository. There is no catch, so JSONException and
     * any other failure reach the caller.
     */
    @Throws(JSONException::class)
    fun getCardInfo(context: Context, sdkInstance: SdkInstance): CardInfo {
        val repository = CardInstanceProvider.getRepositoryForInstance(context, sdkInstance)
        val evaluator = Evaluator(sdkInstance.logger)
        val parser = CardParser(sdkInstance.logger)
        return CardInfo(
            CoreUtils.accountMetaForInstance(sdkInstance),
            repository.getCategories(),
            repository.isShowAllTabEnabled(),
            parser.cardTemplateFromMeta(
                evaluator.getCardsEligibleForDisplay(
                    parser.cardMetaFromEntity(
                        repository.getAllActiveCards()
                    )
                    , currentMillis()
                )
            )
        )
    }

    /**
     * A failed query gives a count of 0. Callers cannot tell a failure apart from having no new
     * cards.
     */
    fun getNewCardCount(context: Context, sdkInstance: SdkInstance): NewCardCountData {
        return try {
            val repository = CardInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val count = repository.getNewCardCount()
            NewCardCountData(CoreUtils.accountMetaForInstance(sdkInstance), count)
        } catch (ex: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, ex) {
                "$tag getNewCardCount() : "
            }
            NewCardCountData(CoreUtils.accountMetaForInstance(sdkInstance), 0)
        }
    }

    fun getNewCardCountAsync(
        context: Context,
        sdkInstance: SdkInstance,
        listener: NewCardCountAvailableListener
    ) {
        try {
            sdkInstance.logger.log(message = {
                "$tag getNewCardCountAsync() : Will get new card and provide callback"
            })
            // The count is read on the task handler and onCountAvailable is posted to the main
            // thread. getNewCardCount already catches its own errors, so this catch mainly covers
            // the failure to post.
            sdkInstance.taskHandler.submitRunnable {
                try {
                    val countData = getNewCardCount(context, sdkInstance)
                    GlobalResources.mainThread.post {
                        listener.onCountAvailable(countData)
                    }
                } catch (ex: Exception) {
                    sdkInstance.logger.log(LogLevel.ERROR, ex) {
                        "$tag getNewCardCountAsync() : "
                    }
                }
            }
        } catch (ex: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, ex) {
                "$tag getNewCardCountAsync() : "
            }
        }
    }

    /**
     * Works the same way as getNewCardCount, but with the repository's un-clicked count. It also
     * falls back to 0 on any exception.
     */
    fun getUnClickedCardCount(context: Context, sdkInstance: SdkInstance): UnClickedCountData {
        return try {
            val repository = CardInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val count = repository.getUnClickedCount()
            UnClickedCountData(CoreUtils.accountMetaForInstance(sdkInstance), count)
        } catch (ex: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, ex) {
                "$tag getUnClickedCardCount() : "
            }
            UnClickedCountData(CoreUtils.accountMetaForInstance(sdkInstance), 0)
        }
    }

    fun getUnClickedCardCountAsync(
        context: Context,
        sdkInstance: SdkInstance,
        listener: UnClickedCountListener
    ) {
        try {
            sdkInstance.logger.log(message = {
                "$tag getUnClickedCardCountAsync() : Will get un-clicked card count and provide callback."
            })
            // The repository is read off the calling thread and the listener is posted to the main
            // thread, so callers may call this from the UI thread.
            sdkInstance.taskHandler.submitRunnable {
                try {
                    val count = getUnClickedCardCount(context, sdkInstance)
                    GlobalResources.mainThread.post {
                        listener.onCountAvailable(count)
                    }
                } catch (ex: Exception) {
                    sdkInstance.logger.log(LogLevel.ERROR, ex) {
                        "$tag getUnClickedCardCountAsync() : "
                    }
                }
            }
        } catch (ex: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, ex) {
                "$tag getUnClickedCardCountAsync() : "
            }
        }
    }

    /**
     * Runs three steps in order. It tracks MOE_CARD_INBOX_CLICKED, asks the controller to track
     * delivery, and then starts an INBOX_OPEN sync that reports to the listener. None of these
     * calls is wrapped in a try.
     */
    fun onCardSectionLoaded(context: Context, sdkInstance: SdkInstance, listener: SyncCompleteListener) {
        sdkInstance.logger.log(message = {
            "$tag onInboxOpen() : "
        })
        MoEAnalyticsHelper.trackEvent(
            context, "MOE_CARD_INBOX_CLICKED", Properties(), sdkInstance.instanceMeta.instanceId
        )
        CardInstanceProvider.getControllerForInstance(sdkInstance)
            .trackCardDelivered(context)
        CardInstanceProvider.getControllerForInstance(sdkInstance)
            .syncCards(context, SyncType.INBOX_OPEN, listener)
    }

    fun onCardSectionUnloaded(sdkInstance: SdkInstance) {
        try {
            sdkInstance.logger.log(message = {
                "$tag onInboxGoingToBackground() : "
            })
            // Clears inboxSessionCards in the instance cache. This ends the per-session record
            // that built up while the card section was loaded.
            CardInstanceProvider.getCacheForInstance(sdkInstance).inboxSessionCards.clear()
        } catch (e: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, e) {
                "$tag onInboxGoingToBackground() : "
            }
        }
    }

    /**
     * Starts the same controller sync as onCardSectionLoaded, but with the PULL_TO_REFRESH type,
     * and it tracks no events.
     */
    fun refreshCards(context: Context, sdkInstance: SdkInstance, listener: SyncCompleteListener) {
        CardInstanceProvider.getControllerForInstance(sdkInstance)
            .syncCards(context, SyncType.PULL_TO_REFRESH, listener)
    }

    /**
     * Has no try of its own. An exception here goes up to the inner catch in deleteCard and stops
     * that loop.
     */
    private fun trackCardDeleted(context: Context, sdkInstance: SdkInstance, card: Card) {
        val cardProperty = Properties()
        addMetaToEventProperties(card, cardProperty)
        MoEAnalyticsHelper.trackEvent(
            context, "MOE_CARD_DISMISSED", cardProperty, sdkInstance.instanceMeta.instanceId
        )
    }

    fun trackCardClicked(context: Context, sdkInstance: SdkInstance, card: Card, widgetId: Int) {
        try {
            val cardProperty = Properties()
            addMetaToEventProperties(card, cardProperty)

            // -1 means no widget was involved, so the attribute is left out. A widgetId of 3, for
            // example, adds moe_widget_id = 3.
            if (widgetId != -1) {
                cardProperty.addAttribute("moe_widget_id", widgetId)
            }

            MoEAnalyticsHelper.trackEvent(
                context, "MOE_CARD_CLICKED", cardProperty, sdkInstance.instanceMeta.instanceId
            )

            // The click event is tracked before the card's state is changed. The passed card
            // object itself is marked clicked and unpinned, so the caller's instance shows the
            // change, and then the controller saves it.
            card.metaData.campaignState.clicked = true
            card.metaData.pinned = false
            CardInstanceProvider.getControllerForInstance(sdkInstance)
                .updateCardState(context, card)
        } catch (e: Exception) {
            sdkInstance.logger.log(LogLevel.ERROR, e) {
                "$tag trackCardClicked() : "
            }
        }
    }

    /**
     * Delegates to the controller with no error handling of its own. onCardSectionLoaded also does
     * this step before it syncs.
     */
    fun trackCardDelivered(context: Context, sdkInstance: SdkInstance) {
        CardInstanceProvider.getControllerForInstance(sdkInstance)
            .trackCardDelivered(context)
    }
}
