/*
 * Runs a CameraX screen that takes photos and video clips of at most 16 seconds and gathers them
 * in ItemResponseFileTracker for a checklist item, an action or a task. Callers start it through
 * the companion factories, whose extras handleExtras copies into fields and FilesViewModel; setup
 * then wires the buttons and camera mode, asks for camera and location permissions and, once they
 * are granted, startCamera binds preview, photo and video use cases. A photo is written to the
 * shared file field and saved by the view model, and its result flow adds a BottomGalleryPic to
 * the tracker; a video is recorded to DCIM, copied by the view model and added the same way.
 * Depending on the tracker, a new entry either opens the picture details screen or refreshes the
 * thumbnail strip, and the edit and details launchers finish the activity when asked to with an
 * empty tracker. Back presses with pending entries ask before clearing the tracker.
 */
package br.com.rz2.checklistfacil.activity.camerax.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.location.Location
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.util.Size
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionFilter
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.BottomGalleryPic
import app.ui.binding.CameraPreviewBindingBase
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.activity.NewPictureDetailsActivity
import br.com.rz2.checklistfacil.activity.NewPictureEditActivity
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL
import br.com.rz2.checklistfacil.kotlin.sealed.CameraXState
import br.com.rz2.checklistfacil.utils.FileUtils
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import presentation.files.viewmodels.FilesViewModel
import tracker.ItemResponseFileTracker
import ui.result.UiResult
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraXActivity : Hilt_CameraXActivity() {

    companion object {

        /**
         * Request codes that onRequestPermissionsResult uses to tell the camera prompt from the
         * location prompt.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10
        private const val REQUEST_CODE_LOCATION_PERMISSIONS = 20

        /**
         * Request code every companion factory passes to startActivityForResult, for the caller to
         * match the result.
         */
        val CAMERA_X_FILE = 1000
        val CAPTURED_FILE_PATH = "captured_file_path"
        val FILE_TYPE = "FILE_TYPE"
        val IMAGE_FILE = "IMAGE_FILE"
        val VIDEO_FILE = "VIDEO_FILE"
        val ITEM_ID = "ITEM_ID"
        val ITEM_RESPONSE_ID = "ITEM_RESPONDE_ID"
        val ITEM_RESPONSE_FILE_ID = "ITEM_RESPONSE_FILE_ID"
        val CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID"
        val SHOULD_CLOSE_CAMERA = "SHOULD_CLOSE_CAMERA"
        val ACTION_ID = "ACTION_ID"
        val FROM_CREATE_ACTION = "FROM_CREATE_ACTION"
        val EXTRA_TASK_ID = "extra_task_id"
        val EXTRA_FROM_CREATE_TASK = "extra_from_create_task"

        /**
         * Computed once when the companion loads: API 28 and lower adds storage write, and API 33
         * and higher adds the three media reads. On API 30, for example, only CAMERA and
         * RECORD_AUDIO remain. allPermissionsGranted needs every entry.
         */
        private val REQUIRED_PERMISSIONS: Array<String> = buildList {
            add(android.Manifest.permission.CAMERA)
            add(android.Manifest.permission.RECORD_AUDIO)

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(android.Manifest.permission.READ_MEDIA_IMAGES)
                add(android.Manifest.permission.READ_MEDIA_VIDEO)
                add(android.Manifest.permission.READ_MEDIA_AUDIO)
            }
        }.toTypedArray()

        /**
         * Unlike the camera set, one granted entry is enough, since hasLocationPermission uses
         * any.
         */
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        /**
         * The overloads differ only in which ids they put, and handleExtras reads any id left out
         * as 0. For an AppCompatActivity caller with these three ids, Kotlin picks this overload
         * over the Activity one, which puts the same extras.
         */
        fun startActivity(context: AppCompatActivity, itemId: Int, itemResponseFileId: Int, checklistResponseId: Int) {
            val intent = Intent(context, CameraXActivity::class.java)
            intent.putExtra(ITEM_ID, itemId)
            intent.putExtra(ITEM_RESPONSE_FILE_ID, itemResponseFileId)
            intent.putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
            context.startActivityForResult(intent, CAMERA_X_FILE)
        }

        /**
         * The only factory that sends ITEM_RESPONSE_ID; with the others handleExtras asks the view
         * model to fetch the item response id instead.
         */
        fun startActivity(context: Activity, itemId: Int, itemResponseId: Int, itemResponseFileId: Int, checklistResponseId: Int) {
            val intent = Intent(context, CameraXActivity::class.java)
            intent.putExtra(ITEM_ID, itemId)
            intent.putExtra(ITEM_RESPONSE_ID, itemResponseId)
            intent.putExtra(ITEM_RESPONSE_FILE_ID, itemResponseFileId)
            intent.putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
            context.startActivityForResult(intent, CAMERA_X_FILE)
        }

        fun startActivity(context: AppCompatActivity, itemId: Int, checklistResponseId: Int) {
            val intent = Intent(context, CameraXActivity::class.java)
            intent.putExtra(ITEM_ID, itemId)
            intent.putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
            context.startActivityForResult(intent, CAMERA_X_FILE)
        }

        fun startActivity(context: Activity, itemId: Int, checklistResponseId: Int) {
            val intent = Intent(context, CameraXActivity::class.java)
            intent.putExtra(ITEM_ID, itemId)
            intent.putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
            context.startActivityForResult(intent, CAMERA_X_FILE)
        }

        fun startActivity(context: Activity, itemId: Int, itemResponseFileId: Int, checklistResponseId: Int) {
            val intent = Intent(context, CameraXActivity::class.java)
            intent.putExtra(ITEM_ID, itemId)
            intent.putExtra(ITEM_RESPONSE_FILE_ID, itemResponseFileId)
            intent.putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
            context.startActivityForResult(intent, CAMERA_X_FILE)
        }

        /**
         * Sends no ids, so handleExtras leaves every id at 0 and calls fetchItemResponseId(0, 0).
         */
        fun startActivityForResult(context: AppCompatActivity) {
            val intent = Intent(context, CameraXActivity::class.java)
            context.startActivityForResult(intent, CAMERA_X_FILE)
        }

        fun startActivityForResult(context: Activity) {
            val intent = Intent(context, CameraXActivity::class.java)
            context.startActivityForResult(intent, CAMERA_X_FILE)
        }

        /**
         * The pictures taken go to the action; the edit and details screens get the action id.
         */
        fun getIntentFromAction(context: Context, actionId: Long): Intent {
            val intent = Intent(context, CameraXActivity::class.java)
            intent.putExtra(ACTION_ID, actionId)
            // handleExtras reads ACTION_ID only when this flag is true; an id sent without it
            // stays 0.
            intent.putExtra(FROM_CREATE_ACTION, true)
            return intent
        }

        /**
         * The pictures taken go to the task; the edit and details screens get the task id.
         */
        fun getIntentForTask(context: Context, taskId: Long): Intent {
            val intent = Intent(context, CameraXActivity::class.java)
            intent.putExtra(EXTRA_TASK_ID, taskId)
            // Same rule as for actions: EXTRA_TASK_ID is read only with this flag set, and a task
            // id takes precedence over an action id when routing to the edit and details screens.
            intent.putExtra(EXTRA_FROM_CREATE_TASK, true)
            return intent
        }

    }

    /**
     * Assigned in onCreate before setup, and every other view access comes after that.
     */
    lateinit var binding: CameraPreviewBindingBase

    /**
     * Holds the item, item response and checklist response ids, the last location, and the flows
     * that report picture saves and video copies.
     */
    val viewModel: FilesViewModel by viewModels()
    val cameraXViewModel by viewModels<CameraXViewModel>()

    private lateinit var previewView: PreviewView
    private lateinit var cameraController: LifecycleCameraController
    private var videoCapture: VideoCapture<Recorder>? = null
    private lateinit var cameraProvider: ProcessCameraProvider
    var imageCapture: ImageCapture? = null
    private var recording: Recording? = null
    var cameraSelector: CameraSelector? = null
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var file: File
    private lateinit var fileOutPutStream: FileOutputStream
    private lateinit var camera: Camera
    /**
     * Ids default to 0, and each check in this class treats 0 or less as absent.
     */
    private var itemId: Int = 0
    private var itemResponseId: Int = 0
    private var itemResponseFileId: Int = 0
    private var checklistResponseId: Int = 0
    private var actionId: Long = 0L
    private var taskId: Long = 0L
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    var alertDialogCustom: AlertDialogCustom? = null
    private var isRotationBlocked = false
    var cameraXState: CameraXState? = null
    /**
     * Kept so the collector can cancel its own job once the copy reports success or error.
     */
    private var jobCollectCopyVideoToInnerDirectoryFlow: Job? = null

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the activity result API requires.
     */
    val startNewPictureEditActivityForResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data = activityResult.data
                val extras = data?.extras
                // A result without extras, or without the key, reads as false, so the activity
                // stays open.
                val shouldCloseCamera = extras?.getBoolean(SHOULD_CLOSE_CAMERA) ?: false

                // The activity closes only when the returned extras ask for it and the tracker holds no
                // pictures.
                if (shouldCloseCamera && ItemResponseFileTracker.size == 0) {
                    finish()
                }
            }
        }

    /**
     * Same close rule as the edit launcher; any result other than RESULT_OK reloads the thumbnail
     * strip from the tracker instead.
     */
    val startNewPictureDetailsActivityForResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data = activityResult.data
                val extras = data?.extras
                val shouldCloseCamera = extras?.getBoolean(SHOULD_CLOSE_CAMERA) ?: false

                if (shouldCloseCamera && ItemResponseFileTracker.size == 0) {
                    finish()
                }
            } else {
                loadBottomGaleryPics()
            }
        }

    /**
     * A thumbnail click opens the edit screen at the clicked entry's position in the tracker, sent
     * as the last argument; ids not yet set in the view model are sent as 0.
     */
    val adapter = GalleryThumbnailAdapter(this, object : GalleryThumbnailAdapter.OnItemClickListener {
        override fun onClick(item: BottomGalleryPic) {
            startNewPictureEditActivityForResult(
                checklistResponseId = viewModel.checklistResponseId.value ?: 0,
                itemResponseId = viewModel.itemResponseId.value ?: 0,
                itemResponseFileId = viewModel.itemId.value ?: 0,
                itemId = ItemResponseFileTracker.indexOf(item.id)
            )
        }
    })

    /**
     * Recording limit in milliseconds; the timer ticks once per second and stops the recording
     * when it runs out.
     */
    private val MAX_CAPTURE_TIME = 16_000L
    private var countDownTimer = object : CountDownTimer(MAX_CAPTURE_TIME, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Elapsed whole seconds: with 15,500 ms left, 16 - 15 - 1 = 0; with 4,200 ms left, 16
            // - 4 - 1 = 11, shown as 00:11 / 00:15.
            val currentSecond = (MAX_CAPTURE_TIME / 1000) - (millisUntilFinished / 1000).toInt() - 1

            setTimerDisplay(currentSecond)
        }

        // With a recording active, captureVideo takes its stop branch, so this ends the clip at
        // the limit; rotation is then released.
        override fun onFinish() {
            captureVideo()
            unblockRotation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            /* activity = */ this,
            /* layoutId = */ R.layout.activity_camera_x
        )

        // Lets data-binding expressions in the layout observe LiveData with this activity's
        // lifecycle.
        binding.lifecycleOwner = this

        setup()
    }

    /**
     * With no tracked entries, back leaves at once; otherwise the exit dialog decides, and its
     * positive action clears the tracker before leaving.
     */
    override fun onBackPressed() {
        if (ItemResponseFileTracker.files.isEmpty()) {
            onBackPressedDispatcher.onBackPressed()
        } else {
            isUserSureOnExitDialogShow()
        }
    }

    /**
     * Reloads on every resume, so the strip shows the tracker as the edit or details screen left
     * it.
     */
    override fun onResume() {
        super.onResume()
        loadBottomGaleryPics()
    }

    /**
     * Shuts down the executor that setup created in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    /**
     * Helper function that confirms whether all required permissions
     * have been granted or not
     *
     * @return Boolean - whether all required permissions are granted or not
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            /* context = */ baseContext,
            /* permission = */ it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Lights or turns off the torch of the bound camera; before the camera is bound there is
     * nothing to light.
     */
    fun enableTorch(enabled: Boolean) {
        if (::camera.isInitialized) {
            camera.cameraControl.enableTorch(enabled)
        }
    }

    private fun hasLocationPermission() = LOCATION_PERMISSIONS.any {
        ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Locks the screen in its current orientation until unblockRotation releases it.
     */
    fun blockRotation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        isRotationBlocked = true
    }

    /**
     * Helper function that initiates the permission check request flow
     *
     * If permissions have already been granted, right away calls for,
     * "startCamera" function. If not, then we request for these permissions
     */
    private fun checkPermissions() {
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                /* activity = */ this,
                /* permissions = */ REQUIRED_PERMISSIONS,
                /* requestCode = */ REQUEST_CODE_PERMISSIONS
            )
        }
        // Runs whatever the camera permission state is, so a location prompt can follow the camera
        // prompt.
        startTrackLocation()
    }

    fun captureVideo() {
        // Does nothing until startCamera's provider listener has built videoCapture.
        val videoCapture: VideoCapture<Recorder> = this.videoCapture ?: return

        val currentRecording = recording

        // Acts as a toggle: a call during a recording stops it, and the Finalize event then
        // arrives through the listener below.
        if (currentRecording != null) {
            setRecordingButtonOn(false)

            currentRecording.stop()
            // Cleared at once, so the next call starts a new recording while the stopped one
            // finalizes.
            recording = null
            return
        }

        setRecordingButtonOn(true)

        // Each recording gets a new, uniquely named file in DCIM; the Finalize branch reads this
        // field to get the path it copies.
        file = generateVideoFile()
        fileOutPutStream = FileOutputStream(file)

        val fileOutputOptions =
            FileOutputOptions.Builder(/* file = */ file).build()

        // Audio is enabled only if RECORD_AUDIO is granted when recording starts; otherwise the
        // clip has no sound track.
        recording = videoCapture.output.prepareRecording(/* activity = */ this, /* outputOptions = */
            fileOutputOptions)
            .apply {
                if (PermissionChecker.checkSelfPermission(
                        /* context = */ this@CameraXActivity,
                        /* permission = */ android.Manifest.permission.RECORD_AUDIO
                    ) ==
                    PermissionChecker.PERMISSION_GRANTED
                ) {
                    this.withAudioEnabled()
                }
            }
            .start(
                /* executor = */ ContextCompat.getMainExecutor(this@CameraXActivity),
                /* listener = */ { recordEvent ->
                    when (recordEvent) {
                        is VideoRecordEvent.Start -> {
                            // Events arrive on the main executor, so the timer and its text view
                            // are updated on the main thread.
                            startVideoCountDownTimer()
                        }

                        is VideoRecordEvent.Finalize -> {
                            // A clean finalize hands the file path to the view model for copying;
                            // an error closes and drops the recording, and no tracker entry is
                            // added.
                            if (!recordEvent.hasError()) {
                                stopVideoCountDownTimer()
                                copyVideoToInnerDirectory(file.absolutePath)
                            } else {
                                stopVideoCountDownTimer()
                                recording?.close()
                                recording = null
                            }
                        }

                        else -> {
                        }
                    }

                })
    }

    /**
     * Each call launches a new collector on viewModel.copyVideoState and replaces the stored job
     * reference.
     */
    private fun copyVideoToInnerDirectory(filePath: String) {
        viewModel.copyVideoToInnerDirectory(filePath)
        collectCopyVideoToInnerDirectoryFlow(viewModel.copyVideoState)
    }

    /**
     * Helper function used to create a uniquely named picture file
     */
    private fun generatePictureFile(): File {
        // The folder comes from FileUtils.FOLDER_PICTURE formatted with
        // MyApplication.getChecklistResponseId(), not with this activity's checklistResponseId
        // field; the file name is unique, with prefix image and suffix .jpg.
        val imageFile = File(
            FileUtils.createOrOpen(
                String.format(
                    FileUtils.FOLDER_PICTURE,
                    MyApplication.getChecklistResponseId()
                )
            ),
            ItemResponseFileBL.generateUniqueFileName("image", ".jpg")
        )

        return imageFile
    }

    /**
     * Helper function used to create a uniquely named video file
     */
    private fun generateVideoFile(): File {
        // Videos are written to the public DCIM directory, then copied by the view model before
        // they are tracked.
        val mediaStorageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)

        val mediaFile = File(
            /* parent = */ mediaStorageDir,
            /* child = */ ItemResponseFileBL.generateUniqueFileName("video", ".mp4")
        )

        return mediaFile
    }

    /**
     * Last location stored by startTrackLocation; it is null until a location has arrived, and
     * that null is stored on the new entry.
     */
    private fun getLocation(): Location? {
        return viewModel.location.value
    }

    /**
     * Decodes the file at full size, then rotates it according to its EXIF orientation tag.
     */
    private fun getRotatedBitmap(fileName: String): Bitmap {
        val bitmap = BitmapFactory.decodeFile(fileName)

        return rotateImageIfRequired(bitmap, fileName)
    }

    private fun handleExtras() {
        // Absent extras, or an absent key, give 0.
        itemId = intent.extras?.getInt(ITEM_ID, 0) ?: 0
        itemResponseId = intent.extras?.getInt(ITEM_RESPONSE_ID, 0) ?: 0
        itemResponseFileId = intent.extras?.getInt(ITEM_RESPONSE_FILE_ID, 0) ?: 0
        checklistResponseId = intent.extras?.getInt(CHECKLIST_RESPONSE_ID, 0) ?: 0
        // An action or task id is taken only when its flag is set.
        if (intent.extras?.getBoolean(FROM_CREATE_ACTION, false) == true) {
            actionId = intent.extras?.getLong(ACTION_ID, 0L) ?: 0L
        }
        if (intent.extras?.getBoolean(EXTRA_FROM_CREATE_TASK, false) == true) {
            taskId = intent.extras?.getLong(EXTRA_TASK_ID, 0L) ?: 0L
        }

        // Only positive ids are pushed to the view model, so its values stay unset for missing
        // ones.
        if (itemId > 0) {
            viewModel.setItemId(itemId.toLong())
        }

        if (checklistResponseId > 0) {
            viewModel.setChecklistResponseId(checklistResponseId.toLong())
        }

        // Without an item response id, fetchItemResponseId is still called, even when itemId or
        // checklistResponseId is 0.
        if (itemResponseId > 0) {
            viewModel.setItemResponseId(itemResponseId.toLong())
        } else {
            viewModel.fetchItemResponseId(itemId, checklistResponseId)
        }
    }

    private fun hideBottomGalery() {
        binding.thumbnailList.visibility = View.GONE
        binding.galleryButton.visibility = View.GONE
    }

    private fun hideProgressBar() {
        // Launched on lifecycleScope, which runs on the main thread, so capture and flow callbacks
        // can call it; the top bar is what shows and hides.
        lifecycleScope.launch {
            binding.topBar.visibility = View.GONE
        }
    }

    private fun isUserSureOnExitDialogShow() {
        dismissAlertDialogFragment()

        alertDialogCustom = AlertDialogCustom.Builder(this.supportFragmentManager)
            .setTitle(this.getString(R.string.title_exit_camera))
            .setSubTitle(this.getString(R.string.message_exit_camera))
            .setImage(R.drawable.icon_big_delete)
            .setPositiveAction(
                this.getString(R.string.action_exit_camera),
            ) { _, _ ->
                ItemResponseFileTracker.clear()
                // The tracker was cleared just before, so the entries captured here are discarded
                // on leaving.
                onBackPressedDispatcher.onBackPressed()
            }
            .setNegativeAction(getString(R.string.action_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButtonTextColor(
                this.let { ContextCompat.getColor(it, R.color.color_image_item_filled) })
            .setNegativeButtonTextColor(Color.GRAY)
            .show()
    }

    private fun loadBottomGaleryPics() {
        val itemList: List<BottomGalleryPic> = ItemResponseFileTracker.files

        if (itemList.isNotEmpty()) {
            adapter.setItems(itemList)
            // Scrolls to the newest entry; with three entries it scrolls to position 2.
            binding.thumbnailList.layoutManager?.smoothScrollToPosition(binding.thumbnailList, null, ItemResponseFileTracker.size - 1)
            showBottomGalery()
        } else {
            hideBottomGalery()
        }
    }

    private fun notifyNewFileToSystem(file: File) {
        // The MIME type comes from the extension of the path; with no extension an empty type is
        // passed to the scan.
        val fileExt = MimeTypeMap.getFileExtensionFromUrl(file.path)
        var mimeType = ""

        if (fileExt != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt).toString()
        }

        // Asks the media scanner to index the file; no completion callback is given, so nothing
        // waits for the scan.
        MediaScannerConnection.scanFile(
            applicationContext,
            arrayOf(file.path),
            arrayOf(mimeType),
            null
        )
    }

    /**
     * An empty path from the copy counts as failure: the progress bar is hidden, a message is
     * shown, and nothing is tracked.
     */
    private fun onCollectCopyVideoToInnerDirectorySuccess(filePath: String) {
        if (filePath.isNotEmpty()) {
            saveVideoToGallery(filePath)
        } else {
            hideProgressBar()
            showSnackBar(
                view = binding.root,
                message = "It was not possible to save the video"
            )
        }
    }

    /**
     * Opens the edit screen at position 0, with ids from the view model or 0 when they are unset.
     */
    private fun onFabCheckClicked() {
        startNewPictureEditActivityForResult(
            viewModel.checklistResponseId.value ?: 0,
            viewModel.itemResponseId.value ?: 0,
            viewModel.itemId.value ?: 0,
            0
        )
    }

    /**
     * Handles the flash button click event.
     * This method changes the state of the camera to toggle the flash on or off.
     * It invokes the `changeState` function of the current camera state object.
     */
    private fun onFlashButtonClick() {
        cameraXState?.changeState()
    }

    /**
     * Called when the compressed picture is successfully saved.
     * This function notifies the system about the new file, adds the picture details to the list,
     * and loads the bottom gallery if necessary.
     */
    private fun onSaveCompressedPictureSuccess(bitmap: Bitmap) {
        notifyNewFileToSystem(file)

        // itemList is read before the new entry is added. The empty branch then opens the
        // details screen with status 1; otherwise only the strip is refreshed.
        val itemList = ItemResponseFileTracker.files

        ItemResponseFileTracker.add(
            BottomGalleryPic(
                0L,
                bitmap = bitmap,
                localFile = file.path,
                label = "",
                location = getLocation()
            )
        )

        if (itemList.isEmpty() || itemList.size < 1) {
            startNewPictureDetailsActivityForResult(1)
        } else {
            loadBottomGaleryPics()
        }
    }

    /**
     * Returns a rotated copy and recycles the input, so callers must use only the returned bitmap.
     */
    private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()

        matrix.postRotate(degree.toFloat())

        val rotatedImg =
            Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)

        img.recycle()

        return rotatedImg
    }

    /**
     * Only the 90, 180 and 270 orientation tags cause a rotation; any other tag, or a null path,
     * returns the input bitmap unchanged.
     */
    private fun rotateImageIfRequired(img: Bitmap, url: String?) = run {
        var rotatedImg: Bitmap = img

        if (url != null) {
            val ei = ExifInterface(url)
            val orientation =
                ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )

            // Mirrored, transposed and normal orientations all fall into the empty branch.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotatedImg = rotateImage(img, 90)

                ExifInterface.ORIENTATION_ROTATE_180 -> rotatedImg = rotateImage(img, 180)

                ExifInterface.ORIENTATION_ROTATE_270 -> rotatedImg = rotateImage(img, 270)

                else -> {
                }
            }
        }

        rotatedImg
    }

    private fun saveCompressedPicture(image: ImageProxy) {
        // The view model rotates and compresses the capture into the file field set in takePhoto.
        // It reads the image before returning, so the image can be closed right after.
        viewModel.saveImageProxyToFile(image, file.path)
        image.close()
        // Each capture starts one more collector on itemResponseState.
        collectSaveCompressedPicture(viewModel.itemResponseState)
    }

    /**
     * Video entries carry no bitmap and are flagged isVideo; whether the details screen opens or
     * the strip refreshes is decided the same way as for pictures.
     */
    private fun saveVideoToGallery(videoLocalUri: String) {
        val itemList: List<BottomGalleryPic> = ItemResponseFileTracker.files

        ItemResponseFileTracker.add(
            BottomGalleryPic(
                0L,
                isVideo = true,
                bitmap = null,
                localFile = videoLocalUri,
                label = "",
                location = getLocation()
            )
        )

        if (itemList.isEmpty() || itemList.size < 1) {
            startNewPictureDetailsActivityForResult(1)
        } else {
            loadBottomGaleryPics()
        }

        // Hidden here on success; each failure path hides it itself.
        hideProgressBar()
    }

    /**
     * Sets the recording button visibility based on the provided state.
     *
     * @param isRecording indicates whether recording is in progress or not
     */
    private fun setRecordingButtonOn(isRecording: Boolean) {
        binding.captureButton.visibility = if (isRecording) View.GONE else View.VISIBLE
        binding.stopIcon.visibility = if (isRecording) View.VISIBLE else View.GONE
    }

    private fun setTimerDisplay(currentSecond: Long) {
        lifecycleScope.launch {
            // Formatted with the default locale; second 7 gives 00:07 / 00:15.
            val timerText = "00:%02d / 00:15".format(
                Locale.getDefault(),
                currentSecond
            )

            binding.timerText.text = timerText
        }
    }

    /**
     * Order matters: extras set the ids first, and setupViews picks cameraSelector before
     * checkPermissions can call startCamera, which reads it. The executor is created here and shut
     * down in onDestroy.
     */
    private fun setup() {
        handleExtras()
        setupClickListeners()
        setupViews()
        checkPermissions()
        setupRecyclerView()
        startCameraExecutor()
        unblockRotation()
    }

    private fun setupClickListeners() {
        // setRecordingButtonOn shows the stop icon only while recording, and its click goes
        // through the camera state.
        binding.stopIcon.setOnClickListener {
            cameraXState?.changeState()
        }

        // Returning true consumes the long click so no click event follows it
        binding.captureButton.setOnLongClickListener {
            cameraXState?.startRecording()
            true
        }

        // A plain tap takes a photo; a long press starts recording through the camera state.
        binding.captureButton.setOnClickListener {
            takePhoto()
        }

        binding.flashButton.setOnClickListener {
            onFlashButtonClick()
        }

        binding.switchIcon.setOnClickListener {
            switchBetweenCameras()
        }

        binding.startIcon.setOnClickListener {
            isUserSureOnExitDialogShow()
        }

        binding.galleryButton.setOnClickListener {
            onFabCheckClicked()
        }
    }

    private fun setupRecyclerView() {
        // Horizontal strip fed from the tracker through the adapter.
        binding.thumbnailList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.thumbnailList.adapter = adapter
    }

    /**
     * Sets up the initial state and mode for the camera.
     */
    private fun setupViews() {
        CameraXState.getInitialState(this)
        // startCameraController and startCamera both bind with the selector chosen here.
        this.cameraSelector = CameraXState.getFacingCameraMode(this)
        this.cameraXState?.applyState()
    }

    private fun showBottomGalery() {
        binding.thumbnailList.visibility = View.VISIBLE
        binding.galleryButton.visibility = View.VISIBLE
    }

    private fun showProgressBar() {
        lifecycleScope.launch {
            binding.topBar.visibility = View.VISIBLE
        }
    }

    private fun startCameraController() {
        previewView = binding.previewView
        // A controller bound to this activity's lifecycle drives previewView; startCamera
        // separately binds its own use cases through ProcessCameraProvider.
        cameraController = LifecycleCameraController(baseContext)
        cameraController.bindToLifecycle(this)
        // A null selector leaves the controller on its default camera.
        cameraSelector?.let { cameraController.cameraSelector = it }

        previewView.controller = cameraController
    }

    private fun startCameraExecutor() {
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    private fun startNewPictureDetailsActivityForResult(statusID: Long) {
        // Routing precedence is task, then action, then checklist item; with taskId 5 and actionId
        // 3, for example, the task intent is used.
        startNewPictureDetailsActivityForResultLauncher.launch(
            when {
                taskId > 0 -> NewPictureDetailsActivity.getIntentFromTask(this, statusID, taskId)
                actionId > 0 -> NewPictureDetailsActivity.getIntentFromAction(this, statusID, actionId)
                else -> NewPictureDetailsActivity.getIntent(
                    this,
                    statusID,
                    viewModel.checklistResponseId.value ?: 0,
                    viewModel.itemResponseId.value ?: 0,
                    viewModel.itemId.value ?: 0
                )
            }
        )

    }

    private fun startNewPictureEditActivityForResult(
        checklistResponseId: Long,
        itemResponseId: Long,
        itemResponseFileId: Long,
        itemId: Int
    ) {
        // Same precedence as for the details screen; itemId here is a tracker position.
        startNewPictureEditActivityForResultLauncher.launch(
            when {
                taskId > 0 -> NewPictureEditActivity.getIntentFromTask(this, taskId, itemId)
                actionId > 0 -> NewPictureEditActivity.getIntentFromAction(this, actionId, itemId)
                else -> NewPictureEditActivity.getIntent(
                    this,
                    checklistResponseId,
                    itemResponseId,
                    itemResponseFileId,
                    itemId
                )
            }
        )
    }

    private fun startTrackLocation() {
        // Reads the last known location once and ignores a null result. Without permission it
        // prompts instead, and onRequestPermissionsResult calls back here when any location
        // permission is granted.
        if (hasLocationPermission()) {
            val locationClient = LocationServices.getFusedLocationProviderClient(this)

            locationClient.lastLocation.addOnSuccessListener { location ->
                location?.let {
                    viewModel.setLocation(it)
                }
            }

            // Kept only when permission was present at the time of the call.
            fusedLocationClient = locationClient
        } else {
            ActivityCompat.requestPermissions(
                this,
                LOCATION_PERMISSIONS,
                REQUEST_CODE_LOCATION_PERMISSIONS
            )
        }
    }

    private fun startVideoCountDownTimer() {
        // start() restarts the countdown from the full 16 seconds.
        countDownTimer.start()
        binding.timerText.visibility = View.VISIBLE
    }

    private fun stopVideoCountDownTimer() {
        countDownTimer.cancel()
        binding.timerText.visibility = View.GONE
    }

    /**
     * The controller is set up synchronously; the provider arrives later, and its listener runs on
     * the main executor to build and bind the use cases.
     */
    fun startCamera() {
        startCameraController()

        lifecycleScope.launch {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(/* context = */ this@CameraXActivity)

            cameraProviderFuture.addListener(
                {
                    // The listener runs only after the future has completed, so get() returns
                    // without waiting.
                    cameraProvider = cameraProviderFuture.get()
                    val preview = Preview.Builder().build()

                    preview.setSurfaceProvider(previewView.surfaceProvider)

                    // Asks for SD video, with a fallback strategy anchored at FHD for devices that
                    // lack SD.
                    val recorder = Recorder.Builder()
                        .setQualitySelector(QualitySelector.from(Quality.SD, FallbackStrategy.higherQualityOrLowerThan(Quality.FHD)))
                        .build()

                    videoCapture = VideoCapture.withOutput(/* videoOutput = */ recorder)
                    imageCapture = ImageCapture.Builder().build()
                    // applyState runs again here, now that imageCapture exists.
                    cameraXState?.applyState()

                    val cameraSelector = this@CameraXActivity.cameraSelector

                    try {
                        // With no selector nothing is bound and camera stays uninitialized, so
                        // enableTorch does nothing.
                        cameraSelector?.let {
                            // Unbind use cases before rebinding
                            cameraProvider.unbindAll()

                            // Bind use cases to camera
                            camera = cameraProvider.bindToLifecycle(
                                /* lifecycleOwner = */ this@CameraXActivity,
                                /* cameraSelector = */ cameraSelector,
                                /* ...useCases = */ preview,
                                /* ...useCases = */ imageCapture,
                                /* ...useCases = */ videoCapture
                            )
                        }
                    } catch (exc: Exception) {
                        // A bind failure is only printed, and camera stays unset.
                        exc.printStackTrace()
                    }

                },
                /* executor = */ ContextCompat.getMainExecutor(/* context = */ this@CameraXActivity)
            )
        }
    }

    /**
     * Unblocks the rotation of the activity.
     * This function sets the requested orientation to unspecified and marks the rotation as unblocked.
     */
    fun unblockRotation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        isRotationBlocked = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_CODE_PERMISSIONS -> {
                // A missing camera, audio or storage permission closes the activity.
                if (allPermissionsGranted()) {
                    startCamera()
                } else {
                    finish()
                }
            }

            REQUEST_CODE_LOCATION_PERMISSIONS -> {
                // Tracking starts only when at least one location permission was granted.
                if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                    startTrackLocation()
                }
            }
        }
    }

    private fun switchBetweenCameras() {
        cameraXState?.switchCamera(this)
    }

    /**
     * Captures a photo using the provided image capture instance.
     */
    private fun takePhoto() {
        // Disabled first so repeated taps cannot start a second capture; onError or the save
        // result flow enables it again.
        binding.captureButton.isEnabled = false
        val imageCapture = this.imageCapture ?: return
        showProgressBar()

        // file is an activity field shared by photo and video capture.
        // onSaveCompressedPictureSuccess reads it later, so it must not be reassigned while a
        // save is in flight.
        file = generatePictureFile()

        // Captures into memory on the main executor; the ImageProxy is passed to
        // saveCompressedPicture, which closes it.
        imageCapture.takePicture(
            /* executor = */ ContextCompat.getMainExecutor(/* context = */ this),
            /* callback = */ object : ImageCapture.OnImageCapturedCallback() {
                override fun onError(exc: ImageCaptureException) {
                    hideProgressBar()
                    binding.captureButton.isEnabled = true
                }

                override fun onCaptureSuccess(image: ImageProxy) {
                    saveCompressedPicture(image)
                    // Hidden right after the save is handed off, not when the save completes.
                    hideProgressBar()
                }
            }
        )
    }

    private fun collectCopyVideoToInnerDirectoryFlow(copyVideoFlow: Flow<UiResult<String>>) {
        // Loading shows the progress bar; Success or UiResultError is handled once, and then the
        // job cancels itself.
        jobCollectCopyVideoToInnerDirectoryFlow = lifecycleScope.launch {
            copyVideoFlow.collect { value ->
                when (value) {
                    is UiResult.Empty -> Unit
                    is UiResult.Loading -> showProgressBar()
                    is UiResult.Success -> {
                        onCollectCopyVideoToInnerDirectorySuccess(value.data)
                        // Cancelling the running job ends collect, so later emissions of
                        // copyVideoState do not reach this collector.
                        jobCollectCopyVideoToInnerDirectoryFlow?.cancel()
                    }
                    is UiResult.UiResultError -> {
                        showSnackBar(binding.root, value.errorMessage)
                        hideProgressBar()
                        jobCollectCopyVideoToInnerDirectoryFlow?.cancel()
                    }
                }
            }
        }
    }

    private fun collectSaveCompressedPicture(compressedPictureFlow: Flow<UiResult<FilesViewModel.BitmapResult>>) {
        lifecycleScope.launch {
            // collectLatest abandons handling of an older value when a newer one arrives.
            compressedPictureFlow.collectLatest { compressedPicture ->
                when (compressedPicture) {
                    is UiResult.Empty -> Unit
                    is UiResult.Loading -> Unit
                    is UiResult.Success -> {
                        // Capture is enabled again and the picture added only when the success
                        // carries a bitmap.
                        compressedPicture.data.bitmap?.let { compressedBitmap ->
                            binding.captureButton.isEnabled = true
                            viewModel.showCreatingItemResponse()
                            onSaveCompressedPictureSuccess(compressedBitmap)
                        }
                    }
                    is UiResult.UiResultError -> binding.captureButton.isEnabled = true
                }
            }
        }
    }

    // Orders the offered sizes by how close they are to the requested size
    private fun forSize(size: Size) = ResolutionFilter { supportedSizes, _ ->
        supportedSizes.sortedBy { difference(it, size) }
    }

    // How far apart two sizes are, as the sum of the width and height gaps.
    private fun difference(first: Size, second: Size): Int =
        Math.abs(first.width - second.width) + Math.abs(first.height - second.height)
}
