/*
 * Gates code paths on remote flags whose values are comma-separated lists of company ids.
 * executeByFlag registers the default, then reads the flag as a string and splits it. It runs
 * onEnabled only if the current session's company id appears in that list, and onDisabled
 * otherwise. The Firebase instance is created lazily on first use.
 */
package br.com.rz2.checklistfacil.utils.remoteConfig

import br.com.rz2.checklistfacil.session.SessionRepository
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlin.jvm.JvmStatic

object RemoteConfigManager {

    private val remoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig
    }

    @JvmStatic
    fun executeByFlag(
        flagName: String,
        onEnabled: () -> Unit,
        onDisabled: () -> Unit = {},
        fetchIntervalSeconds: Long = 60,
        defaultValue: Boolean = false
    ) {
        // Define default values
        remoteConfig.setDefaultsAsync(mapOf(flagName to defaultValue))

        // The flag holds a comma-separated list of company ids
        val remoteValue = remoteConfig.getString(flagName).trim()

        val ids = remoteValue.split(",")

        // Each entry is trimmed before comparing, so with "12, 34" a company id of 34 enables the
        // flag.
        val isEnabled = ids.any { it.trim() == SessionRepository.getSession().companyId.toString() }

        // Executa de acordo com o resultado
        if (isEnabled) {
            onEnabled()
        } else {
            onDisabled()
        }
    }
}
