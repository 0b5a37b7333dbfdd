/*
 * Holds one box's text, focus flag and focus requester, replaced by copy.
 */
package app.ui.components

import androidx.compose.ui.focus.FocusRequester

data class OtpValue (
    val value: String = "",
    private var focused: Boolean = false,
    val focusRequester: FocusRequester? = null
)
