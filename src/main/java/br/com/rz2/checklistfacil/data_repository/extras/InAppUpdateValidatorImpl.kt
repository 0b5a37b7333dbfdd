/*
 * Picks an UpdatePriority by comparing the installed app version against the per-level versions in
 * InAppUpdateVersions. checkInAppUpdate hands off to checkVersionPriority, which first checks the
 * device SDK, then tries levels 5 down to 1 and takes the first level whose version is newer than
 * the installed one. Levels 4 to 1 are throttled through InAppUpdatePreferences, which keeps the
 * last request day per priority and trigger; a repeat within the wait turns the result into
 * LEVEL_0. The same preferences hold an availability flag, which is cleared whenever no update
 * applies.
 */
package br.com.rz2.checklistfacil.data_repository.extras

import android.content.Context
import android.os.Build
import app.sync2.InAppUpdateCheckTrigger
import app.sync2.UpdatePriority
import app.settings.InAppUpdatePreferences
import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import java.time.LocalDate

class InAppUpdateValidatorImpl(
    private val context: Context,
    private val preferencesRepository: InAppUpdatePreferences,
) : InAppUpdateValidator {
    /**
     * Not read-only: when a throttled level passes, today's day is stored in the preferences, so
     * each such call starts a new wait.
     */
    override fun checkInAppUpdate(
        inAppUpdateVersions: InAppUpdateVersions,
        inAppUpdateCheckTrigger: InAppUpdateCheckTrigger
    ): UpdatePriority {
        return checkVersionPriority(inAppUpdateVersions, inAppUpdateCheckTrigger)
    }

    override fun registerDaysToAskAgain(inAppUpdateVersions: InAppUpdateVersions) {
        LocalDate.now().toEpochDay()
        preferencesRepository.getLastInAppUpdateRequestDay()
    }

    fun checkVersionPriority(
        inAppUpdateVersions: InAppUpdateVersions,
        inAppUpdateCheckTrigger: InAppUpdateCheckTrigger
    ): UpdatePriority {
        // Devices below the minimum SDK get NO_UPDATE and have the availability flag cleared
        // before any version is read.
        if (!validateMinimumVersion(inAppUpdateVersions)) {
            preferencesRepository.setAvailableInAppUpdate(false)

            return UpdatePriority.NO_UPDATE
        }

        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val installedVersion = packageInfo.versionName.toString()

        val priorityLevel: UpdatePriority

        // A positive result means the level's version is newer. For example, installed 2.3.1
        // against level_5 2.4 matches on 2, then 3 < 4 gives 1, so LEVEL_5 is returned with no
        // throttle check.
        if (checkBiggerVersionName(installedVersion, inAppUpdateVersions.level_5) > 0) {
            priorityLevel = UpdatePriority.LEVEL_5
        } else if (checkBiggerVersionName(installedVersion, inAppUpdateVersions.level_4) > 0) {
            priorityLevel = UpdatePriority.LEVEL_4
            // When it is too soon since the last request for this level and trigger, the result is
            // LEVEL_0, not NO_UPDATE, and the availability flag is left untouched.
            if (!validateRequestFlexibleUpdate(priorityLevel, inAppUpdateCheckTrigger)) {
                return UpdatePriority.LEVEL_0
            }
        } else if (checkBiggerVersionName(installedVersion, inAppUpdateVersions.level_3) > 0) {
            priorityLevel = UpdatePriority.LEVEL_3
            if (!validateRequestFlexibleUpdate(priorityLevel, inAppUpdateCheckTrigger)) {
                return UpdatePriority.LEVEL_0
            }
        } else if (checkBiggerVersionName(installedVersion, inAppUpdateVersions.level_2) > 0) {
            priorityLevel = UpdatePriority.LEVEL_2
            if (!validateRequestFlexibleUpdate(priorityLevel, inAppUpdateCheckTrigger)) {
                return UpdatePriority.LEVEL_0
            }
        } else if (checkBiggerVersionName(installedVersion, inAppUpdateVersions.level_1) > 0) {
            priorityLevel = UpdatePriority.LEVEL_1
            if (!validateRequestFlexibleUpdate(priorityLevel, inAppUpdateCheckTrigger)) {
                return UpdatePriority.LEVEL_0
            }
        } else {    // Installed version is not older than any of the level versions
            preferencesRepository.setAvailableInAppUpdate(false)
            priorityLevel = UpdatePriority.NO_UPDATE
        }

        return priorityLevel
    }

    /**
     * Returns 1 if checkVersion is bigger than actualVersion, -1 if it is smaller, 0 if equal
     */
    private fun checkBiggerVersionName(actualVersion: String, checkVersion: String): Int {
        val actualVersionFormattedList = versionStringToNumberList(actualVersion.split('.'))
        val checkVersionFormattedList = versionStringToNumberList(checkVersion.split('.'))

        var biggerResult = 0

        when {
            actualVersionFormattedList.size == checkVersionFormattedList.size -> {
                biggerResult = checkVersionNumberByPositions(
                    actualVersionFormattedList,
                    checkVersionFormattedList,
                    actualVersionFormattedList.size,
                    0
                )
            }
            // When the installed version has extra parts after a matching prefix, it counts as
            // newer, so 2.3.1 against 2.3 gives -1.
            actualVersionFormattedList.size > checkVersionFormattedList.size -> {
                biggerResult = checkVersionNumberByPositions(
                    actualVersionFormattedList,
                    checkVersionFormattedList,
                    checkVersionFormattedList.size,
                    -1
                )
            }
            // When the level version has extra parts after a matching prefix, it counts as newer,
            // so 2.3 against 2.3.1 gives 1, and so does 2.3.0, since the extra parts are not
            // inspected.
            actualVersionFormattedList.size < checkVersionFormattedList.size -> {
                biggerResult = checkVersionNumberByPositions(
                    actualVersionFormattedList,
                    checkVersionFormattedList,
                    actualVersionFormattedList.size,
                    1
                )
            }
        }

        return biggerResult
    }

    private fun checkVersionNumberByPositions(
        actualNumberList: List<Int>,
        checkNumberList: List<Int>,
        listMinimumSize: Int,
        equalResult: Int
    ): Int {
        // Stops at the first differing position, returning 1 when the installed part is smaller
        // and -1 when it is larger; equalResult applies only if every compared part matches.
        for (i in 0..<listMinimumSize) {
            if (actualNumberList[i] < checkNumberList[i]) return 1
            if (actualNumberList[i] > checkNumberList[i]) return -1
        }

        return equalResult
    }

    private fun validateRequestFlexibleUpdate(
        updatePriority: UpdatePriority,
        inAppUpdateCheckTrigger: InAppUpdateCheckTrigger
    ): Boolean {
        // Sets the days to wait for each level; only LEVEL_4 to LEVEL_1 arrive from
        // checkVersionPriority, so the 10000 branch is not reached from there.
        val daysToAskAgain = when (updatePriority) {
            UpdatePriority.LEVEL_4 -> 1
            UpdatePriority.LEVEL_3 -> 3
            UpdatePriority.LEVEL_2 -> 7
            UpdatePriority.LEVEL_1 -> 1000
            else -> 10000
        }

        val nowDate = LocalDate.now().toEpochDay()
        // A missing stored day counts as epoch day 0, which is far enough back that the first
        // request passes.
        val lastRequestDate = preferencesRepository.getLastInAppUpdateRequestDay(
            updatePriority,
            inAppUpdateCheckTrigger
        ) ?: 0L

        // The test is strictly greater: with a 3-day wait and a last request on day 100, day 103
        // fails, while day 104 passes and becomes the new stored day.
        if (nowDate - lastRequestDate > daysToAskAgain) {
            preferencesRepository.setLastInAppUpdateRequestDay(
                updatePriority,
                inAppUpdateCheckTrigger,
                nowDate
            )
            return true
        }

        return false
    }

    // A level missing from the document stays empty and reads as version 0, which is never newer
    // than the installed one.
    private fun versionStringToNumberList(stringList: List<String>): List<Int> {
        val finalList = arrayListOf<Int>()

        // Parts map in order and non-numbers become 0, so "10.x.2" yields [10, 0, 2] and
        // "2.3-beta" yields [2, 0].
        stringList.forEach { string ->
            finalList.add(string.toIntOrNull() ?: 0)
        }

        return finalList
    }

    /**
     * An equal SDK level passes; only a lower running SDK fails.
     */
    fun validateMinimumVersion(inAppUpdateVersions: InAppUpdateVersions): Boolean {
        return Build.VERSION.SDK_INT >= inAppUpdateVersions.minimum_sdk_version
    }
}
