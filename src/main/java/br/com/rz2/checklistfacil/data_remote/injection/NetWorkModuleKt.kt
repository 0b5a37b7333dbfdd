/*
 * Fixed base URL for the sensor Retrofit when the login environment is 0.
 */
@file:JvmName("NetWorkModuleKt")

package br.com.rz2.checklistfacil.data_remote.injection

const val BASE_URL_API_MOBILE = "https://api-mobile.example"
