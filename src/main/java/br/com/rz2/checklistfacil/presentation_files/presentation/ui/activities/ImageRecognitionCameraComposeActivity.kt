/*
 * Hosts the image recognition gallery screen in Compose, configured from intent extras that
 * callers build with createIntent. During onCreate the activity reads the extras into fields and
 * passes them to the screen. It also hands the screen callbacks so the screen can set the activity
 * result and close the activity. The keys written by createIntent must match the keys read in
 * handleExtras.
 */
package br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.camera.ui.ImageRecognitionGalleryScreen
import app.ui.theme.ChecklistFacilTheme

/**
 * Compose-based Image Recognition Camera Activity.
 */
class ImageRecognitionCameraComposeActivity : ChecklistBaseActivity() {

    /**
     * These identifiers are passed unchanged to the screen, and 0 is what the screen receives when
     * the caller supplied none.
     */
    private var itemId: Int = 0
    private var itemResponseId: Int = 0
    private var checklistResponseId: Int = 0
    private var position: Int = 0
    /**
     * Both flags are forwarded to the screen as given; when absent, gallery use stays enabled and
     * the checklist is treated as not completed.
     */
    private var canUseGallery: Boolean = true
    private var isChecklistCompleted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get intent extras
        handleExtras()

        // Extras must be read before setContent so that the screen is built with the intent values
        // rather than the field defaults.
        setContent {
            ChecklistFacilTheme {
                // The setResult and finish lambdas forward to this activity, so the result the
                // screen sets is what the launching caller receives once the screen calls finish.
                ImageRecognitionGalleryScreen(
                    checklistResponseId = checklistResponseId,
                    itemId = itemId,
                    itemResponseId = itemResponseId,
                    position = position,
                    canUseGallery = canUseGallery,
                    isChecklistCompleted = isChecklistCompleted,
                    setResult = { resultCode, data ->
                        setResult(resultCode, data)
                    },
                    finish = {
                        finish()
                    }
                )
            }
        }
    }

    private fun handleExtras() {
        val extras = intent.extras
        // Without an extras bundle this block is skipped entirely, and each absent key inside a
        // bundle falls back to the same default as the field.
        if (extras != null) {
            itemId = extras.getInt(EXTRA_ITEM_ID, 0)
            itemResponseId = extras.getInt(EXTRA_ITEM_RESPONSE_ID, 0)
            checklistResponseId = extras.getInt(EXTRA_CHECKLIST_RESPONSE_ID, 0)
            position = extras.getInt(EXTRA_POSITION, 0)
            canUseGallery = extras.getBoolean(EXTRA_CAN_USE_GALLERY, true)
            isChecklistCompleted = extras.getBoolean(EXTRA_IS_CHECKLIST_COMPLETED, false)
        }
    }

    companion object {
        val EXTRA_ITEM_ID: String = "ITEM_ID"
        val EXTRA_CHECKLIST_RESPONSE_ID: String = "CHECKLIST_RESPONSE_ID"
        val EXTRA_ITEM_RESPONSE_ID: String = "ITEM_RESPONSE_ID"
        val EXTRA_AI_ANSWER_VALUE: String = "AI_ANSWER_VALUE"
        val EXTRA_AI_ANSWER_TEXT_VALUE: String = "AI_ANSWER_TEXT_VALUE"
        val EXTRA_AI_ANSWER_ID: String = "AI_ANSWER_ID"
        val EXTRA_AI_FEEDBACK: String = "AI_FEEDBACK"
        val EXTRA_POSITION: String = "POSITION"
        val EXTRA_CAN_USE_GALLERY: String = "CAN_USE_GALLERY"
        val EXTRA_IS_CHECKLIST_COMPLETED: String = "IS_CHECKLIST_COMPLETED"
        val REQUEST_CODE: Int = 123

        /**
         * Creates an Intent to launch ImageRecognitionCameraComposeActivity.
         *
         * @param context Context to create the intent
         * @param itemId Checklist item ID
         * @param itemResponseId Item response ID
         * @param checklistResponseId Checklist response ID
         * @param position Position in the list
         * @param canUseGallery Whether gallery is enabled
         * @param isChecklistCompleted Whether checklist is completed
         * @return Intent to launch the activity
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            itemId: Int,
            itemResponseId: Int,
            checklistResponseId: Int,
            position: Int,
            canUseGallery: Boolean,
            isChecklistCompleted: Boolean
        ): Intent {
            // Each value is stored under the same constant key that handleExtras reads, so this
            // builder and the reader stay in step as long as both keep using these constants.
            return Intent(context, ImageRecognitionCameraComposeActivity::class.java).apply {
                putExtra(EXTRA_ITEM_ID, itemId)
                putExtra(EXTRA_ITEM_RESPONSE_ID, itemResponseId)
                putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId)
                putExtra(EXTRA_POSITION, position)
                putExtra(EXTRA_CAN_USE_GALLERY, canUseGallery)
                putExtra(EXTRA_IS_CHECKLIST_COMPLETED, isChecklistCompleted)
            }
        }
    }
}
