/*
 * Builds a voice-input dialog in Compose that walks the user through idle, recording, processing
 * and result screens, with an error overlay on top. VoiceRecordingDialog gets a
 * VoiceRecordingViewModel keyed by sessionKey and maps its state flow to a RecordingStage.
 * VoiceRecordingDialogContent uses that stage to pick one screen under a shared header. Every
 * button becomes a VoiceRecordingAction sent to the view model, and the view model's action flow
 * is handed to RecordingEventCollector together with the completion and dismiss callbacks and the
 * local error state. The timer, the waveform and the result text each map or read the same state
 * flow inside their own small composables, so the per-tick values are read there and not in the
 * dialog itself.
 */
package voiceinput.presentation

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import java.io.File
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import ui.dialogs.AlertDialog

/**
 * Lays out a centred row of bars, 10dp apart. Every bar gets the same amplitude, and its index
 * alone decides how tall that bar can grow.
 */
@Composable
private fun AudioWaveform(amplitude: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The bar count of 27 pairs with the centre index 13 used in WaveformBar's edge fade.
        // Changing one without the other makes the fade lopsided.
        for (index in 0 until 27) {
            WaveformBar(amplitude, index)
        }
    }
}

/**
 * The box keeps a fixed 32dp height whichever branch is shown. showWaveform picks between the
 * animated bars and a static grey microphone icon.
 */
@Composable
private fun AudioWaveformPlaceholder(amplitude: Int, showWaveform: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(32.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (showWaveform) {
            AudioWaveform(amplitude)
        } else {
            Icon(
                painter = painterResource(2131231236),
                contentDescription = "Microfone",
                modifier = Modifier.size(48.dp),
                tint = Color(0xFFBBBBBB),
            )
        }
    }
}

/**
 * The close button's onClose comes from the dialog and sends CancelRecording. The title string is
 * the same on every stage because this header sits above all of them.
 */
@Composable
private fun DialogHeader(onClose: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(2132019413),
            color = Color(0xFF333333),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.25.sp,
            lineHeight = 24.sp,
        )
        IconButton(onClick = onClose, modifier = Modifier.size(24.dp)) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color(0xFF666666))
        }
    }
}

/**
 * The dialog composes this after VoiceRecordingDialogContent inside the same Box, so it is drawn
 * over the current stage. For ShowErrorEffect the dialog passes the permission retry as onConfirm,
 * and for the other effects it passes the error dismiss. onDismiss is always the dialog's close
 * action. The success dialog uses a different confirm label from the two failure dialogs, and all
 * three share one dismiss label.
 */
@Composable
private fun ErrorContent(error: SideEffect, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Each known SideEffect gets its own dialog text and icon. Any other value renders nothing.
    when (error) {
        is SideEffect.ShowErrorEffect ->
            AlertDialog(
                title = stringResource(2132019397),
                message = stringResource(2132019405),
                icon = 2131231235,
                confirmLabel = 2132019414,
                onConfirm = onConfirm,
                dismissLabel = 2132017391,
                onDismiss = onDismiss,
            )

        is SideEffect.DismissEffect ->
            AlertDialog(
                title = stringResource(2132019400),
                message = stringResource(2132019399),
                icon = 2131231361,
                confirmLabel = 2132019414,
                onConfirm = onConfirm,
                dismissLabel = 2132017391,
                onDismiss = onDismiss,
            )

        is SideEffect.ShowSuccessEffect ->
            AlertDialog(
                title = stringResource(2132019402),
                message = stringResource(2132019401),
                icon = 2131231348,
                confirmLabel = 2132019404,
                onConfirm = onConfirm,
                dismissLabel = 2132017391,
                onDismiss = onDismiss,
            )
    }
}

@Composable
private fun DialogTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = Color(0xFF333333),
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.1.sp,
        lineHeight = 24.sp,
        textAlign = TextAlign.Center,
    )
}

/**
 * Styled like DialogTitle but smaller and in a muted grey, for the secondary line under a title.
 */
@Composable
private fun DialogDescription(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = Color(0xFF5F6368),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.25.sp,
        lineHeight = 24.sp,
        textAlign = TextAlign.Center,
    )
}

/**
 * Shown in the IDLE stage. The record button sends StartRecording through the dialog's
 * onStartRecording.
 */
