/*
 * Shows a full-height modal bottom sheet that collects feedback as a set of checked reasons plus a
 * free-text comment, and passes both to onSendFeedback. The reasons come from a string array
 * resource, and the checked ones live in a snapshot state list, so ticking a checkbox recomposes
 * its row. Dismissing the sheet or pressing close reports feedback only when at least one reason
 * is checked, with no check on the comment. The send button validates first and reports only when
 * both checks pass.
 */
package br.com.rz2.checklistfacil.bottomsheets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.rz2.checklistfacil.R
import app.fab.textButton
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackBottomSheet(onSendFeedback: (List<String>, String) -> Unit) {
    // Starts true so the sheet shows on first composition. Only the three close paths set it, and
    // nothing sets it back to true, so the caller must drop this composable and add it again to
    // show the sheet again.
    var isSheetOpen by remember { mutableStateOf(true) }
    var showOptionError by remember { mutableStateOf(false) }
    var showCommentError by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The send rule indexes from the end of this list. With five entries it looks at indexes 4, 3
    // and 2. With fewer than three entries, options[options.size-3] throws once it is reached, and
    // with none, last() throws NoSuchElementException.
    val options = stringArrayResource(R.array.gallery_options).toList()
    // Holds the option strings themselves, so membership is by text: two equal strings in the
    // array would tick and untick together.
    val selectedOptions = remember { mutableStateListOf<String>() }
    // Only the empty string counts as a missing comment, so a comment of just spaces passes the
    // send check.
    var comment by remember { mutableStateOf("") }

    if (isSheetOpen) {
        // Swiping down or tapping outside lands here and follows the close button's rule: the
        // sheet hides, and feedback is sent only if a reason is checked, even when a required
        // comment is empty.
        ModalBottomSheet(
            onDismissRequest = {
                isSheetOpen = false
                if (selectedOptions.isNotEmpty()) {
                    // Passes the state list object itself, together with whatever comment has been
                    // typed so far.
                    onSendFeedback(selectedOptions, comment)
                }
            },
            modifier = Modifier.padding(top = 48.dp),
            sheetState = sheetState,
            dragHandle = null
        ) {
            // Scrolling keeps the send and close buttons reachable when the option list is taller
            // than the sheet.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.gallery_feedback_subtitle),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                    style = TextStyles.badgeStyle
                )

                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.gallery_feedback_what_was_wrong))
                        // The red asterisk marks the reason group as required.
                        withStyle(style = SpanStyle(color = ColorPalette.errorColor)) {
                            append(" *")
                        }
                    },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                    style = TextStyles.titleStyle
                )

                // Appears only after send is pressed with nothing checked. Only the send handler
                // updates this flag, so the message stays visible after a box is ticked until send
                // is pressed again.
                AnimatedVisibility(visible = showOptionError) {
                    Text(
                        text = stringResource(R.string.gallery_feedback_option_error),
                        style = TextStyles.titleStyle
                    )
                }

                options.forEach { option ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The checked state is read from list membership on each recomposition, so
                        // selectedOptions is the only record of the choice.
                        Checkbox(
                            checked = selectedOptions.contains(option),
                            onCheckedChange = { isChecked ->
                                if (isChecked) {
                                    selectedOptions.add(option)
                                } else {
                                    selectedOptions.remove(option)
                                }
                            },
                            colors = CheckboxDefaults.colors(checkedColor = ColorPalette.primaryColor)
                        )
                        Text(
                            text = option,
                            style = TextStyles.primaryFont
                        )
                    }
                }

                // While showCommentError is true, the border uses errorColor.
                OutlinedTextField(
                    value = comment,
                    onValueChange = { comment = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                        .padding(8.dp),
                    textStyle = TextStyle(fontSize = 14.sp),
                    placeholder = {
                        Text(
                            text = stringResource(R.string.gallery_feedback_comment),
                            style = TextStyles.titleStyle
                        )
                    },
                    isError = showCommentError,
                    shape = RoundedCornerShape(6.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = ColorPalette.primaryColor,
                        unfocusedBorderColor = ColorPalette.borderColor,
                        disabledBorderColor = ColorPalette.borderColor,
                        errorBorderColor = ColorPalette.errorColor
                    )
                )
                // Like the option error, this clears only on the next press of send, not while the
                // user types.
                AnimatedVisibility(visible = showCommentError) {
                    Text(
                        text = stringResource(R.string.gallery_feedback_attention),
                        style = TextStyles.titleStyle
                    )
                }
                HorizontalDivider(color = ColorPalette.borderColor)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Closes without validation and reports only when a reason is checked.
                    textButton(
                        text = stringResource(R.string.close),
                        style = TextStyle(color = ColorPalette.secondaryTextColor),
                        onClick = {
                            isSheetOpen = false
                            if (selectedOptions.isNotEmpty()) {
                                onSendFeedback(selectedOptions, comment)
                            }
                        }
                    )
                    // Both flags are recomputed on every press. With five options and an empty
                    // comment, checking only index 1 leaves the comment error off and sends.
                    // Checking index 3 turns it on and keeps the sheet open. The comment.isEmpty()
                    // test comes first, so a typed comment skips the indexing.
                    textButton(
                        text = stringResource(R.string.to_send),
                        onClick = {
                            // A comment is required when one of the last three options is selected
                            showCommentError = comment.isEmpty() && (selectedOptions.contains(options.last()) ||
                                    selectedOptions.contains(options[options.size-2]) ||
                                    selectedOptions.contains(options[options.size-3]))
                            showOptionError = selectedOptions.isEmpty()
                            if (!showCommentError && !showOptionError) {
                                // Feedback is reported before the sheet hides, the reverse of the
                                // close path. Both run in one handler, so the next recomposition
                                // sees both changes.
                                onSendFeedback(selectedOptions, comment)
                                isSheetOpen = false
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Renders the sheet with a callback that ignores its result. It still reads gallery_options, so
 * the resource must exist for the preview.
 */
@Preview(showBackground = true)
@Composable
fun PreviewBottomSheet() {
    FeedbackBottomSheet { _, _ ->
    }
}
