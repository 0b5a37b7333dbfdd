package filemanager

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens the file manager for a task: the extras bundle says which task and whether the camera or
 * the file picker comes first.
 */
interface FileManagerNavigator {
    fun createIntent(context: Context, extras: Bundle): Intent
}
