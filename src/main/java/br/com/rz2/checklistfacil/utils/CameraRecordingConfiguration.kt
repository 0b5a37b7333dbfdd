/*
 * Holds a default recording time and size plus per-company exceptions; the extensions scale raw
 * numbers.
 */
package br.com.rz2.checklistfacil.utils

data class CameraRecordingConfiguration(
    val defaultTime: Long = 0,
    val defaultSize: Long = 0,
    val exceptions: List<CameraRecordingException> = emptyList(),
)
/**
 * Example: 5.toMegaBytes() is 5,000,000, and 5.toTime() is 5,000.
 */
fun Long.toMegaBytes(): Long = this * 1_000_000
fun Long.toTime(): Long = this * 1_000
