/*
 * Runs a paging picture editor. It reads ids and flow flags from the launching Intent into
 * NewPictureEditViewModel and gives it the pictures held by ItemResponseFileTracker. After that it
 * mostly reacts to the view model's LiveData by enabling, dimming and relabelling the toolbar and
 * footer controls, while clicks go back to the view model as requests: rotate, undo, color change
 * or page moves. The done button picks one of three save paths (task, action or item response) and
 * collects that path's UiResult flow. A true result finishes the activity with RESULT_OK and a
 * close-camera extra.
 */
package br.com.rz2.checklistfacil.activity

import tracker.ItemResponseFileTracker
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.binding.MainLayoutBaseBinding
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.bottomsheets.ColorPickerBottomSheet
import br.com.rz2.checklistfacil.utils.Preferences
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import presentation.files.viewmodels.NewPictureEditViewModel
import ui.result.UiResult

/**
 * Activity for editing pictures with color picking, rotation and undo.
 */
@AndroidEntryPoint
class NewPictureEditActivity : Hilt_NewPictureEditActivity() {

    /**
     * Log tag used by the three save-flow collectors when they report an error result.
     */
    val TAG = "CAMERA_X"

    /**
     * Assigned in onCreate before setup runs; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainLayoutBaseBinding

    /**
     * Obtained through the Hilt-aware viewModels delegate, so the same instance survives
     * configuration changes and keeps position, color and save state.
     */
    val viewModel: NewPictureEditViewModel by viewModels()

