/*
 * A callback that takes a nullable Int and ignores its argument entirely.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

private val CreateActionFormIntFirst: (Int?) -> Unit = { Unit }
