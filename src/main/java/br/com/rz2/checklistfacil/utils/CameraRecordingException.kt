/*
 * Per-company recording time and size values, all defaulting to 0.
 */
package br.com.rz2.checklistfacil.utils

data class CameraRecordingException(
    val companyId: Int = 0,
    val timeValue: Long = 0,
    val maxSize: Long = 0,
)
