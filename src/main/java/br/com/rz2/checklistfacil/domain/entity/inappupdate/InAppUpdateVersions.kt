/*
 * Holds five level version strings and a minimum SDK number, which default to empty and zero;
 * @Keep preserves the class under code shrinking.
 */
package br.com.rz2.checklistfacil.domain.entity.inappupdate

import androidx.annotation.Keep

@Keep
data class InAppUpdateVersions(
    var level_1: String = "",
    var level_2: String = "",
    var level_3: String = "",
    var level_4: String = "",
    var level_5: String = "",
    var minimum_sdk_version: Int = 0,
)
