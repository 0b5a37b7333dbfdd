/*
 * Builds the Compose dialog for picking a responsible user, with a search bar, an optional offline
 * warning, a scrollable list and clean/select buttons. ResponsibleSelectDialog only wraps
 * ResponsibleSelectDialogBody in a full-width Dialog. The body lays out the title,
 * DialogSearchBar, OfflineAlertBox, ResponsibleList and the bottom buttons, in that order. The
 * caller owns all state: typed text goes out through onFilterChange, and the list narrows only
 * when a ResponsibleUiList with the new filter comes back in. Row clicks and the clean button
 * report through onResponsibleSelected, and the highlighted row follows selectedResponsibleId.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiItem
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiList
import app.ui.components.Text12pxRoboto500
import app.ui.components.Text13pxRoboto400
import app.ui.components.Text14pxRoboto500
import app.ui.components.Text16pxRoboto500
import ui.searchbar.DialogSearchBar
import app.ui.theme.ColorPalette
import app.ui.theme.selectedBackground
import app.ui.theme.titleColor

/**
 * Two uppercased text actions pinned to opposite ends of a full-width row, with clean on the left
 * and select on the right in the menuSurface color.
 */
@Composable
fun BottomResponsibleSelectDialogButtons(
    onCleanClick: () -> Unit = {},
    onSelectClick: () -> Unit = {},
) {
    // A Spacer with 8dp padding on every side measures 16dp, which leaves a 16dp gap above the
    // buttons.
    Spacer(
        modifier = Modifier
            .padding(8.dp),
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text12pxRoboto500(
            text = stringResource(id = R.string.clean_filter).uppercase(),
            modifier = Modifier
                .clickable { onCleanClick() },
        )
        Text12pxRoboto500(
            text = stringResource(id = R.string.select).uppercase(),
            modifier = Modifier
                .clickable { onSelectClick() },
            color = ColorPalette.menuSurface,
        )
    }
}

@Preview
@Composable
fun BottomResponsibleSelectDialogButtonsPreview() {
    BottomResponsibleSelectDialogButtons()
}

/**
 * Warning banner with fixed light-orange background and orange icon; the icon has a null content
 * description, so accessibility services skip it and only the two texts are read.
 */
@Composable
fun OfflineAlertBox() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFF3E0), RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(top = 2.dp),
            tint = Color(0xFFFF9800),
        )
        // Horizontal 8dp padding on both sides gives a 16dp gap between the icon and the texts.
        Spacer(
            modifier = Modifier
                .padding(horizontal = 8.dp),
        )
        Column {
            Text14pxRoboto500(
                text = stringResource(id = R.string.no_internet_dialog_title),
                modifier = Modifier.padding(bottom = 4.dp),
                color = Color(0xFF424242),
            )

            Text14pxRoboto500(
                text = stringResource(id = R.string.no_internet_dialog_description),
                color = Color(0xFF757575),
            )
        }
    }
}

/**
 * Renders only usersList from the given ResponsibleUiList, filtered by its filter text;
 * departamentsList and userTypesList are not drawn here. The default selectedResponsibleId of -1L
 * highlights nothing unless an item has that id.
 */
@Composable
fun ResponsibleList(
    selectedResponsibleId: Long = -1L,
    responsibleUiList: ResponsibleUiList,
    onClick: (Long?, String) -> Unit = { _, _ -> },
) {
    // Height is capped at 400dp, so longer lists scroll inside the dialog instead of growing it.
    LazyColumn(
        modifier = Modifier
            .heightIn(max = 400.dp),
    ) {
        // The "users" header appears whenever usersList is non-empty, even if the filter then
        // matches no row, which leaves the header with nothing under it.
        if (responsibleUiList.usersList.isNotEmpty()) {
            item {
                Text14pxRoboto500(
                    text = stringResource(id = R.string.users),
                )
            }
            // Case-insensitive substring match, recomputed on each recomposition; an empty filter
            // keeps every user because every string contains "". Example: filter "doe" keeps "John
            // Doe" and "Jane Doe" but drops "Uncle Bob".
            val filteredList = responsibleUiList.usersList.filter {
                it.name.contains(responsibleUiList.filter, ignoreCase = true)
            }
            // Each item's own selected flag is replaced by an id comparison, so the highlight
            // follows selectedResponsibleId only. Every row sharing that id is highlighted, so
            // duplicate ids highlight together.
            items(filteredList) { item ->
                ResponsibleListItem(
                    responsibleUiItem = item.copy(selected = item.id == selectedResponsibleId),
                    onClick = { id, name ->
                        onClick(id, name)
                    },
                )
            }
        }

    }
}

