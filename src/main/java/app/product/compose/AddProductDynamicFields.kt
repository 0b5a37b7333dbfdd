/*
 * Renders one input row for a catalog product field, choosing the widget by the field's type: free
 * text, digits only, decimal text, a date picker, a single-choice list dialog, or an image slot.
 * DynamicField holds no field value of its own. It shows the value passed in and reports each edit
 * through onValueChange, so the caller keeps the state and recomposes with the new value. Dates
 * are stored as yyyy-MM-dd strings and list choices as the option's Int id, while an image is
 * shown from imageUrl and only its camera and preview callbacks are used. LabeledTextField and
 * ReadonlyPickerField draw the shared bordered row with its label, and a non-null supportingText
 * turns the row into its red error state.
 */
package app.product.compose

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.product.data.model.CatalogFieldOptionRequest
import br.com.rz2.checklistfacil.product.data.model.CatalogFieldRequest
import br.com.rz2.checklistfacil.product.data.model.CatalogFieldRequest.FieldType
import coil.compose.AsyncImage
import app.ui.theme.TextStyles
import location3.DateFormats
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shared height of a single input row, reused by the text and picker fields, the image add button
 * and the clear row of the list dialog, so these rows line up at 36dp.
 */
private val rowHeight = 36.dp

/**
 * Picks the widget from the field type and passes the current value through. The parent must feed
 * the value from onValueChange back in, because no branch stores what the user typed. The colour
 * argument tints the icons, buttons and radio buttons.
 */
