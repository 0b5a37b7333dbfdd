/*
 * Shows one captured gallery item for review before it is saved. A photo is loaded into a
 * SignatureView that the user can draw on, recolor, undo and rotate, while a video gets a still
 * frame with tap-to-play and tap-to-stop. Companion helpers pack ids into Intent extras, and
 * onCreate inflates the layout. setup then reads those extras into the view model, loads the item
 * and its caption from ItemResponseFileTracker, and wires the listeners and the observer. Drawing
 * state goes to the tracker under currentId, and the picture, its label and the final JPEG go
 * under bottomGaleryPicId. Done renders the edits to disk, asks the view model to save, and
 * finishes with RESULT_OK once one of its photo flows emits.
 */
package br.com.rz2.checklistfacil.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.binding.RecordVideoBinding
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.bottomsheets.ColorPickerBottomSheet
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.ProductCustomField
import br.com.rz2.checklistfacil.utils.Preferences
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import app.drawing.SignatureView
import app.drawing.VisibilityView
import app.gallery.BottomGalleryPic
import app.image.saveScaledJpeg
import tracker.ItemResponseFileTracker
import presentation.files.viewmodels.NewPictureDetailsViewModel
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reads its inputs only from the launching Intent and ItemResponseFileTracker. The Hilt-injected
 * view model holds the caption, the loading flag and the ids, and exposes the three flows whose
 * emissions close the screen.
 */
@AndroidEntryPoint
class NewPictureDetailsActivity : Hilt_NewPictureDetailsActivity() {

    /**
     * Intent extra keys and launch helpers. Every helper targets this activity, and any id a
     * helper does not set is read back as 0, or false for flags, in handleExtras.
     */
    companion object {
        const val ITEM_RESPONSE_ID = "ITEM_RESPONSE_ID"
        const val ITEM_RESPONSE_FILE_ID = "ITEM_RESPONSE_FILE_ID"
        const val BOTTOM_GALERY_PIC_ID = "BOTTOM_GALERY_PIC_ID"
        const val CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID"
        const val FILE_PATH = "FILE_PATH"
        const val ITEM_ID = "ITEM_ID"
        const val FROM_CREATE_ACTION = "FROM_CREATE_ACTION"
        const val ACTION_ID = "ACTION_ID"

        // Constants to store rotation values
        const val SURFACE_0 = 0F
        /**
         * onRotateClick matches the view's rotation against these exact floats with when, so only
         * values 90, 180 and 270 avoid its else branch.
         */
        const val SURFACE_90 = 90F
        const val SURFACE_180 = 180F
        const val SURFACE_270 = 270F

        // Extra key for the product custom field
        const val EXTRA_CUSTOM_FIELD: String = "extra_custom_field"

        const val EXTRA_WORKFLOW_BLOCK: String = "extra_workflow_block"
        const val EXTRA_ITEM_FILES = "extra_item_files"
        const val EXTRA_CONCLUSION_FILES = "extra_conclusion_files"
        const val EXTRA_HIDE_BUTTON = "extra_hide_button"
        const val EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response"
        const val EXTRA_IS_ITEM_FILE = "is_item_file"

        /**
         * Minimal launch with only the gallery pic id. The checklist response, item response,
         * item, action and task ids then default to 0 and both origin flags to false.
         */
        fun getIntent(
            context: AppCompatActivity,
            bottomGaleryPicId: Long
        ): Intent {
            val intent = Intent(context, NewPictureDetailsActivity::class.java)

            intent.putExtra(BOTTOM_GALERY_PIC_ID, bottomGaleryPicId)

            return intent
        }

        /**
         * Launches the screen directly. BOTTOM_GALERY_PIC_ID is not set here, so handleExtras
         * reads the picture id as 0.
         */
        fun startActivity(
            context: AppCompatActivity,
            itemId: Int,
            checklistResponseId: Int,
            filePath: String,
        ) {
            val intent = Intent(context, NewPictureDetailsActivity::class.java)

            // The ids are converted to Long because handleExtras reads them with getLong, and
            // Bundle.getLong returns the default when the stored value is an Int.
            intent.putExtra(ITEM_ID, itemId.toLong())
            intent.putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId.toLong())
            intent.putExtra(FILE_PATH, filePath)

            context.startActivity(intent)
        }