@Composable
private fun IdleContent(onStartRecording: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        DialogTitle(stringResource(2132019408))
        Spacer(modifier = Modifier.height(16.dp))
        DialogDescription(stringResource(2132019403))
        Spacer(modifier = Modifier.height(32.dp))
        RecordButton(onStartRecording)
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * remember is keyed on stateFlow, so a different flow instance builds and collects a new mapped
 * flow. Until the first emission the amplitude is 0, which keeps every bar at its minimum height.
 */
@Composable
private fun IsolatedAudioWaveform(stateFlow: StateFlow<VoiceRecordingState>) {
    // The mapped flow is remembered, so recompositions do not restart the collection.
    val amplitudeFlow = remember(stateFlow) { flow<Int> { stateFlow.collect { emitAmplitude(it) } } }
    val amplitude by amplitudeFlow.collectAsState(initial = 0)
    // The flag is true here, so this path always draws the bars and never the icon.
    AudioWaveformPlaceholder(amplitude, true)
}

/**
 * Takes no callbacks, so during PROCESSING the header close button is the only control. The
 * spinner uses the same green as the record button.
 */
@Composable
private fun ProcessingContent() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        CircularProgressIndicator(modifier = Modifier.size(44.dp), color = Color(0xFF0DA654))
        Spacer(modifier = Modifier.height(32.dp))
        DialogTitle(stringResource(2132019406))
        Spacer(modifier = Modifier.height(16.dp))
        DialogDescription(stringResource(2132019407))
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * A 56dp green circle. The clip comes before the background, so the fill takes the circle shape
 * and not a square.
 */
@Composable
private fun RecordButton(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(56.dp)
            .clip(CircleShape)
            .background(Color(0xFF0DA654)),
    ) {
        Icon(imageVector = Icons.Filled.Mic, contentDescription = null, tint = Color.White)
    }
}

/**
 * Shows the countdown, a fixed label, the live waveform and the stop button, top to bottom. The
 * timer and the waveform each get the raw state flow and collect their own values from it.
 */
@Composable
private fun RecordingContent(stateFlow: StateFlow<VoiceRecordingState>, onStopRecording: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        RecordingTimer(stateFlow)
        Spacer(modifier = Modifier.height(8.dp))
        RecordingLabel()
        Spacer(modifier = Modifier.height(8.dp))
        IsolatedAudioWaveform(stateFlow)
        Spacer(modifier = Modifier.height(32.dp))
        StopButton(onStopRecording)
        Spacer(modifier = Modifier.height(21.dp))
        StopInstructionLabel()
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
private fun RecordingLabel() {
    Text(
        text = stringResource(2132019409),
        color = Color(0xFF333333),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.25.sp,
        lineHeight = 24.sp,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun RecordingTimer(stateFlow: StateFlow<VoiceRecordingState>) {
    // The elapsed flow and the max-duration flow are remembered separately, so each keeps its own
    // collected value across recompositions.
    val elapsedFlow: Flow<Int> = remember(stateFlow) { flow<Int> { stateFlow.collect { emitRecordingSeconds(it) } } }
    val elapsedSeconds by elapsedFlow.collectAsState(initial = 0)
    val maxDurationFlow: Flow<Int> = remember(stateFlow) { flow<Int> { stateFlow.collect { emitMaxDurationSeconds(it) } } }
    // The initial 30 matches the dialog's default maxDurationSeconds, so with the default the
    // first frame already reads -0:30.
    val maxDurationSeconds by maxDurationFlow.collectAsState(initial = 30)
    // Remaining time as a countdown, never below zero
    val remainingSeconds = (maxDurationSeconds - elapsedSeconds).coerceAtLeast(0)
    val minutes = remainingSeconds / 60
    val seconds = remainingSeconds % 60
    // For example, a maximum of 30 and 7 elapsed seconds gives 23 remaining, which shows as
    // "-0:23". A maximum of 125 with nothing elapsed gives 2 minutes and 5 seconds, which shows as
    // "-2:05" because %02d pads the seconds.
    val timerText = String.format(Locale.getDefault(), "-%d:%02d", minutes, seconds)
    Text(
        text = timerText,
        modifier = Modifier.padding(horizontal = 16.dp),
        color = Color(0xFF333333),
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.1.sp,
        lineHeight = 24.sp,
        textAlign = TextAlign.Center,
    )
}

/**
 * Shown in the RESULT stage. The user can edit the transcribed text, record again or send.
 */
@Composable
private fun ResultContent(
    stateFlow: StateFlow<VoiceRecordingState>,
    onConfirm: () -> Unit,
    onRetry: () -> Unit,
    onTextChanged: (String) -> Unit,
) {
    // The text field state is seeded from the analyzed text only on first composition. Later
    // changes to the flow do not overwrite what the user has typed. A null text starts as an empty
    // field, and the cursor is placed at the end of the initial text.
    val textState = remember {
        val initialText = stateFlow.value.analyzedText ?: ""
        mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length)))
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(2132019411),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = Color(0xFF333333),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.1.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // onValueChange updates the local field state first and then forwards the plain text as
        // UpdateAnalyzedText. The field is not fed back from the flow, so without the local update
        // typed characters would never appear.
        BasicTextField(
            value = textState.value,
            onValueChange = { newValue ->
                textState.value = newValue
                onTextChanged(newValue.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .heightIn(min = 112.dp)
                .heightIn(max = 200.dp)
                .background(Color(0x0FFFFFFF), RoundedCornerShape(8.dp))
                .border(BorderStroke(1.dp, Color(0xFFE0E0E0)), RoundedCornerShape(8.dp))
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            textStyle = TextStyle(
                color = Color(0xFF333333),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Default,
                letterSpacing = 0.1.sp,
                lineHeight = 20.sp,
            ),
        )
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider(modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(16.dp))
        // The retry and confirm buttons differ only in content colour and callback.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onRetry sends RetryRecording. onConfirm sends SendRecording, and the view model then
            // decides what reaches onRecordingCompleted through its action flow.
            TextButton(
                onClick = onRetry,
                colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFF666666)),
                content = VoiceRecordingDialogLambdas.uppercaseTextLambda,
            )
            TextButton(
                onClick = onConfirm,
                colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFF0DA654)),
                content = VoiceRecordingDialogLambdas.buttonLabelLambda,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Same shape and size as RecordButton but filled orange. It is shown only while RECORDING.
 */
@Composable
private fun StopButton(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(56.dp)
            .clip(CircleShape)
            .background(Color(0xFFF19A37)),
    ) {
        Icon(imageVector = Icons.Filled.Stop, contentDescription = null, tint = Color.White)
    }
}

