package br.com.rz2.checklistfacil.activity

import android.Manifest
import android.app.Activity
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
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.viewModels
import androidx.camera.core.a0
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL
import br.com.rz2.checklistfacil.kotlin.sealed.CameraXState
import br.com.rz2.checklistfacil.presentation_files.viewmodels.FilesViewModel
import br.com.rz2.checklistfacil.utils.FileUtils
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom
import com.microsoft.clarity.b9.b
import com.microsoft.clarity.ba.v
import com.microsoft.clarity.g1.g
import com.microsoft.clarity.h1.g1
import com.microsoft.clarity.h1.l1
import com.microsoft.clarity.h1.n
import com.microsoft.clarity.h1.o0
import com.microsoft.clarity.h1.w
import com.microsoft.clarity.h1.x0
import com.microsoft.clarity.t0.j0
import com.microsoft.clarity.t0.m
import com.microsoft.clarity.xj.k
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraXActivity : Hilt_CameraXActivity() {

    companion object {

        private const val REQUEST_CODE_PERMISSIONS = 10
        private const val REQUEST_CODE_LOCATION_PERMISSIONS = 20

        val CAMERA_X_FILE = 1000
        val CAPTURED_FILE_PATH = "captured_file_path"
        val FILE_TYPE = "FILE_TYPE"
        val IMAGE_FILE = "IMAGE_FILE"
        val VIDEO_FILE = "VIDEO_FILE"
        val ITEM_ID = "ITEM_ID"
        /**
         * The key's value differs from the constant's name. Senders and readers must use the
         * constant, not a retyped literal.
         */
        val ITEM_RESPONSE_ID = "ITEM_RESPONDE_ID"
        val ITEM_RESPONSE_FILE_ID = "ITEM_RESPONSE_FILE_ID"
        val CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID"
        val SHOULD_CLOSE_CAMERA = "SHOULD_CLOSE_CAMERA"

        private val REQUIRED_PERMISSIONS: Array<String> = buildList {
            add(android.Manifest.permission.CAMERA)
            add(android.Manifest.permission.RECORD_AUDIO)

            // WRITE_EXTERNAL_STORAGE is requested only up to API 28 (P). Videos are first written
            // to public DCIM in generateVideoFile.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            // From API 33 (TIRAMISU) media reads need the separate READ_MEDIA_* permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(android.Manifest.permission.READ_MEDIA_IMAGES)
                add(android.Manifest.permission.READ_MEDIA_VIDEO)
                add(android.Manifest.permission.READ_MEDIA_AUDIO)
            }
        }.toTypedArray()

        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        /**
         * Extras left out by an overload read back as 0 in handleExtras, which then skips the
         * matching view model setter.
         */
        fun startActivity(context: androidx.appcompat.app.d, itemId: Int, itemResponseFileId: Int, checklistResponseId: Int) {
            val intent = Intent(context, CameraXActivity::class.java)
            intent.putExtra(ITEM_ID, itemId)
            intent.putExtra(ITEM_RESPONSE_FILE_ID, itemResponseFileId)
            intent.putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
            context.startActivityForResult(intent, CAMERA_X_FILE)
        }

        fun startActivity(context: Activity, itemId: Int, itemResponseId: Int, itemResponseFileId: Int, checklistResponseId: Int) {
            val intent = Intent(context, CameraXActivity::class.java)
            intent.putExtra(ITEM_ID, itemId)
            intent.putExtra(ITEM_RESPONSE_ID, itemResponseId)
            intent.putExtra(ITEM_RESPONSE_FILE_ID, itemResponseFileId)
            intent.putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
            context.startActivityForResult(intent, CAMERA_X_FILE)
        }

        fun startActivity(context: androidx.appcompat.app.d, itemId: Int, checklistResponseId: Int) {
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

        fun startActivityForResult(context: androidx.appcompat.app.d) {
            val intent = Intent(context, CameraXActivity::class.java)
            context.startActivityForResult(intent, CAMERA_X_FILE)
        }

        fun startActivityForResult(context: Activity) {
            val intent = Intent(context, CameraXActivity::class.java)
            context.startActivityForResult(intent, CAMERA_X_FILE)
        }

    }

    lateinit var binding: v

    val viewModel: FilesViewModel by viewModels()

    private lateinit var previewView: PreviewView
    private lateinit var cameraController: androidx.camera.view.d
    private var videoCapture: g1<o0>? = null
    private lateinit var cameraProvider: g
    var imageCapture: a0? = null
    private var recording: x0? = null
    var cameraSelector: m? = null
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var file: File
    private lateinit var fileOutPutStream: FileOutputStream
    private lateinit var camera: com.microsoft.clarity.t0.e
    private var itemId: Int = 0
    private var itemResponseId: Int = 0
    private var itemResponseFileId: Int = 0
    private var checklistResponseId: Int = 0
    private lateinit var fusedLocationClient: com.microsoft.clarity.xj.b
    var alertDialogCustom: AlertDialogCustom? = null
    private var isRotationBlocked = false
    var cameraXState: CameraXState? = null

    val startNewPictureEditActivityForResultLauncher =
        registerForActivityResult(com.microsoft.clarity.v.d()) { activityResult ->
            if (activityResult.b() == Activity.RESULT_OK) {
                val data = activityResult.a()
                val extras = data?.extras
                val shouldCloseCamera = extras?.getBoolean(SHOULD_CLOSE_CAMERA) ?: false

                // The activity closes only when the returned extras ask for it and rb.a.k() is 0.
                if (shouldCloseCamera && com.microsoft.clarity.rb.a.k() == 0) {
                    finish()
                }
            }
        }

    val startNewPictureDetailsActivityForResultLauncher =
        registerForActivityResult(com.microsoft.clarity.v.d()) { activityResult ->
            if (activityResult.b() == Activity.RESULT_OK) {
                val data = activityResult.a()
                val extras = data?.extras
                val shouldCloseCamera = extras?.getBoolean(SHOULD_CLOSE_CAMERA) ?: false

                if (shouldCloseCamera && com.microsoft.clarity.rb.a.k() == 0) {
                    finish()
                }
            } else {
                // Any non-OK result reloads the strip, since the list may have changed while the
                // details screen was open.
                loadBottomGaleryPics()
            }
        }

    val adapter = com.microsoft.clarity.be.b(this, object : com.microsoft.clarity.be.d {
        override fun onClick(item: com.microsoft.clarity.ja.a) {
            startNewPictureEditActivityForResult(
                checklistResponseId = viewModel.u().e() ?: 0,
                itemResponseId = viewModel.w().e() ?: 0,
                itemResponseFileId = viewModel.v().e() ?: 0,
                itemId = com.microsoft.clarity.rb.a.i(item.e())
            )
        }
    })

    private val MAX_CAPTURE_TIME = 16_000L
    private var countDownTimer = object : CountDownTimer(MAX_CAPTURE_TIME, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Worked example: with millisUntilFinished at 15_990 this gives 16 - 15 - 1 = 0, shown
            // as "00:00"; at 1_990 it gives 16 - 1 - 1 = 14. The timer runs 16 s against the
            // "00:15" label, and onFinish ends the recording.
            val currentSecond = (MAX_CAPTURE_TIME / 1000) - (millisUntilFinished / 1000).toInt() - 1

            setTimerDisplay(currentSecond)
        }

        override fun onFinish() {
            // With a recording still held, captureVideo takes its stop branch, so the time limit
            // reuses the same path as a manual stop.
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

        binding.lifecycleOwner = this

        setup()
    }

    override fun onBackPressed() {
        // With an empty list, back proceeds at once; otherwise the user must confirm leaving.
        if (com.microsoft.clarity.rb.a.f().isEmpty()) {
            onBackPressedDispatcher.f()
        } else {
            isUserSureOnExitDialogShow()
        }
    }

    override fun onResume() {
        // onResume follows onCreate, so setupRecyclerView has already set the layout manager used
        // when scrolling the strip.
        super.onResume()
        loadBottomGaleryPics()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor is created in setup and shut down only here.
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
        // Location is requested whatever the camera outcome, so the camera and location permission
        // requests can both be issued in one pass.
        startTrackLocation()
    }

    fun captureVideo() {
        val videoCapture: g1<o0> = this.videoCapture ?: return

        val currentRecording = recording

        // captureVideo is a toggle. With a recording held, this call stops it: it restores the
        // capture button and clears the field, so the next call starts a new file.
        if (currentRecording != null) {
            setRecordingButtonOn(false)

            currentRecording.e()
            recording = null
            return
        }

        setRecordingButtonOn(true)

        file = generateVideoFile()
        fileOutPutStream = FileOutputStream(file)

        val fileOutputOptions =
            com.microsoft.clarity.h1.p.a(/* file = */ file).a()

        recording = videoCapture.m0().g0(/* activity = */ this, /* outputOptions = */
            fileOutputOptions)
            .apply {
                // Runs only while RECORD_AUDIO is granted, so a denied microphone permission does
                // not stop the recording from starting.
                if (com.microsoft.clarity.m5.d.c(
                        /* context = */ this@CameraXActivity,
                        /* permission = */ android.Manifest.permission.RECORD_AUDIO
                    ) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    this.h()
                }
            }
            .g(
                /* executor = */ ContextCompat.getMainExecutor(this@CameraXActivity),
                /* listener = */ { recordEvent ->
                    when (recordEvent) {
                        is l1.c -> {
                            // The countdown starts from this recording event, not from the button
                            // press, so the 16 s limit counts from this callback.
                            startVideoCountDownTimer()
                        }

                        is l1.a -> {
                            // The countdown is stopped either way. The file is copied only when
                            // i() is false; otherwise the recording is closed and cleared without
                            // copying.
                            if (!recordEvent.i()) {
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

    private fun copyVideoToInnerDirectory(filePath: String) {
        viewModel.r(filePath)
        collectCopyVideoToInnerDirectoryFlow()
    }

    /**
     * Each call launches a new collector in lifecycleScope, tied to the activity's lifecycle.
     */
    private fun collectCopyVideoToInnerDirectoryFlow() {
        lifecycleScope.launch {
            viewModel.s().collect {
                when (it) {
                    is b.d -> {}
                    is b.b -> {
                        showProgressBar()
                    }

                    is b.c -> {
                        onCollectCopyVideoToInnerDirectorySuccess(it.a())
                    }

                    is b.a -> {
                        showSnackBar(binding.o(), it.a())
                        hideProgressBar()
                    }
                }
            }
        }
    }

    private fun collectSaveCompressedPicture() {
        lifecycleScope.launch {
            viewModel.B().collect {
                when (it) {
                    is b.d, is b.b -> {}
                    is b.c<*> -> {
                        // The capture button is re-enabled on both success and failure, ending the
                        // lock set in takePhoto.
                        onSaveCompressedPictureSuccess()
                        binding.G.isEnabled = true
                    }

                    is b.a -> {
                        binding.G.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Helper function used to create a uniquely named picture file
     */
    private fun generatePictureFile(): File {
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
        // Videos go to public DCIM first. copyVideoToInnerDirectory then hands the path to the
        // view model.
        val mediaStorageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)

        val mediaFile = File(
            /* parent = */ mediaStorageDir,
            /* child = */ ItemResponseFileBL.generateUniqueFileName("video", ".mp4")
        )

        return mediaFile
    }

    private fun getLocation(): Location? {
        return viewModel.x().e()
    }

    private fun getRotatedBitmap(fileName: String): Bitmap {
        val bitmap = BitmapFactory.decodeFile(fileName)

        return rotateImageIfRequired(bitmap, fileName)
    }

    private fun handleExtras() {
        // Missing extras, or no extras at all, yield 0.
        itemId = intent.extras?.getInt(ITEM_ID, 0) ?: 0
        itemResponseId = intent.extras?.getInt(ITEM_RESPONSE_ID, 0) ?: 0
        itemResponseFileId = intent.extras?.getInt(ITEM_RESPONSE_FILE_ID, 0) ?: 0
        checklistResponseId = intent.extras?.getInt(CHECKLIST_RESPONSE_ID, 0) ?: 0

        if (itemId > 0) {
            viewModel.L(itemId)
        }

        if (checklistResponseId > 0) {
            viewModel.K(checklistResponseId)
        }

        // Without an item response id, A() is still called, even when itemId or
        // checklistResponseId is 0.
        if (itemResponseId > 0) {
            viewModel.M(itemResponseId)
        } else {
            viewModel.A(itemId, checklistResponseId)
        }
    }

    private fun hideBottomGalery() {
        binding.D.visibility = View.GONE
        binding.z.visibility = View.GONE
    }

    private fun hideProgressBar() {
        lifecycleScope.launch {
            binding.C.visibility = View.GONE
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
                com.microsoft.clarity.rb.a.b()
                onBackPressedDispatcher.f()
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
        val itemList: List<com.microsoft.clarity.ja.a> = com.microsoft.clarity.rb.a.f()

        if (itemList.isNotEmpty()) {
            adapter.c(itemList)
            // Scrolls the strip to position k() - 1.
            binding.D.layoutManager?.I1(binding.D, null, com.microsoft.clarity.rb.a.k() - 1)
            showBottomGalery()
        } else {
            hideBottomGalery()
        }
    }

    private fun notifyNewFileToSystem(file: File) {
        val fileExt = MimeTypeMap.getFileExtensionFromUrl(file.path)
        // When the path has no extension, the scan is requested with an empty MIME type.
        var mimeType = ""

        if (fileExt != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt).toString()
        }

        MediaScannerConnection.scanFile(
            applicationContext,
            arrayOf(file.path),
            arrayOf(mimeType),
            null
        )
    }

    private fun onCollectCopyVideoToInnerDirectorySuccess(filePath: String) {
        if (filePath.isNotEmpty()) {
            saveVideoToGallery(filePath)
        } else {
            hideProgressBar()
            showSnackBar(
                view = binding.o(),
                message = "It was not possible to save the video"
            )
        }
    }

    private fun onFabCheckClicked() {
        startNewPictureEditActivityForResult(
            viewModel.u().e() ?: 0,
            viewModel.w().e() ?: 0,
            viewModel.v().e() ?: 0,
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
     * This function closes the file output stream, notifies the system about the new file,
     * adds the picture details to the list, and loads the bottom gallery if necessary.
     */
    private fun onSaveCompressedPictureSuccess() {
        // The stream opened in takePhoto is closed before the file is scanned and decoded, so both
        // see the finished file.
        fileOutPutStream.close()
        notifyNewFileToSystem(file)

        // itemList is read before the new entry is added by a(). The empty branch then opens the
        // details screen with status 1; otherwise only the strip is refreshed.
        val itemList = com.microsoft.clarity.rb.a.f()
        val bitmap: Bitmap = getRotatedBitmap(file.path ?: "")

        com.microsoft.clarity.rb.a.a(
            com.microsoft.clarity.ja.a(
                0L,
                thumbnail = bitmap,
                file = null,
                pictureLocalPath = file.path,
                description = "",
                location = getLocation()
            )
        )

        if (itemList.isEmpty() || itemList.size < 1) {
            startNewPictureDetailsActivityForResult(1)
        } else {
            loadBottomGaleryPics()
        }
    }

    private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()

        matrix.postRotate(degree.toFloat())

        val rotatedImg =
            Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)

        // The input bitmap is recycled, so callers must not touch img after this returns. Only the
        // rotated copy is usable.
        img.recycle()

        return rotatedImg
    }

    private fun rotateImageIfRequired(img: Bitmap, url: String?) = run {
        var rotatedImg: Bitmap = img

        // With a null path no EXIF is read and the original bitmap is returned.
        if (url != null) {
            val ei = ExifInterface(url)
            val orientation =
                ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )

            // Only the three pure rotations are handled. A missing tag defaults to
            // ORIENTATION_NORMAL, and flips or transposes fall through, returning the bitmap
            // unchanged and unrecycled.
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

    private fun saveCompressedPicture(filePath: String?) {
        filePath?.run {
            // filePath only guards against null. The save uses the file and fileOutPutStream
            // fields set in takePhoto.
            viewModel.J(file, fileOutPutStream)
            collectSaveCompressedPicture()
        }
    }

    private fun saveVideoToGallery(videoLocalUri: String) {
        // As in onSaveCompressedPictureSuccess, the list is read before the new entry is added.
        val itemList: List<com.microsoft.clarity.ja.a> = com.microsoft.clarity.rb.a.f()

        com.microsoft.clarity.rb.a.a(
            com.microsoft.clarity.ja.a(
                0L,
                isVideo = true,
                thumbnail = null,
                file = null,
                pictureLocalPath = videoLocalUri,
                description = "",
                latitude = null,
                longitude = null,
                imageUri = null,
                progress = 0F,
                location = getLocation()
            )
        )

        if (itemList.isEmpty() || itemList.size < 1) {
            startNewPictureDetailsActivityForResult(1)
        } else {
            loadBottomGaleryPics()
        }

        hideProgressBar()
    }

    /**
     * Sets the recording button visibility based on the provided state.
     *
     * @param isRecording indicates whether recording is in progress or not
     */
    private fun setRecordingButtonOn(isRecording: Boolean) {
        // The capture button and the stop button are shown one at a time, never both.
        binding.G.visibility = if (isRecording) View.GONE else View.VISIBLE
        binding.E.visibility = if (isRecording) View.VISIBLE else View.GONE
    }

    private fun setTimerDisplay(currentSecond: Long) {
        // Launched on lifecycleScope so the text is set on the main thread even when this is
        // called from a timer tick.
        lifecycleScope.launch {
            // Worked example: currentSecond 7 formats as "00:07 / 00:15". Locale.getDefault() sets
            // the digit characters.
            val timerText = "00:%02d / 00:15".format(
                Locale.getDefault(),
                currentSecond
            )

            binding.H.text = timerText
        }
    }

    /**
     * Order matters. handleExtras feeds the ids to the view model first, and setupViews sets
     * cameraSelector before checkPermissions may call startCamera, which reads it.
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
        binding.E.setOnClickListener {
            cameraXState?.changeState()
        }

        // Returning true consumes the long click so no click event follows it
        binding.G.setOnLongClickListener {
            cameraXState?.startRecording()
            true
        }

        binding.G.setOnClickListener {
            takePhoto()
        }

        binding.A.setOnClickListener {
            onFlashButtonClick()
        }

        binding.F.setOnClickListener {
            switchBetweenCameras()
        }

        binding.w.setOnClickListener {
            isUserSureOnExitDialogShow()
        }

        binding.z.setOnClickListener {
            onFabCheckClicked()
        }
    }

    private fun setupRecyclerView() {
        binding.D.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.D.adapter = adapter
    }

    /**
     * Sets up the initial state and mode for the camera.
     */
    private fun setupViews() {
        CameraXState.getInitialState(this)
        this.cameraSelector = CameraXState.getFacingCameraMode(this)
        this.cameraXState?.applyState()
    }

    private fun showBottomGalery() {
        binding.D.visibility = View.VISIBLE
        binding.z.visibility = View.VISIBLE
    }

    private fun showProgressBar() {
        lifecycleScope.launch {
            binding.C.visibility = View.VISIBLE
        }
    }

    private fun startCameraController() {
        previewView = binding.y
        cameraController = androidx.camera.view.d(baseContext)
        cameraController.D(this)
        cameraSelector?.let { cameraController.u(it) }

        previewView.controller = cameraController
    }

    private fun startCameraExecutor() {
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    private fun startNewPictureDetailsActivityForResult(statusID: Long) {
        startNewPictureDetailsActivityForResultLauncher.a(
            NewPictureDetailsActivity.getIntent(
                this,
                statusID,
                viewModel.u().e() ?: 0,
                viewModel.w().e() ?: 0,
                viewModel.v().e() ?: 0
            )
        )

    }

    private fun startNewPictureEditActivityForResult(
        checklistResponseId: Long,
        itemResponseId: Long,
        itemResponseFileId: Long,
        itemId: Int
    ) {
        startNewPictureEditActivityForResultLauncher.a(
            NewPictureEditActivity.getIntent(
                this,
                checklistResponseId,
                itemResponseId,
                itemResponseFileId,
                itemId
            )
        )
    }

    private fun startTrackLocation() {
        if (hasLocationPermission()) {
            val locationClient = k.a(this)

            // Only a non-null location reaches the view model. Otherwise getLocation() keeps its
            // previous value and may return null for the next capture.
            locationClient.g().addOnSuccessListener { location ->
                location?.let {
                    viewModel.N(it)
                }
            }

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
        countDownTimer.start()
        binding.H.visibility = View.VISIBLE
    }

    private fun stopVideoCountDownTimer() {
        countDownTimer.cancel()
        binding.H.visibility = View.GONE
    }

    fun startCamera() {
        startCameraController()

        lifecycleScope.launch {
            val cameraProviderFuture = g.g(/* context = */ this@CameraXActivity)

            cameraProviderFuture.c(
                {
                    cameraProvider = cameraProviderFuture.get()
                    val preview = androidx.camera.core.m0.b().e()

                    // The preview is attached to the same PreviewView that startCameraController
                    // set up.
                    preview.Y(previewView.surfaceProvider)

                    val recorder = o0.h()
                        .d(w.d(com.microsoft.clarity.h1.v.f, n.a(com.microsoft.clarity.h1.v.a)))
                        .b()

                    videoCapture = g1.A0(/* videoOutput = */ recorder)
                    imageCapture = a0.h().e()
                    // applyState runs again here, now that imageCapture and videoCapture exist.
                    // The call in setupViews ran before either was created.
                    cameraXState?.applyState()

                    val cameraSelector = this@CameraXActivity.cameraSelector

                    try {
                        // Nothing is bound while cameraSelector is null. Binding failures are only
                        // printed, so camera stays unassigned and must not be read in that case.
                        cameraSelector?.let {
                            // Unbind use cases before rebinding
                            cameraProvider.o()

                            // Bind use cases to camera
                            camera = cameraProvider.f(
                                /* lifecycleOwner = */ this@CameraXActivity,
                                /* cameraSelector = */ cameraSelector,
                                /* ...useCases = */ preview,
                                /* ...useCases = */ imageCapture,
                                /* ...useCases = */ videoCapture
                            )
                        }
                    } catch (exc: Exception) {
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
            // allPermissionsGranted rechecks the whole list, including the storage and media
            // entries for this API level. Any refusal closes the activity.
            REQUEST_CODE_PERMISSIONS -> {
                if (allPermissionsGranted()) {
                    startCamera()
                } else {
                    finish()
                }
            }

            REQUEST_CODE_LOCATION_PERMISSIONS -> {
                // The retry is keyed on which permissions were asked for, not on grantResults.
                if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                    || permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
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
        // Disabled so a second tap cannot replace file and fileOutPutStream mid-save. It is
        // enabled again by onError or when collectSaveCompressedPicture reports success or
        // failure.
        binding.G.isEnabled = false
        val imageCapture = this.imageCapture ?: return
        showProgressBar()

        // file and fileOutPutStream are activity fields shared by photo and video capture.
        // onSaveCompressedPictureSuccess reads them later, so they must not be reassigned while a
        // save is in flight.
        file = generatePictureFile()
        fileOutPutStream = FileOutputStream(file)

        val outputOptions =
            a0.o.a(fileOutPutStream).a()

        imageCapture.M0(
            /* outputFileOptions = */ outputOptions,
            /* executor = */ ContextCompat.getMainExecutor(/* context = */ this),
            /* imageSavedCallback = */ object : a0.n {
                override fun onError(exc: j0) {
                    hideProgressBar()
                    binding.G.isEnabled = true
                }

                override fun onImageSaved(output: a0.p) {
                    saveCompressedPicture(file.path)
                    // Only the progress bar is hidden here. The capture button stays disabled
                    // until the compressed save is reported.
                    hideProgressBar()
                }
            }
        )
    }
}
