/*
 * Renders a picker for a responsible party drawn from three groups, with a filter field and
 * clean/select buttons. The caller owns all state. It passes a ResponsibleUiList whose filter
 * drives both the text field and the entry filtering, gets each keystroke through onFilterChange,
 * and gets picks through onResponsibleSelected. ResponsibleSelectDialog wraps
 * ResponsibleSelectDialogBody in a Dialog. The body stacks the title, the field, ResponsibleList
 * and BottomResponsibleSelectDialogButtons, and ResponsibleList draws each entry with
 * ResponsibleListItem. Highlighting follows selectedResponsibleId compared by id, not each item's
 * stored flag.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import br.com.rz2.checklistfacil.actions.R
import br.com.rz2.checklistfacil.actions.domain.models.ResponsibleUiItem
import br.com.rz2.checklistfacil.actions.domain.models.ResponsibleUiList
import java.util.Locale

/**
 * Preview data. Ids 1 to 7 are distinct across all three groups. This matters because
 * ResponsibleList highlights every entry whose id equals the selected id, in any group.
 */
val responsibleUiListMock = ResponsibleUiList(
    filter = "",
    userTypesList = listOf(
        ResponsibleUiItem(1, "Consultor", false),
        ResponsibleUiItem(2, "Administrador", false),

        ),
    usersList = listOf(
        ResponsibleUiItem(3, "John Doe", false),
        ResponsibleUiItem(4, "Jane Doe", false),
        ResponsibleUiItem(5, "Uncle Bob", false)
    ),
    departamentsList = listOf(
        ResponsibleUiItem(6, "RH", false),
        ResponsibleUiItem(7, "Financeiro", false)
    )
)

//region ResponsibleSelectDialog
@Composable
fun ResponsibleSelectDialog(
    list: ResponsibleUiList? = null,
    onDismissRequest:() -> Unit = {},
    onResponsibleSelected: (id:Long?, name:String) -> Unit = { _, _ ->},
    modifier: Modifier = Modifier,
    selectedResponsibleId: Long? = null,
    onFilterChange: (filter:String) -> Unit = { _ -> },
) {

    // One onDismissRequest serves both taps outside the dialog and the select button inside the
    // body, so both close it the same way.
    Dialog(onDismissRequest = onDismissRequest) {
        ResponsibleSelectDialogBody(
            list = list,
            selectedResponsibleId = selectedResponsibleId,
            modifier = modifier,
            onDismissRequest = onDismissRequest,
            onResponsibleSelected = onResponsibleSelected,
            onFilterChange = onFilterChange
        )

    }
}

@Composable
fun ResponsibleSelectDialogBody(
    list: ResponsibleUiList? = null,
    selectedResponsibleId: Long? = null,
    modifier: Modifier = Modifier,
    onDismissRequest:() -> Unit = {},
    onResponsibleSelected: (id:Long?, name:String) -> Unit = { _, _ ->},
    onFilterChange: (filter:String) -> Unit = { _, ->},
    testTag: String = "ResponsibleSelectDialogBody"
) {

    val selectString = stringResource(R.string.label_select_selection)
    // This is seeded from list.filter on first composition. The next block then overwrites it on
    // every recomposition where list.filter is non-null, so the field shows what the caller passes
    // back rather than what was typed locally.
    var filterString by remember { mutableStateOf(list?.filter?:"") }
    list?.filter?.let {
        filterString = it
    }

    Card(
        modifier = Modifier
            .testTag(testTag)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
    ) {
        // The caller's modifier goes on this inner Column, not on the Card. It therefore applies
        // inside the card's white background and 16dp padding.
        Column (
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(R.string.label_responsible))
            Spacer(modifier = Modifier.padding(8.dp))
            // Typing only reaches onFilterChange. The shown value changes once the caller
            // recomposes with a new list.filter, which also narrows the entries below.
            OutlinedTextField(
                value = filterString,
                onValueChange = onFilterChange
            )
            Spacer(modifier = Modifier.padding(4.dp))
            // With a null list, the title, field and buttons still show, but no entries appear.
            list?.let {
                ResponsibleList(
                    selectedResponsibleId = selectedResponsibleId?: -1,
                    responsibleUiList = list,
                    onClick = onResponsibleSelected
                )
            }
            Spacer(modifier = Modifier.padding(8.dp))
            // Clean reports id -1 with the localized select label as the name, so the caller gets
            // the same callback as a pick but with a no-selection id. Select only dismisses and
            // reports nothing.
            BottomResponsibleSelectDialogButtons (
                onCleanClick = { onResponsibleSelected.invoke(-1L, selectString) },
                onSelectClick = onDismissRequest
            )
        }
    }
}

