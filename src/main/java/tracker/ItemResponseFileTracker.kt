package tracker

import android.graphics.Bitmap
import app.gallery.BottomGalleryPic

/**
 * The pictures and videos taken in one camera session, kept in memory until they are saved or the
 * session is dropped. Each picture gets the id 1, 2, 3 ... in the order it is added; the count
 * starts again once the tracker is empty (after clear, or once its pictures are saved and removed).
 */
object ItemResponseFileTracker {

    private val pictures = mutableListOf<BottomGalleryPic>()
    private var lastId = 0L

    /**
     * Ids of the pictures already saved to an item response or an action.
     */
    private val savedIds = mutableSetOf<Long>()

    val files: List<BottomGalleryPic>
        get() = pictures.toList()

    val size: Int
        get() = pictures.size

    fun getPictures(): List<BottomGalleryPic> = files

    /**
     * Stores the picture under the next id, whatever id it carries.
     */
    fun add(picture: BottomGalleryPic): BottomGalleryPic {
        if (pictures.isEmpty()) {
            lastId = 0L
            savedIds.clear()
        }
        lastId++
        val tracked = picture.copy(id = lastId)
        pictures.add(tracked)
        return tracked
    }

    fun clear() {
        pictures.clear()
        savedIds.clear()
        lastId = 0L
    }

    fun findById(id: Long): BottomGalleryPic? = pictures.firstOrNull { it.id == id }

    /**
     * The position of the picture in the list, or -1 when no picture has this id.
     */
    fun indexOf(id: Long): Int = pictures.indexOfFirst { it.id == id }

    fun filesFor(position: Int): BottomGalleryPic? = pictures.getOrNull(position)

    fun removeById(id: Long) {
        pictures.removeAll { it.id == id }
    }

    /**
     * Marks the picture as saved.
     */
    fun track(id: Long) {
        savedIds.add(id)
    }

    fun isTracked(id: Long): Boolean = id in savedIds

    /**
     * Keeps the edited picture beside the original one.
     */
    fun setBitmap(bitmap: Bitmap, id: Long) = update(id) { it.copy(lastEditedPicture = bitmap) }

    fun setLabel(id: Long, label: String) = update(id) { it.copy(label = label) }

    fun updateText(id: Long, text: String) = setLabel(id, text)

    fun setPaths(paths: List<*>, id: Long) = update(id) { it.apply { this.paths = paths } }

    fun setMotionEvents(motionEvents: List<*>, id: Long) = update(id) { it.apply { this.motionEvents = motionEvents } }

    fun setColors(colors: List<*>, id: Long) = update(id) { it.apply { this.colors = colors } }

    fun setRotation(rotation: Float, id: Long) = update(id) { it.apply { this.rotation = rotation } }

    private fun update(id: Long, change: (BottomGalleryPic) -> BottomGalleryPic) {
        val index = indexOf(id)
        if (index >= 0) pictures[index] = change(pictures[index])
    }
}
