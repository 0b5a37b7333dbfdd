/*
 * Path templates for the sign-in endpoints, where {prefix} is filled from LoginService's urlPrefix
 * argument.
 */
@file:JvmName("LoginServiceKt")

package br.com.rz2.checklistfacil.data_remote.networking.login

const val accountsIdentifier = "{prefix}/v2/signin/identifier"
const val accountsAuthenticate = "{prefix}/v2/signin/authenticate"
