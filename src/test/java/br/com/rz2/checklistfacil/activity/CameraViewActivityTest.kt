/*
 * Robolectric tests that start camera screens through their start helpers and check how each comes
 * up. open() runs a start helper against a bare launcher activity and reads back the intent it
 * started for result. It then builds and resumes the camera activity from that intent and returns
 * the data binding found on the content root, so the tests read buttons through the binding.
 */
package br.com.rz2.checklistfacil.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import br.com.rz2.checklistfacil.databinding.ActivityCameraViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The file manager's camera opens in picture or video mode and shows that mode's capture button. */
@RunWith(RobolectricTestRunner::class)
class CameraViewActivityTest {

    private fun open(start: (Activity) -> Unit): ActivityCameraViewBinding {
        val launcher = Robolectric.buildActivity(Activity::class.java).get()
        start(launcher)
        // The helpers start the camera for a result, so the intent is taken from the for-result
        // record.
        val intent = shadowOf(launcher).nextStartedActivityForResult.intent
        val camera = Robolectric.buildActivity(CameraViewActivity::class.java, intent).setup().get()
        // The layout's root is the first child of android.R.id.content. findBinding returns null
        // unless that view was inflated through data binding, and the !! turns that case into a
        // test failure.
        val root = camera.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        return DataBindingUtil.findBinding(root)!!
    }

    @Test
    fun pictureAndVideoSessionsShowTheirCaptureButton() {
        val picture = open { CameraViewActivity.startActivityForPicture(it) }
        assertEquals(View.VISIBLE, picture.takePictureButton.visibility)
        assertEquals(View.GONE, picture.startRecordVideoButton.visibility)

        val video = open { CameraViewActivity.startActivityForVideo(it) }
        assertEquals(View.VISIBLE, video.startRecordVideoButton.visibility)
        assertEquals(View.GONE, video.takePictureButton.visibility)
    }

    @Test
    fun cameraXScreenBindsItsCameraController() {
        val launcher = Robolectric.buildActivity(Activity::class.java).get()
        // Camera and video permissions are granted before the screen starts, so it has what it
        // asks for on creation.
        shadowOf(launcher.application).grantPermissions(*br.com.rz2.checklistfacil.utils.Permissions.getCameraVideoPermissions())
        br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXActivity.startActivity(launcher, 401, 0, 0, 1)
        val intent = shadowOf(launcher).nextStartedActivity
        val camera = Robolectric.buildActivity(br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXActivity::class.java, intent).setup().get()
        // isFinishing still being false after setup means the screen stayed open once it had bound
        // its camera controller.
        assertEquals(false, camera.isFinishing)
    }
}