/**
 * One clickable row showing a name; a click passes the item's id and name unchanged to onClick.
 */
@Composable
fun ResponsibleListItem(
    responsibleUiItem: ResponsibleUiItem,
    onClick: (Long?, String) -> Unit = { _, _ -> },
) {
    // 4dp padding on every side gives this spacer an 8dp height.
    Spacer(
        modifier = Modifier
            .padding(4.dp),
    )
    // Padding is applied before background and clickable, so both the highlight and the touch area
    // sit inside the 8dp horizontal and 4dp vertical inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .background(if (responsibleUiItem.selected) selectedBackground else Color.Transparent)
            .clickable {
                onClick(responsibleUiItem.id, responsibleUiItem.name)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text13pxRoboto400(
            text = responsibleUiItem.name,
        )
    }
}

@Preview
@Composable
fun ResponsibleListItemPreview() {
    ResponsibleListItem(
        responsibleUiItem =
            ResponsibleUiItem(
                id = 1L,
                name = "John Doe",
                selected = false,
            ),
    )
}

@Preview
@Composable
fun ResponsibleListItemSelectedPreview() {
    ResponsibleListItem(
        responsibleUiItem =
            ResponsibleUiItem(
                id = 1L,
                name = "John Doe",
                selected = true,
            ),
    )
}

@Preview
@Composable
fun ResponsibleListPreview() {
    ResponsibleList(
        responsibleUiList =
            responsibleUiListMock,
    )
}

/**
 * usePlatformDefaultWidth = false lets the body's card fill the window width, less its own 16dp
 * padding. The modifier argument reaches the inner Column of the body, not the card.
 */
@Composable
fun ResponsibleSelectDialog(
    responsibleUiList: ResponsibleUiList? = null,
    onDismissRequest: () -> Unit = { },
    onResponsibleSelected: (Long?, String) -> Unit = { _, _ -> },
    modifier: Modifier = Modifier,
    selectedResponsibleId: Long? = null,
    onFilterChange: (String) -> Unit = {},
) {
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        ResponsibleSelectDialogBody(
            responsibleUiList = responsibleUiList,
            selectedResponsibleId = selectedResponsibleId,
            modifier = modifier,
            onDismissRequest = onDismissRequest,
            onResponsibleSelected = onResponsibleSelected,
            onFilterChange = onFilterChange,
        )
    }
}

/**
 * Stateless apart from the remembered filter text; a null responsibleUiList shows the title,
 * search bar and buttons with no list and no offline banner.
 */
@Composable
fun ResponsibleSelectDialogBody(
    responsibleUiList: ResponsibleUiList? = null,
    selectedResponsibleId: Long? = null,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = { },
    onResponsibleSelected: (Long?, String) -> Unit = { _, _ -> },
    onFilterChange: (String) -> Unit = {},
    testTag: String = "ResponsibleSelectDialogBody",
) {
    // Read here because stringResource is composable and cannot be called inside the clean
    // button's click lambda.
    val selectString = stringResource(id = R.string.select)
    // Seeded once from the list's filter; an empty string is used when no list is given.
    var filterString by remember {
        mutableStateOf(responsibleUiList?.filter ?: "")
    }
    // On every recomposition a non-null list overwrites the remembered text with its filter, so
    // the caller's value always wins. With a null list the last remembered value stays.
    responsibleUiList?.filter?.let {
        filterString = it
    }
    Card(
        modifier =
            Modifier
                .testTag(testTag)
                .fillMaxWidth()
                .padding(16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text16pxRoboto500(
                text = stringResource(id = R.string.responsible),
                color = titleColor,
            )
            Spacer(
                modifier = Modifier
                    .padding(8.dp),
            )
            // Typing is only forwarded; the rows change when the caller recomposes with a list
            // carrying the new filter.
            DialogSearchBar(
                initialValue = filterString,
                onValueChange = {
                    onFilterChange(it)
                },
            )
            Spacer(
                modifier =
                    Modifier
                        .padding(4.dp),
            )
            // The banner shows only when a list is present and reports no internet.
            if(responsibleUiList != null && !responsibleUiList.hasInternet) {
                OfflineAlertBox()
                Spacer(
                    modifier =
                        Modifier
                            .padding(4.dp),
                )
            }

            // A null selectedResponsibleId becomes -1L, so no row is highlighted.
            responsibleUiList?.let {
                ResponsibleList(
                    selectedResponsibleId = selectedResponsibleId ?: -1L,
                    responsibleUiList = it,
                    onClick = onResponsibleSelected,
                )
            }
            Spacer(
                modifier = Modifier
                    .padding(8.dp),
            )
            // Clean reports a null id with the localized "select" text as the name, which the
            // caller can show as an empty choice. Select only dismisses, because row clicks
            // already reported the choice.
            BottomResponsibleSelectDialogButtons(
                onCleanClick = {
                    onResponsibleSelected(null, selectString)
                },
                onSelectClick = {
                    onDismissRequest()
                },
            )
        }
    }
}

