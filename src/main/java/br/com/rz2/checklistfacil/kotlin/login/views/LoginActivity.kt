package br.com.rz2.checklistfacil.kotlin.login.views

/**
 * Flag name for the Android API integrity feature used by the login screen.
 */
private const val API_INTEGRITY_FLAG = "android_api_integrity"
