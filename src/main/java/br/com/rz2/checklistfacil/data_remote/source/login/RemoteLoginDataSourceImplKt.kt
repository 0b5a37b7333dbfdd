/*
 * Account app id sent as accountAppId in both sign-in requests.
 */
package br.com.rz2.checklistfacil.data_remote.source.login

const val accountsAppId = 2
