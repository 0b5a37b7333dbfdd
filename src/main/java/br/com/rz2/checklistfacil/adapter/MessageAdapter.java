package br.com.rz2.checklistfacil.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.databinding.RowListNotificationMessageBinding;
import br.com.rz2.checklistfacil.entity.MessageList;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the message list; a non-null read value greys the row and hides the unread badge.
 */
public class MessageAdapter extends BaseRecycleViewAdapter {

    private List<MessageList> mList = new ArrayList<>();
    private MessageClickListener mMessage;

    /**
     * The given list is kept as is, so updateData clears and refills the caller's list.
     */
    public MessageAdapter(List<MessageList> objectList, MessageClickListener messagerClickListener) {
        this.mList = objectList;
        this.mMessage = messagerClickListener;
    }

    @Override
    protected Object getObjForPosition(int position) {
        return mList.get( position );
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return R.layout.row_list_notification_message;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        RowListNotificationMessageBinding dataBinding = (RowListNotificationMessageBinding) DataBindingUtil.getBinding(holder.itemView);
        if(dataBinding != null) {

            MessageList model = (MessageList) this.getObjForPosition(position);
            dataBinding.textViewTitle.setText(model.getSubject().trim());
            dataBinding.imageViewInfo.setImageResource(R.drawable.ic_message_default);
            dataBinding.textViewSubTitle.setText(model.getRequester());
            dataBinding.linearLayoutMain.setOnClickListener(view->{
                mMessage.onItemClicked(model);
            });
            dataBinding.textViewDate.setText(DateTimeUtil.formatDayMonthShort(model.getUpdatedAt()));

            // Only the read state is styled; unread rows are never reset to the default background
            // or badge, so a recycled row that was read earlier stays grey.
            if(model.getRead()!=null){
                dataBinding.linearLayoutMain.setBackgroundColor(ContextCompat.getColor(MyApplication.getAppContext(),R.color.notificationGreyBackground));
                dataBinding.imageViewBadge.setVisibility(View.GONE);
            }
        }
    }

    public void updateData(final List<MessageList> objectList) {
        mList.clear();
        mList.addAll(objectList);
        notifyDataSetChanged();
    }

    public interface MessageClickListener {
        void onItemClicked(MessageList message);
    }
}
