package br.com.rz2.checklistfacil.repository.temp_injection

import android.content.Context
import android.content.pm.PackageManager
import app.common.AppVersionProvider
import javax.inject.Inject

/**
 * Reads the version name of the installed package; an empty string when the lookup fails.
 */
class PackageInfoProviderImpl @Inject constructor(
    private val context: Context
) : AppVersionProvider {

    override fun getAppVersionName(): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
}
