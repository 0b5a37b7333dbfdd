/*
 * Lays out one filled button at the end of a full-width row padded 16 dp on every side. Its
 * container takes the given color, and a click goes straight to onClick.
 */
package br.com.rz2.checklistfacil.product.presentation.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.product.preview.ProductImagePreviewComposables

internal class TopBarContent(
    private val onClick:()->Unit,
    private val color: Color
): @Composable ()-> Unit {
    @Composable
    override fun invoke() {
        // CenterEnd keeps the button at the end side and vertically centered, whatever the width
        // of its label; in right-to-left layouts that end side is the left.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // The label comes from the shared preview button content, so the text is not set here.
            Button(
                onClick = onClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = color
                ),
                content = ProductImagePreviewComposables.buttonLambda,
            )
        }
    }
}