@Composable
fun DynamicField(
    field: CatalogFieldRequest,
    value: Any?,
    supportingText: String?,
    imageUrl: String?,
    onValueChange: (Any?) -> Unit,
    color: Color,
    onOpenCamera: () -> Unit,
    onOpenGallery: () -> Unit,
    onOpenPreview: (String) -> Unit
) {
    // Captured during composition because showDatePicker runs later from a click handler and needs
    // a Context to build its platform dialog.
    val context = LocalContext.current
    // A type that fromValue does not know becomes TEXT.
    val fieldType = FieldType.fromValue(field.type)

    // Types other than the five handled here fall into the else branch and render nothing.
    when (fieldType) {
        FieldType.TEXT -> {
            LabeledTextField(
                label = field.name,
                required = field.required,
                value = (value?.toString().orEmpty()),
                onValueChange = { onValueChange(it) },
                placeholder = stringResource(2132019035),
                supportingText = supportingText,
                color = color,
            )
        }

        FieldType.INTEGER -> {
            // An edit is forwarded only when every character is a digit, so typing "12a" leaves
            // the value at "12". An empty string also passes, because all() is true on an empty
            // string, so the field can still be cleared.
            LabeledTextField(
                label = field.name,
                required = field.required,
                value = (value?.toString().orEmpty()),
                onValueChange = { text ->
                    if (text.all { it.isDigit() }) onValueChange(text)
                },
                placeholder = stringResource(2132019033),
                supportingText = supportingText,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                color = color,
            )
        }

        FieldType.DECIMAL -> {
            // The regex allows digits with at most one separator, either comma or period. "3,50"
            // and ".5" pass, but "1.2.3" and "1,2.3" are dropped. The text is passed on as typed,
            // separator included, with no conversion to a number.
            LabeledTextField(
                label = field.name,
                required = field.required,
                value = (value?.toString().orEmpty()),
                onValueChange = { text ->
                    if (text.isEmpty() || text.matches(Regex("^\\d*[,.]?\\d*$"))) onValueChange(text)
                },
                placeholder = stringResource(2132019032),
                supportingText = supportingText,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                color = color,
            )
        }

        FieldType.DATE -> {
            // The raw value is the stored yyyy-MM-dd string. It drives both the picker's starting
            // date and which trailing icon is shown.
            val strValue = (value?.toString().orEmpty())
            // Keyed on the raw string, so the display text is parsed and reformatted only when the
            // stored value changes and not on every recomposition.
            val formatted = remember(strValue) {
                if (strValue.isNotEmpty()) {
                    try {
                        val serverFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val dateValue = serverFormat.parse(strValue)
                        if (dateValue != null) {
                            // Converts the stored value into the display pattern that
                            // DateFormats.datePattern() returns, formatted in the device locale.
                            SimpleDateFormat(DateFormats.datePattern(), Locale.getDefault()).format(dateValue)
                        } else {
                            ""
                        }
                    } catch (_: Exception) {
                        // A value that does not parse as yyyy-MM-dd is shown as it is, not
                        // blanked, so the user still sees what is stored.
                        strValue
                    }
                } else {
                    ""
                }
            }

            // Read-only together with an onClick means LabeledTextField draws plain text here, so
            // the empty onValueChange is never reached. Every edit comes from the picker or the
            // clear icon.
            LabeledTextField(
                label = field.name,
                required = field.required,
                value = formatted,
                onValueChange = {},
                placeholder = stringResource(R.string.set_date),
                supportingText = supportingText,
                readOnly = true,
                trailingContent = if (strValue.isNotEmpty()) {
                    {
                        // When a date is set, the trailing icon clears it by reporting null
                        // instead of opening the picker. A tap on the rest of the row still opens
                        // the picker.
                        IconButton(onClick = { onValueChange(null) }) {
                            Icon(Icons.Default.Clear, contentDescription = null)
                        }
                    }
                } else {
                    {
                        IconButton(onClick = { showDatePicker(strValue, context, onValueChange, color) }) {
                            Icon(Icons.Default.DateRange, contentDescription = null, tint = color)
                        }
                    }
                },
                onClick = { showDatePicker(strValue, context, onValueChange, color) },
                color = color,
            )
        }

        FieldType.LIST -> {
            // Dialog visibility is local to this field, so each list field opens and closes its
            // own dialog without involving the caller.
            var isDialogVisible by remember { mutableStateOf(false) }
            // The search text is held here, outside the dialog, so it survives the dialog closing
            // and shows again when the dialog reopens.
            var searchQuery by remember { mutableStateOf("") }
            // A match needs the value to be an Int equal to an option id. Any other value type, or
            // an id missing from the options, leaves the row showing its placeholder.
            val selectedOption = field.options.firstOrNull { option -> value is Int && option.id == value }
            ReadonlyPickerField(
                label = field.name,
                required = field.required,
                value = selectedOption?.value.orEmpty(),
                supportingText = supportingText,
                onClick = { isDialogVisible = true },
            )
            if (isDialogVisible) {
                // Picking an option reports its id but leaves the dialog open. Clearing reports
                // null and closes the dialog, and only Close or a dismiss outside hides it without
                // a change.
                ProductListSelectDialog(
                    title = field.name,
                    options = field.options,
                    selectedId = value as? Int,
                    searchQuery = searchQuery,
                    onSearchQueryChange = { searchQuery = it },
                    onOptionSelected = { onValueChange(it) },
                    onClearSelection = {
                        onValueChange(null)
                        isDialogVisible = false
                    },
                    onDismiss = { isDialogVisible = false },
                    color = color,
                )
            }
        }

        FieldType.IMAGE -> {
            // Builds the same label as the text rows: the name, then a red asterisk after a space
            // when the field is required.
            val label = buildAnnotatedString {
                append(field.name)
                if (field.required) {
                    append(" ")
                    withStyle(SpanStyle(color = Color.Red)) { append("*") }
                }
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = label,
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = TextStyles.linkStyle
                )
                // With a URL, the image fills a 200dp card and a tap passes that same URL to the
                // preview callback. Without one, an add button opens the camera.
                if (imageUrl != null) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .padding(bottom = 8.dp)
                            .clickable { onOpenPreview(imageUrl) },
                        shape = RoundedCornerShape(8.dp),
                    ) {
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                } else {
                    OutlinedButton(
                        onClick = onOpenCamera,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(rowHeight),
                        shape = RoundedCornerShape(6.dp),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = color),
                        border = BorderStroke(1.dp, Color(0xFFBDBDBD)),
                    ) {
                        Icon(Icons.Default.Add, contentDescription = null)
                    }
                }
                // The error text appears below the image or the button. Unlike LabeledTextField,
                // the label keeps its black colour here.
                if (supportingText != null) {
                    Text(
                        text = supportingText,
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color.Red,
                        fontSize = 12.sp
                    )
                }
            }
        }

        else -> Unit
    }
}

/**
 * Opens the platform date dialog seeded with the current value. On confirm it reports the chosen
 * day as a yyyy-MM-dd string through onValueChange.
 */
