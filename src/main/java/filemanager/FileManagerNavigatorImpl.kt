package filemanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.rz2.checklistfacil.activity.FileManagerActivity

/** The navigator the task form is injected with: the file manager screen, with the form's extras. */
class FileManagerNavigatorImpl : FileManagerNavigator {
    override fun createIntent(context: Context, extras: Bundle): Intent =
        Intent(context, FileManagerActivity::class.java).putExtras(extras)
}
