/*
 * Lists attachments in row_attachment rows, each with a delete button. For an existing local file
 * whose extension is jpg, png, jpeg, gif or mp4, Glide loads a center-cropped preview, and mp4
 * files also show a video marker. Other existing files show their extension as text. Both the
 * delete button and updateData change the list passed to the constructor.
 */
package br.com.rz2.checklistfacil.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.databinding.RowAttachmentBinding;
import br.com.rz2.checklistfacil.entity.Attachments;
import viewholder.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MessageAttachmentAdapter extends BaseRecycleViewAdapter {

    /**
     * The constructor replaces this with the caller's list, so removals made here change the
     * caller's list too.
     */
    private List<Attachments> mList = new ArrayList<>();

    public MessageAttachmentAdapter(List<Attachments> objectList) {
        this.mList = objectList;
    }

    @Override
    protected Object getObjForPosition(int position) {
        return mList.get( position );
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return R.layout.row_attachment;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        RowAttachmentBinding dataBinding = (RowAttachmentBinding) DataBindingUtil.getBinding(holder.itemView);
        if(dataBinding != null) {

            Attachments model = (Attachments) this.getObjForPosition(position);

            // When the file does not exist, none of the preview views are changed, but the delete
            // handler below is still set.
            File file = new File(model.getLocalPath());
            if(file.exists()){

                // The extension is the text after the last dot, lowercased, so "/x/IMG.JPG" gives
                // "jpg". With no dot, lastIndexOf returns -1, and the whole path, lowercased, is
                // used.
                String extension = model.getLocalPath().substring(model.getLocalPath().lastIndexOf(".")+1).toLowerCase();

                if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg") || extension.equals("gif") || extension.equals("mp4")) {

                    dataBinding.imageViewAttach.setVisibility(View.VISIBLE);
                    dataBinding.textViewFileExtension.setVisibility(View.GONE);

                    RequestOptions options = new RequestOptions();
                    options.centerCrop();

                    // Glide decodes a frame of a local mp4 as its preview. thumbnail(0.1f) first
                    // shows a copy at a tenth of the size while the full image loads.
                    Glide.with( MyApplication.getAppContext() )
                            .load( new File(model.getLocalPath()) )
                            .thumbnail( 0.1f )
                            .apply( options )
                            .into(dataBinding.imageViewAttach);

                    if(extension.equals("mp4")){
                        dataBinding.imageViewVideo.setVisibility(View.VISIBLE);
                    }else{
                        dataBinding.imageViewVideo.setVisibility(View.GONE);
                    }

                } else {
                    dataBinding.imageViewVideo.setVisibility(View.GONE);
                    dataBinding.imageViewAttach.setVisibility(View.GONE);
                    dataBinding.textViewFileExtension.setVisibility(View.VISIBLE);
                    dataBinding.textViewFileExtension.setText(extension);
                }
            }

            // The lambda uses the position from this bind, and notifyDataSetChanged then rebinds
            // every row so each row picks up its new index.
            dataBinding.imageViewDelete.setOnClickListener(view->{
                mList.remove(position);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Clears and refills the held list, then redraws all rows.
     */
    public void updateData(final List<Attachments> objectList) {
        mList.clear();
        mList.addAll(objectList);
        notifyDataSetChanged();
    }
}