private fun showDatePicker(value: String, context: Context, onValueChange: (Any?) -> Unit, color: Color) {
    // Starts at the current date and time. The seeded date replaces it only when the value parses.
    val calendar = Calendar.getInstance()
    // An empty or unparseable value is ignored, and any exception is swallowed, so the dialog
    // opens on today.
    if (value.isNotEmpty()) {
        try {
            val serverFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = serverFormat.parse(value)
            if (date != null) {
                calendar.time = date
            }
        } catch (_: Exception) {
        }
    }

    // The themed wrapper styles the dialog. Calendar and DatePickerDialog both count months from
    // zero, so the month is passed through and read back unchanged.
    val datePickerDialog = DatePickerDialog(
        ContextThemeWrapper(context, R.style.DialogThemeDatePicker),
        { _, year, month, day ->
            calendar.set(year, month, day)
            // Locale.US keeps the stored string in ASCII digits and the fixed yyyy-MM-dd shape,
            // whatever the device locale. This matches the format the DATE branch parses back.
            val serverFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            onValueChange(serverFormat.format(calendar.time))
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    )

    // The dialog's buttons and header exist only once it is shown, so the recolouring runs in the
    // show listener and not right after construction.
    datePickerDialog.setOnShowListener {
        val primaryColor = color.toArgb()
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(primaryColor)
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(primaryColor)
        // Looks up the header view by name in the android package. getIdentifier returns 0 when no
        // such id exists, and the check below skips the header tint in that case.
        val headerId = context.resources.getIdentifier("date_picker_header", "id", "android")
        if (headerId != 0) {
            val supertitle = datePickerDialog.findViewById<View?>(headerId)
            supertitle?.setBackgroundColor(primaryColor)
        }
    }

    // show() returns at once. The chosen date arrives later through the listener above, not as a
    // return value.
    datePickerDialog.show()
}

/**
 * Draws a label over a 36dp bordered row that holds the text, then an optional error line. A
 * non-null supportingText turns both the border and the label red. bottomContent is shown only
 * while there is no error, so the error line takes its place.
 */
@Composable
fun LabeledTextField(
    label: String,
    required: Boolean,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    supportingText: String? = null,
    readOnly: Boolean = false,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
    color: Color,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // The border and label colours are chosen only by whether supportingText is null. An empty
    // error string still counts as an error.
    val borderColor = if (supportingText != null) Color.Red else Color(0xFFBDBDBD)
    val annotatedLabel = buildAnnotatedString {
        append(label)
        if (required) {
            append(" ")
            withStyle(SpanStyle(color = Color.Red)) { append("*") }
        }
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = annotatedLabel,
            modifier = Modifier.padding(bottom = 4.dp),
            color = if (supportingText != null) Color.Red else Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = TextStyles.linkStyle
        )
        // The clickable modifier is added only when onClick is given, so plain text fields do not
        // take taps on the row away from their input.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(rowHeight)
                .let { modifier ->
                    if (onClick != null) modifier.clickable(onClick = onClick) else modifier
                },
            shape = RoundedCornerShape(6.dp),
            color = Color.White,
            border = BorderStroke(1.dp, borderColor),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight gives the text area all the width left over after the trailing
                // content.
                Box(modifier = Modifier.weight(1f)) {
                    // The placeholder is drawn only while the value is empty. It shares this Box
                    // with the text below, so both sit at the same spot.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            modifier = Modifier.padding(vertical = 4.dp),
                            color = Color.Gray,
                            fontSize = 14.sp,
                            fontFamily = TextStyles.inputStyle.fontFamily
                        )
                    }
                    val inputStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontFamily = TextStyles.inputStyle.fontFamily
                    )
                    // Read-only fields with a click handler show plain text instead of an editable field
                    if (readOnly && onClick != null) {
                        Text(
                            text = value,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp),
                            style = inputStyle
                        )
                    } else {
                        BasicTextField(
                            value = value,
                            onValueChange = onValueChange,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp),
                            readOnly = readOnly,
                            textStyle = inputStyle,
                            keyboardOptions = keyboardOptions,
                            singleLine = true,
                        )
                    }
                }
                // Drawn after the weighted box, so the trailing icon sits at the right edge of the
                // row.
                trailingContent?.invoke()
            }
        }
        // bottomContent gets a 2dp gap above it and is skipped while an error is shown.
        if (supportingText == null) {
            bottomContent?.let {
                Spacer(modifier = Modifier.height(2.dp))
                it()
            }
        }
        if (supportingText != null) {
            Text(
                text = supportingText,
                modifier = Modifier.padding(top = 4.dp),
                color = Color.Red,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * The non-editable row that opens the list dialog. It uses the same label, border and error rules
 * as LabeledTextField, adds a drop-down arrow, and has a row that is always clickable.
 */
@Composable
private fun ReadonlyPickerField(
    label: String,
    required: Boolean,
    value: String,
    supportingText: String?,
    onClick: () -> Unit,
) {
    val borderColor = if (supportingText != null) Color.Red else Color(0xFFBDBDBD)
    val annotatedLabel = buildAnnotatedString {
        append(label)
        if (required) {
            append(" ")
            withStyle(SpanStyle(color = Color.Red)) { append("*") }
        }
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = annotatedLabel,
            modifier = Modifier.padding(bottom = 4.dp),
            color = if (supportingText != null) Color.Red else Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = TextStyles.linkStyle
        )
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(rowHeight)
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(6.dp),
            color = Color.White,
            border = BorderStroke(1.dp, borderColor),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    // An empty value shows the select prompt in gray. A long option name is cut to
                    // one line with an ellipsis so the fixed-height row does not grow.
                    Text(
                        text = value.ifEmpty { stringResource(R.string.dropdown_select) },
                        modifier = Modifier.fillMaxWidth(),
                        color = if (value.isEmpty()) Color.Gray else Color.Black,
                        fontSize = 14.sp,
                        fontFamily = TextStyles.inputStyle.fontFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    tint = Color.Gray
                )
            }
        }
        if (supportingText != null) {
            Text(
                text = supportingText,
                modifier = Modifier.padding(top = 4.dp),
                color = Color.Red,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Shows a single-choice list in a dialog with a search box, a clear row and a Close button.
 * Selection state and the query belong to the caller, and this dialog only reports events. The
 * highlighted row comes from selectedId.
 */
@Composable
fun ProductListSelectDialog(
    title: String,
    options: List<CatalogFieldOptionRequest>,
    selectedId: Int?,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onOptionSelected: (Int) -> Unit,
    onClearSelection: () -> Unit,
    onDismiss: () -> Unit,
    color: Color
) {
    // Recomputed only when the options or the query change. An empty query shows every option, and
    // any other query keeps only values that start with it, ignoring case.
    val filteredOptions = remember(options, searchQuery) {
        if (searchQuery.isEmpty()) {
            options
        } else {
            // This is a prefix match, not a substring match. "ca" keeps "Cable" but drops "Blue
            // car".
            options.filter { it.value.startsWith(searchQuery, ignoreCase = true) }
        }
    }

    // Turning off the platform default width lets the card span the screen, minus its own 24dp
    // side padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            shape = RoundedCornerShape(2.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = stringResource(R.string.dropdown_select),
                    fontSize = 14.sp,
                )

                // The hint text below is placed in the same Box as the search field, so it is
                // drawn over the field's top-left corner whatever the query holds.
                Box(modifier = Modifier.padding(top = 10.dp)) {
                    OutlinedTextField(
                        value = searchQuery,
                        onValueChange = onSearchQueryChange,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(6.dp),
                        colors = TextFieldDefaults.colors(
                            focusedIndicatorColor = Color(0xFFCFD0DD),
                            unfocusedIndicatorColor = Color(0xFFCFD0DD),
                            focusedContainerColor = Color.White,
                            unfocusedContainerColor = Color.White,
                        )
                    )
                    Text(
                        text = stringResource(R.string.search_by_name),
                        modifier = Modifier.padding(4.dp),
                        color = Color(0xFFA5ACBE),
                        fontSize = 13.sp,
                    )
                }

                // The weight lets the list take the height left over, which keeps the Close row
                // below it within the dialog.
                Box(modifier = Modifier.weight(1f).padding(top = 10.dp)) {
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // The clear row is always the first item and is not filtered by the query.
                        // Its radio button is on when no id is selected.
                        item {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(rowHeight)
                                    .padding(8.dp)
                                    .clickable { onClearSelection() },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(
                                    selected = selectedId == null,
                                    onClick = { onClearSelection() },
                                    colors = RadioButtonDefaults.colors(selectedColor = color)
                                )
                                Text(
                                    text = stringResource(R.string.dialog_clear),
                                    modifier = Modifier.padding(start = 12.dp),
                                    color = Color.Gray
                                )
                            }
                        }
                        // Each option row reports its id on a tap anywhere in the row or on the
                        // radio button. Only the row whose id equals selectedId is shown as
                        // selected.
                        items(filteredOptions) { option ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp)
                                    .clickable { onOptionSelected(option.id) },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(
                                    selected = selectedId == option.id,
                                    onClick = { onOptionSelected(option.id) },
                                    colors = RadioButtonDefaults.colors(selectedColor = color),
                                )
                                Text(
                                    text = option.value,
                                    modifier = Modifier.padding(start = 12.dp),
                                    color = Color.Gray
                                )
                            }
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Close only dismisses the dialog. It does not change the selection.
                    TextButton(onClick = onDismiss) {
                        Text(
                            text = stringResource(R.string.dialog_close),
                            color = color,
                            fontWeight = FontWeight.Bold,
                            fontSize = 14.sp,
                        )
                    }
                }
            }
        }
    }
}
