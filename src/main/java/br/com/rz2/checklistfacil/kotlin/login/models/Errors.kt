/*
 * Per-field string lists for username and password, either of which may be null.
 */
package br.com.rz2.checklistfacil.kotlin.login.models

data class Errors(var username: List<String>?,
                  var password: List<String>?)
