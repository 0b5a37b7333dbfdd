/*
 * Draws the update progress block: a white, centred column holding a bold title, a linear progress
 * bar and a message. The items are spaced 16dp apart and inset 32dp on each side.
 */
package app.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Progress of the running update: a title, the bar filled to progress (0 to 1, the fraction of
 * steps finished) and the message of the current step.
 */
@Composable
fun UpdateProgress(
    progress: Float,
    message: String,
    title: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The title is 20sp bold, larger than the 15sp message below the bar.
        Text(
            text = title,
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // progress is clamped, so 1.3f draws a full bar and -0.2f an empty one. The lambda form
        // reads the value when the bar draws. The track is white at 38% alpha, so the unfilled
        // part stays visible on the same background.
        LinearProgressIndicator(
            progress = { progress.coerceIn(0f, 1f) },
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            trackColor = Color.White.copy(alpha = 0.38f),
        )
        // The message wraps and is centred under the bar.
        Text(
            text = message,
            color = Color.White,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )
    }
}