/**
 * Small grey hint text shown under the stop button.
 */
@Composable
private fun StopInstructionLabel() {
    Text(
        text = stringResource(2132019412),
        color = Color(0xFF999999),
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.5.sp,
        lineHeight = 15.sp,
        textAlign = TextAlign.Center,
    )
}

/**
 * Voice input dialog: records up to maxDurationSeconds of audio, has it transcribed, lets the user
 * correct the text and hands the file and the text to onRecordingCompleted.
 */
@Composable
fun VoiceRecordingDialog(
    sessionKey: String,
    maxDurationSeconds: Int = 30,
    onRecordingCompleted: (File, String) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // viewModel with a key returns the same instance for the same sessionKey within the current
    // ViewModelStoreOwner, so a new sessionKey starts a fresh session.
    val viewModel: VoiceRecordingViewModel = viewModel(
        key = sessionKey,
        factory = VoiceRecordingViewModel.viewModelFactory(context),
    )
    val errorState: MutableState<SideEffect?> = remember { mutableStateOf(null) }
    // The initial IDLE value means the first frame shows the idle screen until the first state is
    // mapped to a stage.
    val stageFlow = remember { flow<RecordingStage> { viewModel.state.collect { emitStage(it) } } }
    val stage by stageFlow.collectAsState(initial = RecordingStage.IDLE)
    // A refused permission is shown as a local error instead of being sent to the view model. A
    // granted one starts the recording, which needs the permission to be known first.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            viewModel.sendEvent(VoiceRecordingAction.PermissionGranted)
            viewModel.sendEvent(VoiceRecordingAction.StartRecording)
        } else {
            errorState.value = SideEffect.ShowErrorEffect
        }
    }
    // Runs once when the dialog enters composition. It first hands maxDurationSeconds to the view
    // model, so the value is set before any StartRecording is sent. A granted RECORD_AUDIO
    // permission sends PermissionGranted then StartRecording right away. Otherwise the system
    // prompt is launched, and its callback above either sends the same pair or sets
    // ShowErrorEffect.
    LaunchedEffect(Unit) {
        viewModel.updateElapsedSeconds(maxDurationSeconds)
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            viewModel.sendEvent(VoiceRecordingAction.PermissionGranted)
            viewModel.sendEvent(VoiceRecordingAction.StartRecording)
        } else {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }
    // Collects the view model's one-off actions for as long as the dialog stays in composition.
    // The collection is cancelled when the dialog leaves, so no callback arrives after that.
    LaunchedEffect(Unit) {
        viewModel.action.collect(RecordingEventCollector(onRecordingCompleted, onDismiss, errorState))
    }
    // A dismiss request, whether from back or outside, goes through the same cancel action as the
    // header button. It does not call onDismiss directly.
    val onClose = remember { { viewModel.sendEvent(VoiceRecordingAction.CancelRecording) } }
    val onStartRecording = remember { { viewModel.sendEvent(VoiceRecordingAction.StartRecording) } }
    val onStopRecording = remember { { viewModel.sendEvent(VoiceRecordingAction.StopRecording) } }
    val onConfirm = remember { { viewModel.sendEvent(VoiceRecordingAction.SendRecording) } }
    val onRetry = remember { { viewModel.sendEvent(VoiceRecordingAction.RetryRecording) } }
    val onTextChanged = remember { { text: String -> viewModel.sendEvent(VoiceRecordingAction.UpdateAnalyzedText(text)) } }
    // The local error is cleared before the view model is sent back to idle, so the dialog closes
    // even if the action leads to no new state.
    val onErrorDismiss = remember {
        {
            errorState.value = null
            viewModel.sendEvent(VoiceRecordingAction.RetryRecording)
        }
    }
    // Clears the error and shows the system prompt again. A second refusal lands in the launcher
    // callback and sets ShowErrorEffect once more, so the user can retry as often as they like.
    val onPermissionRetry = remember {
        {
            errorState.value = null
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }
    // With usePlatformDefaultWidth false the window does not apply its own width limit, so the 0.9
    // width fraction below is measured against the full window width.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The content box takes 90% of the width with 16dp rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White),
        ) {
            VoiceRecordingDialogContent(
                stage, viewModel.state, onClose, onStartRecording, onStopRecording, onConfirm, onRetry,
                onTextChanged,
            )
            // The value is read into a local first, so the null check and the is-check below both
            // test the same snapshot of the state.
            val error = errorState.value
            if (error != null) {
                ErrorContent(
                    error,
                    if (error is SideEffect.ShowErrorEffect) onPermissionRetry else onErrorDismiss,
                    onClose,
                )
            }
        }
    }
}

