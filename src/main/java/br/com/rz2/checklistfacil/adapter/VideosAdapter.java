/*
 * Binds data only, not views: each holder keeps its ItemVideo on bind and forwards it on click,
 * while the caller's layout supplies whatever the row shows. The list is kept by reference, and a
 * null list gives zero rows.
 */
package br.com.rz2.checklistfacil.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.entity.ItemVideo;

import java.util.List;

/**
 * Grid of an item's description videos, each row inflated from the layout the caller passes. A
 * click on a row hands its video to the listener, which decides how to open it.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {

    /**
     * Held by reference from the constructor, not copied.
     */
    private List<ItemVideo> videoList;
    private int layoutId;
    private ClickListener clickListener;

    public VideosAdapter(List<ItemVideo> videoList, int layoutId, ClickListener clickListener) {
        this.videoList = videoList;
        this.layoutId = layoutId;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // No view is touched here; the holder only records which video its row stands for,
        // replacing the one from any earlier bind.
        viewHolder.video = videoList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter reports zero rows instead of calling size on
        // null.
        return videoList == null ? 0 : videoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemVideo video;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // video is null only for a holder that was never bound; such clicks are ignored, as
            // are all clicks when no listener is set.
            if (clickListener != null && video != null) {
                clickListener.onVideoClick(video);
            }
        }
    }

    public interface ClickListener {
        void onVideoClick(ItemVideo video);
    }
}