        fun getIntent(
            context: AppCompatActivity,
            bottomGaleryPicId: Long,
            itemResponseId: Long
        ): Intent {
            val intent = Intent(context, NewPictureDetailsActivity::class.java)

            intent.putExtra(BOTTOM_GALERY_PIC_ID, bottomGaleryPicId)
            intent.putExtra(ITEM_RESPONSE_ID, itemResponseId)

            return intent
        }

        fun startActivity(
            context: AppCompatActivity,
            itemId: Int,
            itemResponseFileId: Long,
            checklistResponseId: Int,
            filePath: String,
        ) {
            val intent = Intent(context, NewPictureDetailsActivity::class.java)

            intent.putExtra(ITEM_ID, itemId.toLong())
            intent.putExtra(ITEM_RESPONSE_FILE_ID, itemResponseFileId)
            intent.putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId.toLong())
            intent.putExtra(FILE_PATH, filePath)

            context.startActivity(intent)
        }

        /**
         * Full item-response form: all four ids reach the view model before the picture is loaded.
         */
        fun getIntent(
            context: AppCompatActivity,
            bottomGaleryPicId: Long,
            checklistResponseId: Long,
            itemResponseId: Long,
            itemId: Long
        ): Intent {
            val intent = Intent(context, NewPictureDetailsActivity::class.java)

            intent.putExtra(BOTTOM_GALERY_PIC_ID, bottomGaleryPicId)
            intent.putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
            intent.putExtra(ITEM_RESPONSE_ID, itemResponseId)
            intent.putExtra(ITEM_ID, itemId)

            return intent
        }

        fun startActivity(activity: AppCompatActivity, localFile: String?) {
            val intent = Intent(activity, NewPictureDetailsActivity::class.java)

            intent.putExtra(EXTRA_CUSTOM_FIELD, localFile)

            activity.startActivity(intent)
        }

        fun startActivity(
            activity: AppCompatActivity,
            productCustomField: ProductCustomField?
        ) {
            val intent = Intent(activity, NewPictureDetailsActivity::class.java)

            intent.putExtra(EXTRA_CUSTOM_FIELD, productCustomField)

            activity.startActivity(intent)
        }

        /**
         * Marks the launch as coming from action creation. handleExtras forwards this flag and
         * actionId to the view model.
         */
        fun getIntentFromAction(
            context: Context,
            bottomGaleryPicId: Long,
            actionId: Long,
        ): Intent {
            val intent = Intent(context, NewPictureDetailsActivity::class.java)

            intent.putExtra(BOTTOM_GALERY_PIC_ID, bottomGaleryPicId)
            intent.putExtra(ACTION_ID, actionId)
            intent.putExtra(FROM_CREATE_ACTION, true)

            return intent
        }

        /**
         * Uses the literal keys "extra_task_id" and "extra_from_create_task", which handleExtras
         * reads with the same strings. The flag is passed to setFromGallery.
         */
        fun getIntentFromTask(
            context: Context,
            bottomGalleryPicId: Long,
            taskId: Long
        ): Intent {
            val intent = Intent(context, NewPictureDetailsActivity::class.java)

            intent.putExtra(BOTTOM_GALERY_PIC_ID, bottomGalleryPicId)
            intent.putExtra("extra_task_id", taskId)
            intent.putExtra("extra_from_create_task", true)

            return intent
        }

        /**
         * Result-based launch: the caller matches requestCode when the result comes back, and the
         * six values travel as extras.
         */
        fun startActivityForResult(
            activity: AppCompatActivity,
            requestCode: Int,
            isItemFile: Boolean,
            checklistResponse: ChecklistResponse,
            itemResponseFileId: Int,
            itemFiles: Boolean,
            conclusionFiles: Boolean,
            hideFloatingButton: Boolean,
            workflowBlock: Boolean
        ) {
            val intent = Intent(activity, NewPictureDetailsActivity::class.java)

            intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse)
            intent.putExtra(EXTRA_IS_ITEM_FILE, isItemFile)
            intent.putExtra(EXTRA_ITEM_FILES, itemFiles)
            intent.putExtra(EXTRA_CONCLUSION_FILES, conclusionFiles)
            intent.putExtra(EXTRA_HIDE_BUTTON, hideFloatingButton)
            intent.putExtra(EXTRA_WORKFLOW_BLOCK, workflowBlock)

            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Only checkIsItemFile reads this, and its == true test treats null like false.
     */
    private var isItemFile: Boolean? = null

    /**
     * Tracker key for the drawing state: paths, motion events, colors, rotation and the live
     * snapshot bitmap. It stays 1 in this class and is separate from bottomGaleryPicId, which keys
     * the stored picture, its label and the rewritten JPEG bitmap.
     */
    private var currentId: Long = 1L

    val viewModel: NewPictureDetailsViewModel by viewModels()

    lateinit var binding: RecordVideoBinding

    /**
     * Filled from the extras in handleExtras, or 0 when absent. Done, add-more and save reuse it
     * so they all address the same tracker entry.
     */
    private var bottomGaleryPicId: Long = 0L

    /**
     * Created only for photos in loadPictureFromGallery and stays null for videos. That is why the
     * rotate, undo, color and save paths all go through safe calls.
     */
    private var drawingView: SignatureView? = null

    /**
     * setContentView must run before setup, because every step in setup touches binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<RecordVideoBinding>(
            this,
            R.layout.activity_new_picture_details,
        )

        setup()
    }

    /**
     * Enables window hardware acceleration only when isItemFile is exactly true.
     */
    private fun checkIsItemFile() {
        if (isItemFile == true) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }
    }

    /**
     * A video has nothing to draw on, so rotate, undo and the color picker are dimmed and
     * disabled.
     */
    private fun desableButtonsForVideo() {
        val imageButtonRotate: ImageButton = binding.imageButtonRotate

        desableImageButton(imageButtonRotate, true)

        val imageButtonUndo: ImageButton = binding.imageButtonUndo

        desableImageButton(imageButtonUndo, true)

        val imageButtonColorPicker: ImageButton = binding.imageButtonColorPicker

        desableImageButton(imageButtonColorPicker, true)
    }

    /**
     * When condition is true the button is disabled and dimmed; when false it is re-enabled with
     * its normal look.
     */
    private fun desableImageButton(
        imageButton: ImageView,
        condition: Boolean
    ) {
        if (condition) {
            imageButton.isFocusable = false
            imageButton.isEnabled = false

            // MULTIPLY by white at alpha 20 keeps the icon's shape but scales its alpha by 20/255,
            // about 8%, leaving a faint icon. The else branch multiplies by opaque white, which
            // leaves the icon as drawn.
            imageButton.setColorFilter(
                Color.argb(20, 255, 255, 255),
                PorterDuff.Mode.MULTIPLY
            )
        } else {
            imageButton.setColorFilter(
                Color.argb(255, 255, 255, 255),
                PorterDuff.Mode.MULTIPLY
            )

            imageButton.isFocusable = true
            imageButton.isEnabled = true
        }
    }

    /**
     * intent.extras may be null. Every read uses ?. with an elvis default, so a launch without
     * extras gives all zeros and false.
     */
    private fun handleExtras() = intent.extras.let { bundle ->
        val fromCreateAction = bundle?.getBoolean(FROM_CREATE_ACTION, false) ?: false

        val fromCreateTask = bundle?.getBoolean("extra_from_create_task", false) ?: false

        val actionId = bundle?.getLong(ACTION_ID, 0L) ?: 0L

        val taskId = bundle?.getLong("extra_task_id", 0L) ?: 0L

        viewModel.setCameFromAction(fromCreateAction)

        viewModel.setFromGallery(fromCreateTask)

        viewModel.setActionId(actionId)

        viewModel.setTaskId(taskId)

        val checklistResponseId = bundle?.getLong(CHECKLIST_RESPONSE_ID, 0L) ?: 0L

        viewModel.setHeight(checklistResponseId)

        val itemResponseId = bundle?.getLong(ITEM_RESPONSE_ID, 0L) ?: 0L

        viewModel.setWidth(itemResponseId)

        val itemId = bundle?.getLong(ITEM_ID, 0L) ?: 0L

        viewModel.setOrientation(itemId)

        bottomGaleryPicId = bundle?.getLong(BOTTOM_GALERY_PIC_ID, 0L) ?: 0L

        // The view model receives the picture id before the picture and caption are looked up in
        // the tracker with that same id.
        viewModel.setPictureId(bottomGaleryPicId)

        loadPictureFromGallery(bottomGaleryPicId)

        setLabelFromGallery(bottomGaleryPicId)
    }

    /**
     * lifecycleScope runs on the main dispatcher, so the overlay changes on the UI thread
     * whichever thread calls this. The launch is dropped once the activity is destroyed.
     */
    internal fun hideProgressBar() {
        lifecycleScope.launch {
            binding.overlayLayout.visibility = View.GONE
        }
    }

    /**
     * Playback state: the preview button and still frame are hidden and the VideoView is shown.
     * showVideoPreview is the exact inverse.
     */
    private fun hideVideoPreview() = with(binding) {
        previewImage.visibility = View.GONE
        closeImage.visibility = View.GONE

        videoView.visibility = View.VISIBLE
    }

    private fun loadPictureFromGallery(bottomGaleryPicId: Long) {
        // A missing tracker entry gives null, which falls into the photo branch. There the second
        // lookup is also null, so no view is created.
        val filePath = ItemResponseFileTracker.findById(bottomGaleryPicId)

        val options = RequestOptions().apply {
            RequestOptions.fitCenterTransform()
            fitCenter()
        }

        binding.containerLayout.doOnLayout {
            options.override(it.width, it.height)
        }

        if (filePath?.isVideo == true) {

            desableButtonsForVideo()

            showVideoPreview()

            setupVideoView(filePath, options)

        } else {
            val file = ItemResponseFileTracker.findById(bottomGaleryPicId)

            val bitmap = file?.bitmap

            bitmap?.let {

                // The view is given currentId, so its strokes belong to the drawing key. Its
                // VisibilityView callback both sets the loading flag and snapshots the rendered
                // view into the tracker.
                drawingView = SignatureView(
                    this,
                    currentId,
                    true,
                    object : VisibilityView {
                        override fun show(visibility: Boolean) {
                            viewModel.setLoading(visibility)
                            saveCurrentBitmapToGallerySingleton()
                        }
                    }
                )

                // Glide decodes the tracker bitmap into the drawing view with fitCenter. It uses
                // the application context, so the request follows the application's lifecycle
                // rather than this activity's.
                Glide
                    .with(MyApplication.getAppContext())
                    .load(bitmap)
                    .apply(options)
                    .into(drawingView!!)

                // The view is added before its params are read, so layoutParams is the object the
                // container assigned. The cast below requires containerLayout to be a
                // LinearLayout.
                binding.containerLayout.addView(drawingView)

                val params = drawingView!!.layoutParams as LinearLayout.LayoutParams

                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Weight 1 lets the view take the container's free space. WRAP_CONTENT together
                // with adjustViewBounds keeps the image's aspect ratio.
                params.weight = 1F

                drawingView!!.layoutParams = params

                drawingView!!.scaleType = ImageView.ScaleType.FIT_CENTER
                drawingView!!.adjustViewBounds = true

                // Touches that reach the container are consumed by returning true, and each
                // refreshes the loading flag from the stroke count. For example, two paths set it
                // true, which enables undo through the observer; no paths, or no drawing view, set
                // it false.
                binding.containerLayout.setOnTouchListener { _, _ ->
                    val activeDrawingViewPaths = drawingView?.paths

                    if (activeDrawingViewPaths != null) {
                        viewModel.setLoading(value = activeDrawingViewPaths.isNotEmpty())
                    } else {
                        viewModel.setLoading(value = false)
                    }
                    true
                }
            }
        }
    }

    /**
     * Stores the caption, returns the picture id and closes. The result is RESULT_OK only when
     * cameFromActionLiveData holds true; false or null gives RESULT_CANCELED, although the caption
     * was stored either way.
     */
    private fun onAddMorePictureClick() {
        updateLabelById(
            bottomGaleryPicId,
            viewModel.descriptionLiveData.value,
        )

        val res = if (viewModel.cameFromActionLiveData.value == true) RESULT_OK else RESULT_CANCELED

        val intent = Intent()
        intent.putExtra(BOTTOM_GALERY_PIC_ID, bottomGaleryPicId)

        setResult(res, intent)
        finish()
    }

    private fun onBackClick() = finish()

    /**
     * Runs when any save flow emits. It drops the tracker entry (id 0 if the view model has none),
     * returns RESULT_OK with SHOULD_CLOSE_CAMERA set to true, then finishes.
     */
    internal fun onCollectSaveCurrentPhotoSuccess() {
        ItemResponseFileTracker.removeById(viewModel.pictureIdLiveData.value ?: 0L)

        Intent()
            .apply {
                putExtra("SHOULD_CLOSE_CAMERA", true)
            }
            .let {
                setResult(RESULT_OK, it)

                finish()
            }
    }

    /**
     * The picked color is applied to the drawing and to the button icon and saved under
     * KEY_EDIT_COLOR. The sheet then dismisses itself; its class name serves as the fragment tag.
     */
    private fun onColorPickerClick() {
        val colorPickerBottomSheet = ColorPickerBottomSheet().apply {
            setColorPickerListener { color ->

                setColorPicker(color)

                Preferences.setIntPreference(
                    Preferences.KEY_EDIT_COLOR,
                    color
                )

                dismiss()
            }
        }

        colorPickerBottomSheet.show(
            supportFragmentManager,
            ColorPickerBottomSheet::class.java.simpleName
        )
    }

    /**
     * The caption is written to the tracker before the save starts. A null description leaves any
     * stored label untouched.
     */
    private fun onDoneClick() {
        updateLabelById(
            bottomGaleryPicId,
            viewModel.descriptionLiveData.value
        )

        saveCurrentPicture()
    }

    private fun onPlayVideoClick() = with(binding.videoView) {
        start()

        hideVideoPreview()
    }

    private fun onRotateClick() {
        drawingView?.apply {

            // Advances a quarter turn and wraps around: 0→90, 90→180, 180→270, and 270+90=360,
            // which %360 makes 0 and sends to the else branch.
            val rotate: Float = (rotation + SURFACE_90) % 360

            val layoutParams = layoutParams

            // At 90 and 270, the view's width and height take the container's height and width, so
            // the turned box fits. At 0 and 180 they match the container directly. For example, a
            // 1080×1500 container gives a 1500×1080 view at 90.
            when (rotate) {
                SURFACE_90 -> {
                    setRotation(SURFACE_90)

                    layoutParams.width =
                        binding.containerLayout.height

                    layoutParams.height =
                        binding.containerLayout.width
                }

                SURFACE_180 -> {
                    setRotation(SURFACE_180)

                    layoutParams.width =
                        binding.containerLayout.width

                    layoutParams.height =
                        binding.containerLayout.height
                }

                SURFACE_270 -> {
                    setRotation(SURFACE_270)

                    layoutParams.width =
                        binding.containerLayout.height

                    layoutParams.height =
                        binding.containerLayout.width
                }

                else -> {
                    setRotation(SURFACE_0)

                    layoutParams.width =
                        binding.containerLayout.width

                    layoutParams.height =
                        binding.containerLayout.height
                }
            }

            setRotation(rotate)

            // Reassigning the params requests a new layout with the chosen size.
            setLayoutParams(layoutParams)
        }
    }

    /**
     * Stops playback and returns to the still frame with its play button.
     */
    private fun onStopVideoClick() = with(binding.videoView) {
        stopPlayback()

        showVideoPreview()
    }

    /**
     * The undo job is joined before saving, so saveCurrentPaths records the strokes that remain
     * after the undo. If none remain, setLoading(false) dims the undo button through the observer.
     */
    private fun onUndoClick() {
        lifecycleScope.launch(Dispatchers.Main) {

            val jobUndo = lifecycleScope.launch {
                drawingView?.onUndo()
            }

            jobUndo.join()

            val jobSave = launch {
                saveCurrentPaths()
            }

            jobSave.join()
        }
    }

    /**
     * Renders the drawing view at its current size, image plus strokes, into a new ARGB_8888
     * bitmap. It stores the result under currentId, giving the tracker a live snapshot after each
     * drawing callback.
     */
    private fun saveCurrentBitmapToGallerySingleton() {
        drawingView?.let {

            val bitmap =
                Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)

            it.draw(canvas)

            ItemResponseFileTracker.setBitmap(bitmap, currentId)
        }
    }

    private fun saveCurrentPicture() {
        val filePath = ItemResponseFileTracker.findById(bottomGaleryPicId)

        // A video needs no rendering, so it goes straight to the view model save.
        if (filePath?.isVideo == true) {
            saveCurrentPhoto(true)
        } else {

            // Only re-render the picture when it was rotated or drawn on
            if ((
                    drawingView?.rotation
                        ?: 0F
                    ) > 0F ||
                drawingView
                    ?.paths
                    ?.isNotEmpty() == true
            ) {
                drawingView?.let {
                    // View.draw renders the content without the view's own rotation. So this
                    // bitmap has the strokes baked in but stays unrotated, at the view's own width
                    // and height.
                    var bitmap = Bitmap.createBitmap(
                        it.width,
                        it.height,
                        Bitmap.Config.ARGB_8888
                    )

                    val canvas = Canvas(bitmap)

                    it.draw(canvas)
                    val file = ItemResponseFileTracker.findById(bottomGaleryPicId)
                    // Without a local path nothing is written, but saveCurrentPhoto(false) below
                    // still runs.
                    val localPath = file?.localFile ?: return@let

                    // The matrix turns the render by the view's angle. For example, at 90 a
                    // 1500×1080 render becomes 1080×1500. Passing true filters the resampled
                    // pixels.
                    if (drawingView?.rotation != 0F) {
                        val matrix = Matrix()

                        matrix.postRotate(drawingView?.rotation ?: 0F)

                        bitmap = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )
                    }

                    // Writes the final bitmap as a scaled JPEG over the item's local file. On
                    // success the returned bitmap replaces the tracker's picture for
                    // bottomGaleryPicId; on failure the error is only logged.
                    val result = bitmap.saveScaledJpeg(File(localPath))
                    result.onSuccess { bitmapResult ->
                        ItemResponseFileTracker.setBitmap(
                            bitmapResult,
                            bottomGaleryPicId
                        )
                    }
                    result.onFailure { throwable ->
                        Log.e(
                            NewPictureEditActivity::class.simpleName,
                            "Error compressing bitmap",
                            throwable
                        )
                    }
                }
            }
            // Reached for every photo, edited or not, after any rewrite of the file above has
            // finished.
            saveCurrentPhoto(false)
        }
    }

    /**
     * The drawing color changes first. Then a copy of the picker icon is tinted with SRC_ATOP, so
     * its opaque pixels take the chosen color.
     */
    private fun setColorPicker(color: Int) {
        drawingView?.setColor(color)

        ContextCompat.getDrawable(
            this,
            R.drawable.ic_color_picker
        )?.let {
            it.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            binding.imageButtonColorPicker.setImageDrawable(it)
        }
    }

    /**
     * Pre-fills the caption from the tracker entry. A missing entry or a null label leaves the
     * field unchanged.
     */
    private fun setLabelFromGallery(bottomGaleryPicId: Long) {
        val file = ItemResponseFileTracker.findById(bottomGaleryPicId)
        val label = file?.label ?: return

        binding.inputTextPictureSubtitle.setText(label)
    }

    /**
     * handleExtras must run first: it sets the ids and loads the picture, which decides whether
     * drawingView exists. It also runs before the TextWatcher is attached, so the pre-filled label
     * reaches neither setDescription nor postCameFromAction.
     */
    private fun setup() {
        handleExtras()

        checkIsItemFile()

        setupClickListeners()

        setupDoAfterTextChange()

        setupObservers()
    }

    /**
     * Button names differ from their actions: stopButton saves, backgroundImage closes without
     * setting a result, and recordButton returns to add more pictures.
     */
    private fun setupClickListeners() = with(binding) {
        stopButton.setOnClickListener {
            onDoneClick()
        }
        backgroundImage.setOnClickListener {
            onBackClick()
        }
        imageButtonUndo.setOnClickListener {
            onUndoClick()
        }
        imageButtonColorPicker.setOnClickListener {
            onColorPickerClick()
        }
        imageButtonRotate.setOnClickListener {
            onRotateClick()
        }
        recordButton.setOnClickListener {
            onAddMorePictureClick()
        }
    }

    private fun setupDoAfterTextChange() = with(binding.inputTextPictureSubtitle) {
        addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(p0: Editable?) {
                    val length = p0?.toString()?.length ?: 0
                    // Over 255 characters, the text is cut to its first 255 and written back. That
                    // setText fires afterTextChanged again with length 255, which takes the else
                    // branch, so the cycle stops after one pass. For example, pasting 300
                    // characters keeps 255.
                    if (length > 255) {
                        val maxLength = 255
                        val content =
                            p0
                                .toString()
                                .substring(0, min(length, maxLength))

                        viewModel.setDescription(content)
                        binding.inputTextPictureSubtitle.setText(content)
                        binding.inputTextPictureSubtitle.setSelection(254)
                    } else {
                        viewModel.setDescription(p0.toString())
                    }

                    // Every edit, the truncating one included, calls postCameFromAction with true.
                    viewModel.postCameFromAction(bool = true)
                }
            }
        )
    }

    private fun setupObservers() {
        // Undo is enabled only while loading is true. The touch listener and saveCurrentPaths set
        // that flag from whether any strokes exist.
        viewModel.loadingLiveData.observe(this) { visibility ->
            desableImageButton(binding.imageButtonUndo, !visibility!!)
        }
    }

    private fun setupVideoView(
        file: BottomGalleryPic,
        options: RequestOptions,
    ) {
        // The VideoView plays straight from the item's local file path.
        binding.videoView.setVideoURI(Uri.parse(file.localFile))

        // A frame of the video file is loaded into closeImage, which is the still shown while
        // playback is stopped.
        Glide
            .with(MyApplication.getAppContext())
            .load(File(file.localFile))
            .apply(options)
            .into(binding.closeImage)

        binding.videoView.setOnCompletionListener {
            onStopVideoClick()
        }

        // Looping is switched on once the player is prepared, so playback repeats until the video
        // is tapped.
        binding.videoView.setOnPreparedListener { mp ->
            mp.isLooping = true
        }

        binding.previewImage.setOnClickListener {
            onPlayVideoClick()
        }

        binding.videoView.setOnClickListener {
            onStopVideoClick()
        }
    }

    /**
     * Same main-dispatcher launch as hideProgressBar, making the overlay visible.
     */
    internal fun showProgressBar() {
        lifecycleScope.launch {
            binding.overlayLayout.visibility = View.VISIBLE
        }
    }

    private fun showVideoPreview() = with(binding) {
        closeImage.visibility = View.VISIBLE
        previewImage.visibility = View.VISIBLE

        videoView.visibility = View.GONE
    }

    /**
     * A null label is skipped, which keeps any stored label. An empty string is still written.
     */
    private fun updateLabelById(
        id: Long,
        label: String?,
    ) {
        label?.let {
            ItemResponseFileTracker.setLabel(id, it)
        }
    }

    /**
     * Each of the three flows is collected in its own coroutine, and an emission on any of them
     * finishes the activity with RESULT_OK. Collection ends when the lifecycle scope is cancelled.
     * Each call starts three new collectors.
     */
    fun collectSaveCurrentPhotoFlow() {
        lifecycleScope.launch {
            viewModel.taskPhotoFlow.collect {
                onCollectSaveCurrentPhotoSuccess()
            }
        }

        lifecycleScope.launch {
            viewModel.actionPhotoFlow.collect {
                onCollectSaveCurrentPhotoSuccess()
            }
        }

        lifecycleScope.launch {
            viewModel.currentPhotoFlow.collect {
                onCollectSaveCurrentPhotoSuccess()
            }
        }
    }

    /**
     * Copies the drawing state into the tracker under currentId with toList, so later strokes do
     * not change the stored lists. With no drawing view, nothing is stored and the loading flag is
     * left as is.
     */
    fun saveCurrentPaths() {
        drawingView?.paths?.let {

            ItemResponseFileTracker.setPaths(
                it.toList(),
                currentId
            )

            // Loading follows whether strokes remain, and the observer uses it to enable or dim
            // undo.
            viewModel.setLoading(value = it.isNotEmpty())
        }

        drawingView?.motionEvents?.let {

            ItemResponseFileTracker.setMotionEvents(
                it.toList(),
                currentId
            )
        }

        drawingView?.colors?.let {

            ItemResponseFileTracker.setColors(
                it.toList(),
                currentId
            )
        }

        // The rotation is stored under the same key so the angle set by onRotateClick stays with
        // the strokes.
        drawingView?.rotation?.let { rotation ->

            ItemResponseFileTracker.setRotation(rotation, currentId)
        }
    }

    /**
     * Starts the view model save for a photo or a video, then listens on its three result flows
     * for the emission that closes the screen.
     */
    fun saveCurrentPhoto(
        isVideo: Boolean,
    ) {
        viewModel.saveCurrentPhoto(isVideo)

        collectSaveCurrentPhotoFlow()
    }
}