/**
 * Stateless and public. The stage alone picks the screen, while the state flow is only passed down
 * to the children that read their own values from it. The header and divider are shared by every
 * stage.
 */
@Composable
fun VoiceRecordingDialogContent(
    stage: RecordingStage,
    stateFlow: StateFlow<VoiceRecordingState>,
    onClose: () -> Unit,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onConfirm: () -> Unit,
    onRetry: () -> Unit,
    onTextChanged: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DialogHeader(onClose)
        HorizontalDivider(modifier = Modifier.fillMaxWidth())
        when (stage) {
            RecordingStage.IDLE -> IdleContent(onStartRecording)
            RecordingStage.RECORDING -> RecordingContent(stateFlow, onStopRecording)
            RecordingStage.PROCESSING -> ProcessingContent()
            RecordingStage.RESULT -> ResultContent(stateFlow, onConfirm, onRetry, onTextChanged)
        }
    }
}

@Composable
private fun WaveformBar(amplitude: Int, index: Int) {
    // Amplitude is divided by 32767, the largest 16-bit sample value, and clamped to 0..1. For
    // example 16383 gives about 0.5, and anything above 32767 becomes 1.0.
    val normalizedAmplitude = remember(amplitude) { (amplitude / 32767.0f).coerceIn(0.0f, 1.0f) }
    val minHeight = 4.dp
    val maxHeight = 20.dp
    // Fixed per-bar variation seeded by the index, fading towards the edges of the 27 bars
    val centerEmphasis = remember(index) {
        ((Random(index.toLong()).nextFloat() * 0.4f + 0.6f) * (1.0f - Math.abs(index - 13) / 20.0f))
            .coerceAtLeast(0.3f)
    }
    // For example, an amplitude of 16383 with emphasis 1.0 gives 4 + 16 × 0.5 = 12dp. With the
    // 0.01 threshold, amplitudes up to 327 stay at the 4dp minimum. At index 13 the edge factor is
    // 1.0, so emphasis lands in 0.6..1.0. At index 0 the factor is 0.35, giving 0.21..0.35, which
    // the floor lifts to 0.3..0.35.
    val targetHeight = remember(normalizedAmplitude, centerEmphasis) {
        if (normalizedAmplitude > 0.01f) {
            minHeight + (maxHeight - minHeight) * normalizedAmplitude * centerEmphasis
        } else {
            minHeight
        }
    }
    // A low damping ratio with a very high stiffness makes each bar snap quickly to its new height
    // with a visible bounce. The label includes the index so each bar's animation can be told
    // apart in tooling.
    val animatedHeight by animateDpAsState(
        targetValue = targetHeight,
        animationSpec = spring(dampingRatio = 0.2f, stiffness = 10000.0f),
        label = "waveform_bar_$index",
    )
    Box(
        modifier = Modifier
            .width(2.dp)
            .height(animatedHeight)
            .clip(RoundedCornerShape(1.dp))
            .background(Color(0xFF696969)),
    )
}
