/*
 * Renders a scrollable menu built from titled sections, where each entry becomes either a
 * clickable row or, for one specific action, a banner. Menu walks the sections and, for each one,
 * emits an optional title from MenuTitle, one composable per item, and a trailing spacer. Every
 * entry reports its MenuItem2 value back through the single onItemSelected callback, so the caller
 * decides what each selection does. MenuItem and MenuTitle are also usable on their own.
 */
package app.compose.singletons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.menu.MenuSections
import app.ui.dialog.BannerComponent
import menu.model.MenuItem2
import ui.tags.TagNew

@Composable
fun Menu(
    menuListItem: MenuSections,
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
    onItemSelected: (MenuItem2) -> Unit,
) {
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // The null check smart-casts the header, so it can be invoked directly; when it is given,
        // it becomes the first lazy item and scrolls with the list.
        if (header != null) {
            item { header.invoke() }
        }

        // Each section is destructured into its title and its item list; sections are emitted in
        // the order the collection yields them.
        menuListItem.sections.forEach { (menuSectionTitle, itemList) ->
            if (menuSectionTitle.isNotEmpty())
                // A section with an empty title gets no title row, but its items and trailing
                // spacer are still emitted.
                item {
                    MenuTitle(
                        menuTitle = menuSectionTitle,
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        )
                    )
                }
            // With no keys, items are identified by position only, so reordering or inserting
            // entries can make Compose reuse the state of whatever previously sat at that index.
            items(
                count = itemList.size,
                key = null,
                contentType = { null }
            ) {
                val currentItem = itemList[it]
                when (currentItem.item) {
                    // Only this action is drawn as a banner; any other MenuItem2 falls through to
                    // the plain row below.
                    MenuItem2.GO_TO_ACTION_PLAN_APPLICATION -> {
                        // Missing title or message text is passed as an empty string rather than
                        // skipping the banner.
                        BannerComponent(
                            title = currentItem.title ?: "",
                            message = currentItem.message ?: "",
                            icon = currentItem.icon,
                            actionIcon = currentItem.secondIcon,
                            backgroundColor = Color(0x1415B35A),
                            borderColor = Color(0xFFC1E8CC),
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp
                            )
                        ) {
                            onItemSelected(currentItem.item)
                        }
                    }
                    else -> {
                        MenuItem(
                            icon = currentItem.icon,
                            name = currentItem.name,
                            description = currentItem.description,
                            hasTagNew = currentItem.hasTagNew,
                            modifier = Modifier.padding(
                                horizontal = 16.dp,
                                vertical = currentItem.verticalPadding
                            )
                        ) {
                            onItemSelected(currentItem.item)
                        }
                    }
                }
            }
            // A spacer follows every section, including the last one, and sections whose item list
            // is empty.
            item { Spacer(modifier = Modifier.defaultSpacingComponent()) }
        }
    }
}

/**
 * Draws an optional icon, a name with an optional second line of description, and an optional tag,
 * all in one row; the whole row invokes action on click.
 */
@Composable
fun MenuItem(
    @DrawableRes icon: Int?,
    name: String,
    description: String? = null,
    hasTagNew: Boolean = false,
    modifier: Modifier = Modifier,
    action: () -> Unit
) {
    // The caller's modifier is applied before clickable, so any padding it carries lies outside
    // the touch area and ripple.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clickable { action() }
            .fillMaxWidth(),
    ) {
        // Without an icon the text column is not shifted left, so its 24dp start padding remains
        // and text does not line up with rows that have an icon.
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 4.dp
                    )
                    .size(24.dp),
            )
        }
        Column(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 8.dp,
                bottom = 8.dp
            )
        ) {
            Text(
                text = name,
                fontSize = 14.sp
            )
            if (description != null) {
                Text(
                    text = description,
                    color = Color(0x99000000),
                    fontSize = 12.sp,
                )
            }
        }
        // The tag is placed right after the text column, so its position depends on how wide the
        // text is.
        if (hasTagNew) {
            TagNew()
        }
    }

}

/**
 * Section heading spanning the full width.
 */
@Composable
fun MenuTitle(menuTitle: String, modifier: Modifier = Modifier) {
    // The letter spacing is relative to the font size, so at 14sp the value of 0.25em adds 3.5sp
    // between characters.
    Text(
        text = menuTitle, modifier = modifier.fillMaxWidth(), fontSize = 14.sp, style = TextStyle(
            color = Color(0x99000000),
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            letterSpacing = 0.25.em,
            lineHeight = 24.sp,
        )
    )
}
