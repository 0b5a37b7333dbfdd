/*
 * Holds one non-null url string; each LoginIdentifierResponse requires one Sso value.
 */
package br.com.rz2.checklistfacil.kotlin.login.models

data class Sso(
    val url: String,
)
