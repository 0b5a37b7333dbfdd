/*
 * Shows a modal dialog where the user picks one of four numeric priorities, from 4 for urgent down
 * to 1 for low. The caller's selectedPriority is passed down to the body, which compares it with
 * each row's fixed number to decide which row is highlighted. Tapping a row reports that number
 * through onPrioritySelected. The cancel text calls onDismiss. A choice doesn't close the dialog
 * by itself, so the caller must hide it.
 */
package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.components.Text12pxRoboto500
import app.ui.components.Text13pxRoboto400
import app.ui.components.Text16pxRoboto500
import br.com.rz2.checklistfacil.R
import app.ui.theme.ColorPalette
import java.util.Locale

/**
 * All four arguments pass to the body unchanged. A null selectedPriority, or any value outside 1
 * to 4, leaves every row unhighlighted.
 */
@Composable
public fun PrioritySelectDialog(
    onDismiss: () -> Unit = {},
    onPrioritySelected: Function1<Int?, Unit> = {},
    modifier: Modifier = Modifier,
    selectedPriority: Int? = null
) {
  // A back press or a tap outside the dialog goes to the same onDismiss that the cancel text
  // calls.
  Dialog(onDismissRequest = { onDismiss() }) {
      PrioritySelectDialogBody(
          selectedPriority = selectedPriority,
          modifier = modifier,
          onDismiss = onDismiss,
          onPrioritySelected = onPrioritySelected
      )
  }
}

/**
 * The body can also be shown without the Dialog window, and testTag marks its card for UI tests.
 */
@Composable
public fun PrioritySelectDialogBody(
    selectedPriority: Int? = null,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onPrioritySelected: Function1<Int?, Unit> = {},
    testTag: String = "PrioritySelectDialogBody"
) {
  // The caller's modifier is applied to the inner Column, not to this Card, so it can't change the
  // card's 16dp padding, full width or white background.
  Card(
      modifier = Modifier
          .testTag(testTag)
          .fillMaxWidth()
          .wrapContentHeight()
          .padding(16.dp),
      shape = RoundedCornerShape(8.dp),
      colors = CardDefaults.cardColors(containerColor = Color.White)
  ) {
      Column(
          modifier = modifier
              .fillMaxWidth()
              .wrapContentHeight(),
          horizontalAlignment = Alignment.CenterHorizontally
      ) {
          Text16pxRoboto500(
              text = stringResource(R.string.priority_title),
              modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
              color = ColorPalette.chipSelected
          )
          // Priority values: 4 = urgent, 3 = high, 2 = normal, 1 = low
          UrgentPriorityListItem(
              onClick = {
                  onPrioritySelected(Integer.valueOf(4))
              },
              selected = selectedPriority == 4
          )
          // For example, with selectedPriority = 3 only this row gets selected = true and the
          // shaded background, while the other three stay transparent.
          HighPriorityListItem(
              onClick = {
                  onPrioritySelected(Integer.valueOf(3))
              },
              selected = selectedPriority == 3
          )
          NormalPriorityListItem(
              onClick = {
                  onPrioritySelected(Integer.valueOf(2))
              },
              selected = selectedPriority == 2
          )
          LowPriorityListItem(
              onClick = {
                  onPrioritySelected(Integer.valueOf(1))
              },
              selected = selectedPriority == 1
          )
          // Only the cancel text in this row responds to clicks, and it calls onDismiss.
          BottomPrioritySelectDialogButtons(
              onPrimaryClick = {
                  onPrioritySelected(null)
              },
              onSecondaryClick = { onDismiss() }
          )
      }
  }
}

/**
 * icon and label are resource ids, resolved with painterResource and stringResource. color tints
 * only the 16dp icon, and selected swaps the transparent background for ColorPalette.shadowLight.
 */
@Composable
public fun PriorityListItem(
    icon: Int,
    label: Int,
    color: Color,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
  // The background comes after the vertical padding in the chain, so the highlight covers only the
  // inner area and leaves a 10dp uncoloured band above and below each row.
  Box(modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 10.dp)
      .background(if (selected) ColorPalette.shadowLight else Color.Transparent)
      .clickable { onClick() }) {
      Row(modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp, vertical = 10.dp)
          .clickable { onClick() }, verticalAlignment =
          Alignment.CenterVertically) {
          Icon(painter = painterResource(icon), contentDescription =
              "icon urgent priority", modifier = Modifier.size(16.dp), tint = color)
          // An empty Spacer padded 8dp on every side is 16dp wide, and that is the gap between the
          // icon and the label.
          androidx.compose.foundation.layout.Spacer(modifier = Modifier.padding(8.dp))
          Text13pxRoboto400(text = stringResource(label))
      }
  }
}

/**
 * This row fixes the urgent drawable, label and tint, and the body pairs it with the value 4.
 */
@Composable
public fun UrgentPriorityListItem(
    onClick: () -> Unit = {},
    selected: Boolean = false
) {
  PriorityListItem(R.drawable.ic_baseline_priority_urgent, R.string.label_urgent_priority,
      ColorPalette.menuBackground, selected, { onClick() })
}

/**
 * The high row; the body pairs it with the value 3.
 */
@Composable
public fun HighPriorityListItem(onClick: () -> Unit = {},
    selected: Boolean = false) {
  PriorityListItem(R.drawable.ic_baseline_priority_high, R.string.label_high_priority, ColorPalette.menuDivider,
      selected, { onClick() })
}

/**
 * The normal row, which uses the medium drawable; the body pairs it with the value 2.
 */
@Composable
public fun NormalPriorityListItem(onClick: () -> Unit = {},
    selected: Boolean = false) {
  PriorityListItem(R.drawable.ic_baseline_priority_medium, R.string.label_normal_priority, ColorPalette.menuHover,
      selected, { onClick() })
}

/**
 * The low row; the body pairs it with the value 1.
 */
@Composable
public fun LowPriorityListItem(onClick: () -> Unit = {},
    selected: Boolean = false) {
  PriorityListItem(R.drawable.ic_baseline_priority_low, R.string.label_low_priority, ColorPalette.menuText,
      selected, { onClick() })
}

@Composable
public fun BottomPrioritySelectDialogButtons(onPrimaryClick: () -> Unit =
    {}, onSecondaryClick: () -> Unit =
    {}) {
  Row(modifier = Modifier
      .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
      .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
      // The weighted Spacer takes all the free width and pushes the cancel text to the right edge,
      // so SpaceBetween has no space left to spread.
      androidx.compose.foundation.layout.Spacer(modifier = Modifier.weight(1f))
      // Uppercasing with Locale.ROOT makes the label the same on every device, whatever its
      // language settings for case mapping.
      Text12pxRoboto500(text = stringResource(R.string.cancel).uppercase(Locale.ROOT),
          modifier = Modifier
              .padding(vertical = 12.dp)
              .clickable { onSecondaryClick() }, color = ColorPalette.menuSurface)
  }
}
