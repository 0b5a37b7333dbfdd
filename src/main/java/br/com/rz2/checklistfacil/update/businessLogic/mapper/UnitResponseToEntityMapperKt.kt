/*
 * Splices a replacement over the single character at the first match of the given text; strings
 * without a match come back unchanged.
 */
@file:JvmName("UnitResponseToEntityMapperKt")

package br.com.rz2.checklistfacil.update.businessLogic.mapper

fun String.replaceLast(oldChar: String, newChar: String): String {
    val index = this.indexOf(oldChar)

    return if (index != -1) {
        this.substring(0, index) + newChar + this.substring(index + 1)
    } else {
        return this
    }
}
