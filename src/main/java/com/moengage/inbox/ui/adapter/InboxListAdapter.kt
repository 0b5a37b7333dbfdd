/*
 * Feeds RecyclerView with inbox messages while handing view creation, binding, view types and item
 * ids to a client-supplied InboxAdapter. The list is set through setInboxList, and item views call
 * back into onItemClicked and deleteItem with this adapter passed to them during binding. A click
 * runs the per-instance ActionHandler and marks the message as clicked. A delete updates the list
 * and removes the message from storage through the repository from InboxUiInstanceProvider.
 */
package com.moengage.inbox.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.internal.ActionHandler
import com.moengage.inbox.ui.internal.InboxUiInstanceProvider
import com.moengage.inbox.ui.internal.MODULE_TAG

/**
 * Adapter for inbox item view.
 * Adapter calls implementation of [InboxAdapter]
 */
internal class InboxListAdapter constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val inboxAdapter: InboxAdapter
) : RecyclerView.Adapter<ViewHolder>() {
    private val tag = "${MODULE_TAG}InboxListAdapter"
    /**
     * setInboxList replaces this with the caller's own list object rather than a copy, so later
     * changes the caller makes to that list are seen here.
     */
    private var inboxMessages: MutableList<InboxMessage> = ArrayList()

    override fun getItemCount(): Int = inboxMessages.size

    /**
     * Only the position is passed to the client adapter, so any stable id has to come from the
     * client's own data.
     */
    override fun getItemId(position: Int): Long {
        return inboxAdapter.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return inboxAdapter.getItemViewType(position, inboxMessages[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return inboxAdapter.onCreateViewHolder(viewGroup, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // This adapter is passed along so the bound view can call onItemClicked and deleteItem.
        inboxAdapter.onBindViewHolder(holder, i, inboxMessages[i], this)
    }

    fun onItemClicked(index: Int, inboxMessage: InboxMessage) {
        Logger.print { "$tag onItemClicked() : $inboxMessage" }
        ActionHandler(sdkInstance).handleInboxMessageClick(context, inboxMessage)
        // The flag is set after click handling returns. ActionHandler catches its own exceptions,
        // so the message is marked clicked even when navigation fails or a client listener
        // consumes the click.
        inboxMessages[index].isClicked = true
    }

    fun setInboxList(inboxMessages: MutableList<InboxMessage>) {
        Logger.print { "$tag setInboxList() : ${inboxMessages.size}" }
        this.inboxMessages = inboxMessages
        notifyDataSetChanged()
    }

    fun deleteItem(index: Int, inboxMessage: InboxMessage) {
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, inboxMessages.size)
        inboxMessages.removeAt(index)

        // Storage deletion uses the message object passed in, not the list entry at the index.
        InboxUiInstanceProvider.getRepositoryForInstance(context, sdkInstance).deleteMessage(inboxMessage)
    }
}
