package br.com.rz2.checklistfacil.kotlin.updatedata.views.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Stages of the data update that UpdateViewModel labels, checklist to files; its progress counts
 * the stages reported done.
 */
private const val UPDATE_STAGES = 14f

/**
 * Header of the data update screen: the message of the current step over a bar that fills as the
 * stages finish.
 */
@Composable
fun UpdateDataProgressIndicator(
    progress: Float,
    currentTextStep: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    ) {
        Text(
            text = stringResource(currentTextStep),
            color = Color.White,
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
        )
        LinearProgressIndicator(
            progress = { (progress / UPDATE_STAGES).coerceIn(0f, 1f) },
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            trackColor = Color.White.copy(alpha = 0.38f),
        )
    }
}