@Composable
fun BottomResponsibleSelectDialogButtons(
    onCleanClick: () -> Unit = {},
    onSelectClick: () -> Unit = {}
) {
    Spacer(modifier = Modifier.padding(8.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        // Both labels are uppercased with Locale.ROOT, so the result does not depend on the device
        // locale's case rules. The two texts sit side by side at the row's end with no spacing
        // between them.
        Text(
            stringResource(R.string.label_clean_selection).uppercase(Locale.ROOT),
            modifier = Modifier
                .clickable(onClick = onCleanClick)
        )
        Text(
            stringResource(R.string.label_select_selection).uppercase(Locale.ROOT),
            modifier = Modifier
                .clickable(onClick = onSelectClick)
        )
    }
}

@Composable
@Preview(showBackground = true)
fun BottomResponsibleSelectDialogButtonsPreview() {
    BottomResponsibleSelectDialogButtons()
}

@Composable
fun ResponsibleList(
    selectedResponsibleId: Long = -1,
    responsibleUiList: ResponsibleUiList,
    onClick: (id:Long?, name:String) -> Unit = { _, _ ->},
) {
    // Each entry is copied with selected recomputed as id == selectedResponsibleId, overriding
    // whatever flag the caller set. The default of -1 matches no entry unless one has id -1.
    LazyColumn {
        // A header appears whenever its source list is non-empty, even if the filter leaves
        // nothing under it. With filter "Doe" on the mock, John Doe and Jane Doe show under
        // Usuários, and the Funções and Departamentos headers show with no entries.
        if (responsibleUiList.userTypesList.isNotEmpty()) {
            item { Text("Funções", fontWeight = FontWeight.Bold) }
            // contains is case-sensitive, and an empty filter matches every name, so "doe" would
            // match nothing in the mock.
            items(responsibleUiList.userTypesList
                .filter { it.name.contains(responsibleUiList.filter) }
            ) { item ->
                ResponsibleListItem(item.copy(selected = item.id == selectedResponsibleId), onClick)
            }
        }

        if (responsibleUiList.usersList.isNotEmpty()) {
            item { Text("Usuários", fontWeight = FontWeight.Bold) }
            items(responsibleUiList.usersList
                .filter { it.name.contains(responsibleUiList.filter) }
            ) { item ->
                ResponsibleListItem(item.copy(selected = item.id == selectedResponsibleId), onClick)
            }
        }

        // Departments follow the same header-then-filtered-items rule. Because ids are matched
        // across sections, an id shared by two groups would highlight in both.
        if (responsibleUiList.departamentsList.isNotEmpty()) {
            item { Text("Departamentos", fontWeight = FontWeight.Bold) }
            items(responsibleUiList.departamentsList
                .filter { it.name.contains(responsibleUiList.filter) }
            ) { item ->
                ResponsibleListItem(item.copy(selected = item.id == selectedResponsibleId), onClick)
            }
        }
    }
}

@Composable
fun ResponsibleListItem (
    responsibleUiItem: ResponsibleUiItem,
    onClick: (id:Long?, name:String) -> Unit = { _, _ ->},
) {
    Spacer(modifier = Modifier.padding(4.dp))
    // Padding comes before background and clickable, so both the highlight and the touch area
    // cover only the area inside the 8dp by 4dp padding. A click reports the item's id and name,
    // which ResponsibleSelectDialogBody passes straight to onResponsibleSelected.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .background(
                if (responsibleUiItem.selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent
            )
            .clickable { onClick.invoke(responsibleUiItem.id, responsibleUiItem.name) }
    ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = responsibleUiItem.name)
    }
}

@Composable
@Preview(showBackground = true)
fun ResponsibleListItemPreview() {
    ResponsibleListItem(ResponsibleUiItem(1, "John Doe", false))
}

@Composable
@Preview(showBackground = true)
fun ResponsibleListItemSelectedPreview() {
    // The true flag shows directly here because ResponsibleListItem reads it as given. Only
    // ResponsibleList recomputes it.
    ResponsibleListItem(ResponsibleUiItem(1, "John Doe", true))
}

@Composable
@Preview(showBackground = true)
fun ResponsibleListPreview() {
    ResponsibleList(responsibleUiList = responsibleUiListMock)
}

@Composable
@Preview(showBackground = true)
fun ResponsibleSelectDialogBodyPreview() {
    // The body is previewed without the Dialog window, so the card draws directly on the preview
    // background.
    ResponsibleSelectDialogBody(responsibleUiListMock)
}

//region [PREVIEWS] ResponsibleSelectDialog
@Composable
@Preview(showBackground = true)
fun ResponsibleSelectDialogPreview() {
    ResponsibleSelectDialog(responsibleUiListMock)
}

@Composable
@Preview(showBackground = true)
fun ResponsibleSelect_Filtered_DialogPreview() {
    // The filter leaves only the two Doe users, while the Funções and Departamentos headers still
    // show.
    ResponsibleSelectDialog(responsibleUiListMock.copy(filter = "Doe"))
}


@Composable
@Preview(showBackground = true)
fun ResponsibleSelect_Selected_DialogPreview() {
    // Id 2 highlights Administrador under Funções.
    ResponsibleSelectDialog(responsibleUiListMock, selectedResponsibleId = 2)
}
//endregion
//endregion
