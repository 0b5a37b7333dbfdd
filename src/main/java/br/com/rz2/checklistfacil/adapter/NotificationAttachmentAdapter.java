/*
 * Shows the attachments of a received notification in row_attachment_notification rows, using the
 * same extension rules as the message attachment list: image and mp4 files get a Glide preview,
 * and other types show their extension as text. Each bind first cancels the view's earlier Glide
 * request and resets all three views to a default state, and only then applies the file checks.
 * Tapping the image reports the row position and attachment to NotificationAttachmentListener.
 * These rows have no delete action.
 */
package br.com.rz2.checklistfacil.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.databinding.RowAttachmentNotificationBinding;
import br.com.rz2.checklistfacil.entity.Attachments;
import viewholder.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NotificationAttachmentAdapter extends BaseRecycleViewAdapter {

    /**
     * After construction this is the caller's list, and updateData clears and refills it in place.
     */
    private List<Attachments> mList = new ArrayList<>();
    /**
     * Called on every image tap; the constructor does not check it for null.
     */
    private NotificationAttachmentListener mListener;

    public NotificationAttachmentAdapter(List<Attachments> objectList, NotificationAttachmentListener notificationAttachmentListener) {
        this.mList = objectList;
        this.mListener = notificationAttachmentListener;
    }

    @Override
    protected Object getObjForPosition(int position) {
        return mList.get( position );
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return R.layout.row_attachment_notification;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        RowAttachmentNotificationBinding dataBinding = (RowAttachmentNotificationBinding) DataBindingUtil.getBinding(holder.itemView);
        if(dataBinding != null) {

            Attachments model = (Attachments) this.getObjForPosition(position);

            // Clearing cancels any load still pending for this reused view, so an image meant for
            // an earlier row cannot arrive into it later.
            Glide.with(MyApplication.getAppContext()).clear(dataBinding.imageViewAttach);
            // These defaults are what a row keeps when its path is empty or its file is missing:
            // the image view is visible, and the video marker and extension label are hidden.
            dataBinding.imageViewAttach.setVisibility(View.VISIBLE);
            dataBinding.imageViewVideo.setVisibility(View.GONE);
            dataBinding.textViewFileExtension.setVisibility(View.GONE);

            // An empty or null local path is skipped before building a File, so rows not yet
            // downloaded show an empty picture.
            if(model.getLocalPath() != null && !"".equals(model.getLocalPath())) {
                File file = new File(model.getLocalPath());
                if (file.exists()) {

                    // "/docs/report.PDF" gives "pdf", which falls to the else branch and is shown
                    // as text. With no dot, the whole lowercased path becomes the label.
                    String extension = model.getLocalPath().substring(model.getLocalPath().lastIndexOf(".") + 1).toLowerCase();

                    if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg") || extension.equals("gif") || extension.equals("mp4")) {

                        RequestOptions options = new RequestOptions();
                        options.centerCrop();

                        // For mp4, Glide shows a decoded frame. thumbnail(0.1f) first shows a
                        // tenth-size copy.
                        Glide.with(MyApplication.getAppContext())
                                .load(new File(model.getLocalPath()))
                                .thumbnail(0.1f)
                                .apply(options)
                                .into(dataBinding.imageViewAttach);

                        if (extension.equals("mp4")) {
                            dataBinding.imageViewVideo.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.imageViewVideo.setVisibility(View.GONE);
                        }

                    } else {
                        dataBinding.imageViewVideo.setVisibility(View.GONE);
                        dataBinding.imageViewAttach.setVisibility(View.GONE);
                        dataBinding.textViewFileExtension.setVisibility(View.VISIBLE);
                        dataBinding.textViewFileExtension.setText(extension);
                    }
                }
            }

            // Set on every bind, so the callback gets this bind's position and the model even for
            // rows with no loaded image.
            dataBinding.imageViewAttach.setOnClickListener(view->{
                mListener.onImageClicked(position, model);
            });
        }
    }

    /**
     * Replaces the contents and redraws every row.
     */
    public void updateData(final List<Attachments> objectList) {
        mList.clear();
        mList.addAll(objectList);
        notifyDataSetChanged();
    }

    /**
     * position is the adapter row index of the tapped attachment.
     */
    public interface NotificationAttachmentListener {
        void onImageClicked(int position,Attachments attachments);
    }
}
