package br.com.rz2.checklistfacil.bottomsheets

import androidx.compose.runtime.Composable

// Compose content of the fragment: the feedback bottom sheet wired to the send handler.
internal fun FeedbackContent(fragment: BottomSheetFragment): @Composable () -> Unit = {
    FeedbackBottomSheet(FeedbackSendHandler(fragment))
}
