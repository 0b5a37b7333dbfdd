/*
 * Holds constants shared by the inbox UI code: a log tag prefix, an item view type and a bundle
 * key.
 */
package com.moengage.inbox.ui.internal

internal const val MODULE_TAG = "InboxUi_2.4.0_"

internal const val ITEM_TYPE_BASIC_INBOX = 1001

internal const val BUNDLE_EXTRA_FILTER = "filter"
