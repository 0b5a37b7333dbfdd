/*
 * Room database file name; renaming it starts a fresh, empty database.
 */
package br.com.rz2.checklistfacil.data_local.injection

const val APP_DATABASE_NAME = "APP_DATABASE"
