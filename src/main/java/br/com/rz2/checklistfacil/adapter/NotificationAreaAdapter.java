package br.com.rz2.checklistfacil.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.databinding.RowListNotificationMessageBinding;
import br.com.rz2.checklistfacil.entity.Notification;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for notifications or messages, sharing the row layout with MessageAdapter; isMessage
 * swaps the icon to the message icon.
 */
public class NotificationAreaAdapter extends BaseRecycleViewAdapter {

    private List<Notification> mList = new ArrayList<>();
    private boolean mIsMessage = false;
    private NotificationMessagerClickListener mNotificationMessager;

    /**
     * The list passed in is kept by reference and is the one updateData clears and refills.
     */
    public NotificationAreaAdapter(List<Notification> objectList, boolean isMessage, NotificationMessagerClickListener notificationMessagerClickListener) {
        this.mList = objectList;
        this.mNotificationMessager = notificationMessagerClickListener;
        this.mIsMessage = isMessage;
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

            Notification model = (Notification) this.getObjForPosition(position);
            dataBinding.textViewTitle.setText(model.getSubject().trim());

            dataBinding.textViewSubTitle.setText(model.getResume());
            dataBinding.linearLayoutMain.setOnClickListener(view->{
                mNotificationMessager.onItemClicked(model);
            });
            dataBinding.textViewDate.setText(DateTimeUtil.formatDayMonthShort(model.getCreatedAt()));

            // Read rows get a grey background and no badge, but unread rows are never set back, so
            // a recycled row can keep the read look.
            if(model.getRead()!=null){
                dataBinding.linearLayoutMain.setBackgroundColor(ContextCompat.getColor(MyApplication.getAppContext(),R.color.notificationGreyBackground));
                dataBinding.imageViewBadge.setVisibility(View.GONE);
            }

            // When isMessage is false the layout's own icon is left, which a recycled row never
            // changes.
            if(mIsMessage){
                dataBinding.imageViewInfo.setImageResource(R.drawable.ic_message_default);
            }
        }
    }

    public void updateData(final List<Notification> objectList) {
        mList.clear();
        mList.addAll(objectList);
        notifyDataSetChanged();
    }

    public interface NotificationMessagerClickListener {
        void onItemClicked(Notification notification);
    }
}