@Preview
@Composable
fun ResponsibleSelectDialogBodyPreview() {
    ResponsibleSelectDialogBody(responsibleUiList = responsibleUiListMock)
}

@Preview
@Composable
fun ResponsibleSelectDialogPreview() {
    ResponsibleSelectDialog(
        responsibleUiList = responsibleUiListMock,
    )
}

/**
 * With filter "Doe" the mock keeps the six John and Jane rows and drops the three "Uncle Bob"
 * rows.
 */
@Preview
@Composable
fun ResponsibleSelect_Filtered_DialogPreview() {
    ResponsibleSelectDialog(
        responsibleUiList = responsibleUiListMock.copy(filter = "Doe"),
    )
}

/**
 * Id 4 belongs to "Jane Doe", so all three Jane rows in the mock are highlighted.
 */
@Preview
@Composable
fun ResponsibleSelect_Selected_DialogPreview() {
    ResponsibleSelectDialog(
        responsibleUiList = responsibleUiListMock,
        selectedResponsibleId = 4L,
    )
}

/**
 * usersList repeats the same three people three times with matching ids, giving nine rows. The
 * department and user-type entries are not drawn by ResponsibleList.
 */
val responsibleUiListMock =
    ResponsibleUiList(
        filter = "",
        usersList =
            run {
                val johnDoe = ResponsibleUiItem(id = 3L, name = "John Doe", selected = false)
                val janeDoe = ResponsibleUiItem(id = 4L, name = "Jane Doe", selected = false)
                val unclebob = ResponsibleUiItem(id = 5L, name = "Uncle Bob", selected = false)
                listOf(
                    johnDoe,
                    janeDoe,
                    unclebob,
                    ResponsibleUiItem(
                        id = johnDoe.id,
                        name = "John Doe",
                        selected = false,
                    ),
                    ResponsibleUiItem(
                        id = janeDoe.id,
                        name = "Jane Doe",
                        selected = false,
                    ),
                    ResponsibleUiItem(
                        id = unclebob.id,
                        name = "Uncle Bob",
                        selected = false,
                    ),
                    ResponsibleUiItem(
                        id = johnDoe.id,
                        name = "John Doe",
                        selected = false,
                    ),
                    ResponsibleUiItem(
                        id = janeDoe.id,
                        name = "Jane Doe",
                        selected = false,
                    ),
                    ResponsibleUiItem(
                        id = unclebob.id,
                        name = "Uncle Bob",
                        selected = false,
                    ),
                )
            },
        departamentsList =
            listOf(
                ResponsibleUiItem(
                    id = 6L,
                    name = "RH",
                    selected = false,
                ),
                ResponsibleUiItem(
                    id = 7L,
                    name = "Financeiro",
                    selected = false,
                ),
            ),
        userTypesList = listOf(
            ResponsibleUiItem(
                id = 1L,
                name = "Consultor",
                selected = false,
            ),
            ResponsibleUiItem(
                id = 2L,
                name = "Administrador",
                selected = false,
            ),
        )
    )
