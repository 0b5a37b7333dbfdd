/*
 * Names of the zip asset and of its unpacked SQL file, shared by InsertCountryBL.
 */
@file:JvmName("InsertCountryBLKt")

package br.com.rz2.checklistfacil.businessLogic

internal const val zipFile: String = "cep.zip"

internal const val tempFile: String = "temp.sql"
