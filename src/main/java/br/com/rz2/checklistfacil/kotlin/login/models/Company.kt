/*
 * Pairs a tenant number with a logo string and a color string.
 */
package br.com.rz2.checklistfacil.kotlin.login.models

data class Company(
    val logo: String,
    val color: String,
    val tenant: Int,
)
