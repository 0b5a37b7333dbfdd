/*
 * Holds shared composable slot lambdas for the recording dialog: a microphone header icon, send
 * and record button labels, and two white 24dp icons. Each is a val of composable function type,
 * so callers pass the same instance instead of writing new content each time. Strings and
 * drawables are resolved from resources each time a lambda is composed. The two RowScope lambdas
 * match button content slots, which lay out their children in a Row.
 */
package voiceinput.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object VoiceRecordingDialogLambdas {
    /**
     * The microphone icon is 20dp and gray, and uses the recording title as its accessibility
     * text.
     */
    val dialogIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Mic,
            contentDescription = stringResource(R.string.voice_recording_title),
            modifier = Modifier.size(20.dp),
            tint = Color(0xFF666666)
        )
    }

    /**
     * Send icon followed by the send label; Kotlin's uppercase() is locale-invariant, so the label
     * casing does not change with the device language.
     */
    val buttonLabelLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Send,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            stringResource(R.string.send).uppercase(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 1.25.sp
        )
    }

    /**
     * Text only, with the same size, weight and letter spacing as the send label.
     */
    val uppercaseTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.record).uppercase(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 1.25.sp
        )
    }

    /**
     * The settings drawable uses the configuration string as its content description and is tinted
     * white whatever the theme is.
     */
    val iconTextLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.generic_settings),
            contentDescription = stringResource(R.string.configuration),
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }

    /**
     * The drawable is described by the app name for accessibility.
     */
    val iconLabelLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_tv_auto_periodic_tasks),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }
}
