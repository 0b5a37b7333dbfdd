/*
 * A no-argument callback whose body performs no action and yields Unit.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

private val CreateActionFormClickFourth: () -> Unit = { Unit }
