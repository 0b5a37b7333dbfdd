/*
 * Pairs a dump's url and file strings; both are required and mutable.
 */
package br.com.rz2.checklistfacil.dump.data.datasource.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DumpUrlResponse(
    var url: String,
    var file: String
)
