/*
 * Holds five string levels and a minimum SDK number, all defaulting to empty or zero.
 */
package br.com.rz2.checklistfacil.kotlin.inappupdate.models

data class InAppUpdateVersions(
        var level_1: String = "",
        var level_2: String = "",
        var level_3: String = "",
        var level_4: String = "",
        var level_5: String = "",

        var minimum_sdk_version: Int = 0
)