    // region ACTIVITY LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setup, because every setup step reads or listens on its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_picture_edit)
        setup()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to this screen navigates again to
        // the position stored in the launching Intent.
        navigateToSelected()
    }
    // endregion


    // region PUBLIC METHODS
    fun setViewPagerUserInputEnabled(value: Boolean) {
        // Forwards straight to the view model; the pager itself reads the flag from there.
        viewModel.setPagingEnabled(value)
    }
    // endregion


    // region PRIVATE METHODS
    private fun changeCicleImageView(position: Int) {
        // Switches among three header layouts: first page (position 0), the extra last page
        // (position equal to itemCount), and every page in between.
        when (position) {
            0 -> {
                binding.iconOne.visibility = View.VISIBLE
                binding.iconThree.visibility = View.GONE
                binding.iconFive.visibility = View.GONE
                binding.iconTwo.visibility = View.GONE
                binding.iconFour.visibility = View.VISIBLE
                binding.iconSix.visibility = View.VISIBLE

                binding.titleText.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.GONE
                binding.counterText.visibility = View.GONE

                // The first page is always labelled "1", so its label does not depend on
                // positionSource.
                binding.titleText.text = "1"
            }
            // A `when` branch on a non-constant value is checked after the 0 branch. itemCount, the
            // number of pictures, is also the index of the extra last page; with no pictures it is
            // 0, so the first branch wins and the counter layout is never shown.
            viewModel.itemCount -> {
                binding.iconOne.visibility = View.GONE
                binding.iconThree.visibility = View.GONE
                binding.iconFive.visibility = View.VISIBLE
                binding.iconTwo.visibility = View.VISIBLE
                binding.iconFour.visibility = View.VISIBLE
                binding.iconSix.visibility = View.GONE

                binding.titleText.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
                binding.counterText.visibility = View.VISIBLE

                // The counter shows the one-based number of the last page. With itemCount 4, it
                // shows "5".
                binding.counterText.text = (viewModel.itemCount + 1).toString()

            }
            else -> {
                binding.iconOne.visibility = View.GONE
                binding.iconThree.visibility = View.VISIBLE
                binding.iconFive.visibility = View.GONE
                binding.iconTwo.visibility = View.VISIBLE
                binding.iconFour.visibility = View.GONE
                binding.iconSix.visibility = View.VISIBLE

                binding.titleText.visibility = View.GONE
                binding.subtitleText.visibility = View.VISIBLE
                binding.counterText.visibility = View.GONE

                // If positionSource has no value, the safe call yields null and the text becomes
                // "null" rather than a number.
                binding.subtitleText.text = (viewModel.positionSource.value?.plus(1)).toString()
            }
        }
    }


    /**
     * Each call launches a new coroutine in lifecycleScope that collects until the activity is
     * destroyed. Loading shows the progress view, Error and Empty hide it, and Success hands the
     * Boolean on.
     */
    private fun collectSaveActionFileListFromGalleryFlow() {
        lifecycleScope.launch {
            viewModel.getActionState.collect { it ->
                when (it) {
                    is UiResult.Loading -> {
                        showProgressBar()
                    }

                    is UiResult.UiResultError -> {
                        Log.i(TAG, "collectSaveActionFileListFromGalleryFlow ERROR: ${it.errorMessage}")
                        hideProgressBar()
                    }

                    is UiResult.Success -> {
                        onCollectsaveActionFileListFromGallerySuccess(it.data)
                    }

                    is UiResult.Empty -> {
                        hideProgressBar()
                    }
                }
            }
        }
    }
    /**
     * Same state handling as the action collector, but fed by getItemState, the item-response save
     * path.
     */
    private fun collectSaveItemResponseFileListFromGalleryFlow() {
        lifecycleScope.launch {
            viewModel.getItemState.collect { it ->
                when (it) {
                    is UiResult.Loading -> {
                        showProgressBar()
                    }

                    is UiResult.UiResultError -> {
                        Log.i(TAG, "collectSaveItemResponseFileListFromGalleryFlow ERROR: ${it.errorMessage}")
                        hideProgressBar()
                    }

                    is UiResult.Success -> {

                        onCollectsaveItemResponseFileListFromGallerySuccess(it.data)

                    }

                    is UiResult.Empty -> {
                        hideProgressBar()
                    }
                }
            }
        }
    }
    /**
     * Same state handling as the other collectors, but fed by getSaveState, which onDoneClick uses
     * for the task path.
     */
    private fun collectSaveTaskFileListFromGalleryFlow() {
        lifecycleScope.launch {
            viewModel.getSaveState.collect { it ->
                when (it) {
                    is UiResult.Loading -> {
                        showProgressBar()
                    }

                    is UiResult.UiResultError -> {
                        Log.i(TAG, "collectSaveActionFileListFromGalleryFlow ERROR: ${it.errorMessage}")
                        hideProgressBar()
                    }

                    is UiResult.Success -> {
                        onCollectSaveTaskFileListFromGallerySuccess(it.data)
                    }

                    is UiResult.Empty -> {
                        hideProgressBar()
                    }
                }
            }
        }
    }
    /**
     * A true condition disables the view. Multiplying by white with alpha 20 leaves the color
     * channels alone and scales alpha to about 20/255, roughly 8 percent, so the icon fades. Alpha
     * 255 multiplies by one and restores the icon unchanged.
     */
    private fun desableImageButton(imageView: ImageView, condition: Boolean) {
        if (condition) {
            imageView.isFocusable = false
            imageView.isEnabled = false
            imageView.setColorFilter(
                Color.argb(20, 255, 255, 255),
                PorterDuff.Mode.MULTIPLY
            )
        } else {
            imageView.setColorFilter(
                Color.argb(255, 255, 255, 255),
                PorterDuff.Mode.MULTIPLY
            )
            imageView.isFocusable = true
            imageView.isEnabled = true
        }
    }
    private fun handleExtras() {
        val extras = intent.extras
        // The trailing ?: 0 covers an Intent with no extras bundle at all; a missing key inside a
        // bundle also gives 0 through getLong's default.
        val checklistResponseId = extras?.getLong(CHECKLIST_RESPONSE_ID, 0) ?: 0
        val itemResponseId = extras?.getLong(ITEM_RESPONSE_ID, 0) ?: 0
        val itemId = extras?.getLong(ITEM_ID, 0) ?: 0

        viewModel.setChecklistResponseId(checklistResponseId)
        viewModel.setItemResponseId(itemResponseId)
        viewModel.setItemId(itemId)

        val fromCreateAction = extras?.getBoolean(FROM_CREATE_ACTION, false) ?: false
        viewModel.cameFromAction = fromCreateAction

        // The literal key equals the ACTION_ID constant, so getIntentFromAction's extra is read
        // here.
        val actionId = extras?.getLong("ACTION_ID", 0) ?: 0
        viewModel.actionId = actionId

        // These literal keys match the ones written by getIntentFromTask; any other launch leaves
        // isTaskFlow false and taskId 0.
        val fromCreateTask = extras?.getBoolean("extra_from_create_task", false) ?: false
        val taskId = extras?.getLong("extra_task_id", 0) ?: 0
        viewModel.isTaskFlow = fromCreateTask
        viewModel.setTaskId(taskId)
    }
    /**
     * Launched in lifecycleScope, whose default dispatcher is the main thread, so the view change
     * runs on the UI thread even when a collector calls it. It works by hiding toolbarLayout.
     */
    internal fun hideProgressBar() {
        lifecycleScope.launch {
            binding.toolbarLayout.visibility = View.GONE
        }
    }
    private fun loadViewModelData() {
        // The view model is given the tracker's shared file collection; the position observers
        // later query the same tracker per page with filesFor.
        viewModel.setAttachments(ItemResponseFileTracker.files)
    }
    private fun navigateToSelected() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The half-second wait delays the jump until after the screen has started.
            delay(500)
            val positionToNavigate = intent.extras?.getInt(NAVIGATE_TO_POSITION, -1) ?: -1
            // Only positive positions navigate: a missing extra (-1) and an explicit 0 both leave
            // the current position as it is.
            if (positionToNavigate > 0) {
                viewModel.setPosition(positionToNavigate)
            }
        }
    }
    /**
     * True closes the editor with RESULT_OK and SHOULD_CLOSE_CAMERA set, and leaves the progress
     * view visible because the activity is finishing. False hides progress and shows the
     * build-params error, keeping the user on the screen.
     */
    internal fun onCollectSaveTaskFileListFromGallerySuccess(success: Boolean) {
        if (success) {
            val resultIntent = Intent().apply {
                putExtra("SHOULD_CLOSE_CAMERA", true)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            hideProgressBar()
            showSnackBar(binding.root, getString(R.string.error_build_params_take_picture))
        }
    }
    /**
     * Action-path twin of the task handler, with the same result extra and error message.
     */
    internal fun onCollectsaveActionFileListFromGallerySuccess(success: Boolean) {
        if (success) {
            val resultIntent = Intent().apply {
                putExtra("SHOULD_CLOSE_CAMERA", true)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            hideProgressBar()
            showSnackBar(binding.root, getString(R.string.error_build_params_take_picture))
        }
    }
    /**
     * Item-response twin of the task handler, with the same result extra and error message.
     */
    internal fun onCollectsaveItemResponseFileListFromGallerySuccess(success: Boolean) {
        if (success) {
            val resultIntent = Intent().apply {
                putExtra("SHOULD_CLOSE_CAMERA", true)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            hideProgressBar()
            showSnackBar(binding.root, getString(R.string.error_build_params_take_picture))
        }
    }
    private fun onDoneClick() {
        // Progress is shown before the save starts so it is visible even before the collector
        // receives Loading.
        showProgressBar()

        if (viewModel.isTaskFlow) {
            viewModel.saveTaskFileListFromGallery()
            // The save is requested before collection starts, so the collector receives the latest
            // state the flow holds for this save.
            collectSaveTaskFileListFromGalleryFlow()
        // This check runs only outside the task flow, so in the task flow only the task files are
        // saved and only that flow is collected.
        } else if (viewModel.cameFromAction) {
            viewModel.saveActionFileListFromGallery()
            collectSaveActionFileListFromGalleryFlow()
        }else{
            viewModel.saveItemResponseFileListFromGallery()
            collectSaveItemResponseFileListFromGalleryFlow()
        }

    }
    private fun rotatePicture() {
        // Only raises a request flag; the rotation itself and the reset of the flag happen in the
        // view model and its observers.
        viewModel.setRotateRequested(true)
    }
    private fun setup() {
        // Order matters: files start unavailable, ids and flags are stored, the saved color is
        // applied, and the attachments are loaded. Observers attach last, so their first delivery
        // already sees that state.
        setupViews()
        handleExtras()
        setupInitialColorPicker()
        setupClickListeners()
        loadViewModelData()

        setupObservers()
    }
    private fun setupClickListeners() {
        // Undo button
        binding.imageButtonUndo.setOnClickListener {
            // Undo is expressed as a request to enter edit mode; undoEnabled then decides whether
            // the button can be pressed.
            viewModel.setEditMode(true)
        }

        // Color picker button
        binding.imageButtonColorPicker.setOnClickListener {
            showColorPickerPopupWindow()
        }

        // Rotate button
        binding.imageButtonRotate.setOnClickListener {
            rotatePicture()
        }

        // Back navigation
        binding.leftIconOne.setOnClickListener {
            // Back goes through the dispatcher so any registered back callbacks run before the
            // activity closes.
            onBackPressedDispatcher.onBackPressed()
        }

        // Done button
        binding.addButton.setOnClickListener {
            onDoneClick()
        }

        binding.arrowBackScroll.setOnClickListener {
            // The position change comes back through the positionSource observer, which updates
            // arrows, header and file availability.
            viewModel.decrementPosition()
        }

        binding.arrowForwardScroll.setOnClickListener {
            viewModel.incrementPosition()
        }
    }
    private fun setupInitialColorPicker() {
        val savedColor = Preferences.getIntPreference(Preferences.KEY_EDIT_COLOR)
        // A stored 0 counts as unset and falls back to red, so a fully transparent saved color is
        // never restored.
        if (savedColor != 0) {
            viewModel.setPaintColor(savedColor)
        } else {
            viewModel.setPaintColor(Color.RED)
        }
    }
    private fun setupObservers() {

        // This observer and the positionSource observer both set the rotate button's state, so
        // whichever fires last decides it.
        viewModel.rotateEnabled.observe(this) { isRotating ->
            desableImageButton(binding.imageButtonRotate, !isRotating)
        }

        // Observe current position to update UI
        viewModel.positionSource.observe(this) { position ->
            desableImageButton(binding.arrowBackScroll, position == 0)
            // Positions run from 0 to itemCount, where itemCount is the extra last page. With
            // itemCount 3, position 3 disables forward, rotate and the color picker.
            desableImageButton(binding.arrowForwardScroll, position == viewModel.itemCount)
            // Rotate and color picking are dimmed on the last page, or while rotationAllowed is
            // true.
            desableImageButton(binding.imageButtonRotate, position == viewModel.itemCount || viewModel.rotationAllowed.value == true)
            desableImageButton(binding.imageButtonColorPicker, position == viewModel.itemCount || viewModel.rotationAllowed.value == true)

            changeCicleImageView(position)

            // Update files availability
            val hasPictures = ItemResponseFileTracker.filesFor(position)?.paths?.isNotEmpty() == true
            // A page counts as having pictures only when the tracker has an entry with at least
            // one path; a null entry counts as false.
            viewModel.setFilesAvailable(hasPictures)
        }

        // Observe rotation state
        viewModel.rotationAllowed.observe(this) { isAllowed ->
            val position = viewModel.positionSource.value
            // positionSource may still be null here. In that case the comparison with itemCount
            // is false, so only isAllowed decides.
            desableImageButton(binding.imageButtonRotate, position == viewModel.itemCount || isAllowed)
            // Uses the same rule as the position observer, so either observer firing leaves the
            // color picker in a consistent state.
            desableImageButton(binding.imageButtonColorPicker, position == viewModel.itemCount || isAllowed)

            // While rotation is allowed files are always available; otherwise the tracker is
            // checked at the current position, or at 0 if none is set yet.
            viewModel.setFilesAvailable(isAllowed || ItemResponseFileTracker.filesFor(position ?: 0)?.paths?.isNotEmpty() == true)
        }

        // Observe paint color changes
        viewModel.paintColor.observe(this) { color ->
            Preferences.setIntPreference(Preferences.KEY_EDIT_COLOR, color)
            // Re-reads the value just stored and passes it to setPaintColor again, so the stored
            // preference and the view model stay in step.
            setupInitialColorPicker()
        }

        // Observe undo state
        viewModel.undoEnabled.observe(this) { isUndoEnabled ->
            desableImageButton(binding.imageButtonUndo, !isUndoEnabled)
        }

        // Observe footer visibility
        viewModel.footerVisible.observe(this) { visible ->
            binding.footerLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
    /**
     * Starts with files marked unavailable; the position and rotation observers switch this once
     * real data arrives.
     */
    private fun setupViews() {
        viewModel.setFilesAvailable(false)
    }
    private fun showColorPickerPopupWindow() {
        // The picker opens only while the footer is visible. Otherwise the button is reset to
        // white and paging is enabled again.
        if (viewModel.footerVisible.value == true) {
            // Paging stays off while the sheet is open, so swipes cannot change the picture being
            // painted.
            viewModel.setPagingEnabled(false)
            binding.imageButtonColorPicker.setColorFilter(
                Color.parseColor("#007aff"),
                PorterDuff.Mode.SRC_IN
            )

            val colorPickerFragment = ColorPickerBottomSheet().apply {
                setColorPickerListener { color ->
                    viewModel.setPaintColor(color)
                    // The color is written to preferences here as well as in the paintColor
                    // observer, so it is stored even if the observer does not fire.
                    Preferences.setIntPreference(Preferences.KEY_EDIT_COLOR, color)
                    this.dismiss()
                }
            }
            // The class simple name serves as the fragment tag in supportFragmentManager.
            colorPickerFragment.show(supportFragmentManager, ColorPickerBottomSheet::class.java.simpleName)
        } else {
            binding.imageButtonColorPicker.setColorFilter(
                Color.parseColor("#ffffff"),
                PorterDuff.Mode.SRC_IN
            )
            viewModel.setPagingEnabled(true)
        }
    }
    internal fun showProgressBar() {
        lifecycleScope.launch {
            // Counterpart of hideProgressBar: it shows toolbarLayout on the main thread.
            binding.toolbarLayout.visibility = View.VISIBLE
        }
    }
    // endregion


    // region companion object.
    companion object {
        /**
         * Extra keys shared by the getIntent builders and handleExtras; their string values must
         * stay equal to the keys read there.
         */
        val ITEM_ID = "ITEM_ID"
        val ITEM_RESPONSE_ID = "ITEM_RESPONSE_ID"
        val CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID"
        val ACTION_ID = "ACTION_ID"
        val NAVIGATE_TO_POSITION = "NAVIGATE_TO_POSITION"
        val FROM_CREATE_ACTION = "FROM_CREATE_ACTION"

        /**
         * Launch with only an item response id; handleExtras defaults the other ids to 0 and both
         * flow flags to false, and navigateToSelected does not move.
         */
        fun getIntent(context: AppCompatActivity, itemResponseId: Long): Intent {
            val intent = Intent(context, NewPictureEditActivity::class.java)
            intent.putExtra(ITEM_RESPONSE_ID, itemResponseId)
            return intent
        }

        /**
         * Adds a start page; navigateToSelected applies it only when it is greater than 0.
         */
        fun getIntent(context: AppCompatActivity, itemResponseId: Long, position: Int): Intent {
            val intent = Intent(context, NewPictureEditActivity::class.java)
            intent.putExtra(ITEM_RESPONSE_ID, itemResponseId)
            intent.putExtra(NAVIGATE_TO_POSITION, position)
            return intent
        }

        /**
         * Full item-response launch; without either flow flag, done saves through the
         * item-response path.
         */
        fun getIntent(context: AppCompatActivity, checklistResponseId: Long, itemResponseId: Long, itemId: Long, position: Int): Intent {
            val intent = Intent(context, NewPictureEditActivity::class.java)
            intent.putExtra(CHECKLIST_RESPONSE_ID, checklistResponseId)
            intent.putExtra(ITEM_RESPONSE_ID, itemResponseId)
            intent.putExtra(ITEM_ID, itemId)
            intent.putExtra(NAVIGATE_TO_POSITION, position)
            return intent
        }

        /**
         * Sets FROM_CREATE_ACTION, so done saves through the action path unless a task flag is
         * also present.
         */
        fun getIntentFromAction(context: AppCompatActivity, actionId: Long, position: Int): Intent {
            val intent = Intent(context, NewPictureEditActivity::class.java)
            intent.putExtra(ACTION_ID, actionId)
            intent.putExtra(NAVIGATE_TO_POSITION, position)
            intent.putExtra(FROM_CREATE_ACTION, true)
            return intent
        }

        /**
         * The task extras use literal keys read by handleExtras, and the task flag takes
         * precedence over the action flag in onDoneClick.
         */
        fun getIntentFromTask(context: AppCompatActivity, taskId: Long, position: Int): Intent {
            val intent = Intent(context, NewPictureEditActivity::class.java)
            intent.putExtra("extra_task_id", taskId)
            intent.putExtra(NAVIGATE_TO_POSITION, position)
            intent.putExtra("extra_from_create_task", true)
            return intent
        }
    }
    // endregion
}
