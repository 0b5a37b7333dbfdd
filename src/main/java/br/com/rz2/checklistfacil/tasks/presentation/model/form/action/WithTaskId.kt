/*
 * Marks form actions that carry a task id for navigation.
 */
package br.com.rz2.checklistfacil.tasks.presentation.model.form.action

sealed interface WithTaskId { val taskId: Long }
