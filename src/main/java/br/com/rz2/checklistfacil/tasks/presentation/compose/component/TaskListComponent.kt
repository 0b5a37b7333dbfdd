/*
 * Shows a scrollable list of tasks, each with a delete button, under a floating button for
 * creating a task. TaskListContent stacks TaskList and the button in a Box, TaskList emits one
 * TaskListItem per model, and each item passes its clicks back up: a row tap sends the whole
 * model, a delete tap sends only its id. The only state held here is each row's remembered
 * interaction source.
 */
package br.com.rz2.checklistfacil.tasks.presentation.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.rz2.checklistfacil.tasks.R
import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.TaskUiModel
import floatingactions.CustomFloatingActionButton
import app.ui.components.Text13pxRoboto400

@Composable
fun TaskList(
    taskListUiModel: List<TaskUiModel>,
    onDeleteClick: (id: Long) -> Unit,
    onTaskClick: (taskUiModel: TaskUiModel) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // No key is given, so rows are tracked by position in the list. An empty list draws no
        // rows.
        items(taskListUiModel) { task ->
            TaskListItem(task, onTaskClick = { onTaskClick(task) }, onDeleteClick = { onDeleteClick(task.id) })
        }
    }
}

@Composable
fun TaskListContent(
    modifier: Modifier = Modifier,
    tasks: List<TaskUiModel>,
    onTaskClick: (taskUiModel: TaskUiModel) -> Unit,
    onDeleteClick: (id: Long) -> Unit,
    onCreateClick: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        // The arguments are positional and follow TaskList's order (delete before task), not this
        // function's. Swapping them fails to compile, since the two callbacks take different
        // types.
        TaskList(tasks, onDeleteClick, onTaskClick)
        // This is emitted after the list, so the Box draws it on top at the bottom-right corner.
        // It stays visible when the list is empty.
        CustomFloatingActionButton(
            modifier = Modifier.align(Alignment.BottomEnd),
            containerColor = MaterialTheme.colors.secondary,
            icon = Icons.Default.Add,
            onClick = onCreateClick
        )
    }
}

@Composable
fun TaskListItem(
    taskUiModel: TaskUiModel,
    onTaskClick: (taskUiModel: TaskUiModel) -> Unit,
    onDeleteClick: (id: Long) -> Unit
) {
    // remember keeps the same interaction source across recompositions, so the ripple state on
    // this row persists.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = { onTaskClick(taskUiModel) }),
        verticalAlignment = Alignment.CenterVertically

    ) {
        // weight(1f) gives the title all the width left after the fixed 48dp delete button, so the
        // button stays at the end.
        Text13pxRoboto400(
            text = taskUiModel.title,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)
        )
        // This button handles its own tap, so deleting does not also fire the row's onTaskClick.
        IconButton(
            onClick = { onDeleteClick(taskUiModel.id) },
            modifier = Modifier.size(48.dp),
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_delete_icon),
                    contentDescription = "icon of task"
                )
            },

        )
    }
}
