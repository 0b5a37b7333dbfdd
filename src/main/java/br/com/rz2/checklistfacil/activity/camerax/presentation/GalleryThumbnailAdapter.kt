/*
 * Binds a list of BottomGalleryPic to square image views built in code, with no layout file.
 * setItems replaces the list and redraws every row. onBindViewHolder prefers the edited picture
 * over the raw bitmap, and each tap passes the bound item to the listener.
 */
package br.com.rz2.checklistfacil.activity.camerax.presentation

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.BottomGalleryPic
import br.com.rz2.checklistfacil.R

/**
 * The strip of pictures taken in the camera session: one square thumbnail per picture, a video
 * icon for videos. A tap hands the picture to the listener.
 */
class GalleryThumbnailAdapter(
    private val context: Context,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<GalleryThumbnailAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onClick(item: BottomGalleryPic)
    }

    private var items: List<BottomGalleryPic> = emptyList()

    /**
     * The list is held by reference, not copied, and notifyDataSetChanged rebinds every row,
     * whatever changed.
     */
    fun setItems(items: List<BottomGalleryPic>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The side comes from R.dimen.standart_55 in pixels, and CENTER_CROP fills the square by
        // cropping the longer edge.
        val size = context.resources.getDimensionPixelSize(R.dimen.standart_55)
        val imageView = ImageView(context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // An edited picture wins over the original bitmap; if both are null, or the item is a
        // video, the video icon is shown instead.
        val bitmap = item.lastEditedPicture ?: item.bitmap
        if (item.isVideo || bitmap == null) {
            holder.imageView.setImageResource(R.drawable.ic_add_video)
        } else {
            holder.imageView.setImageBitmap(bitmap)
        }
        // The click listener is set again on each bind, so a recycled view reports the item it
        // currently shows.
        holder.imageView.setOnClickListener { listener.onClick(item) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
