/*
 * String keys shared by the cards module: a prefix for log tags, keys for card category and widget
 * identifiers, the name of the catch-all category, and the names given to background jobs.
 */
package com.moengage.cards.core

object MoECardsCoreConstants {
    const val MODULE_TAG = "CardsCore_1.4.0_"
    const val CATEGORY = "moe_card_category"
    const val WIDGET_ID = "moe_widget_id"

    const val CARDS_CATEGORY_ALL = "All"

    /**
     * Each task name below labels a Job that CardController hands to the instance's task handler.
     */
    const val CARDS_SHOWN_TASK = "CARDS_SHOWN_TASK"
    const val SYNC_CARDS_TASK = "CARDS_SYNC_TASK"
    const val SYNC_DELETED_CARDS_TASK = "CARDS_SYNC_DELETED_CARDS_TASK"
    const val SYNC_STATS_TASK = "CARDS_SYNC_STATS_TASK"
    const val UPDATE_CAMPAIGN_STATE_TASK = "CARDS_UPDATE_CAMPAIGN_STATE_TASK"
    const val CARD_DELIVERY_TASK = "CARD_DELIVERY_TASK"

}
