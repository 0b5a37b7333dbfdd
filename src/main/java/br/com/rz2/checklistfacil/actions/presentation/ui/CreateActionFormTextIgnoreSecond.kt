/*
 * A String callback whose body ignores the incoming text and produces Unit.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

private val CreateActionFormTextIgnoreSecond: (String) -> Unit = { Unit }
