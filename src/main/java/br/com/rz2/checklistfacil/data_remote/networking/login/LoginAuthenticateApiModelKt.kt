/*
 * Default application id for appId in login authentication requests.
 */
@file:JvmName("LoginAuthenticateApiModelKt")

package br.com.rz2.checklistfacil.data_remote.networking.login

const val accountsAppId = 2
