/*
 * Fills the screen body with the product image, which Coil loads from the parsed URI string. Fit
 * scaling keeps the whole picture visible without cropping, centered in the Box with empty bands
 * where the aspect ratios differ.
 */
package br.com.rz2.checklistfacil.product.presentation.activity

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.PaddingValues
import coil.compose.AsyncImage

internal class ImagePreviewContent(
    private val imageUri:String
): @Composable (PaddingValues)-> Unit {
    @Composable
    override fun invoke(paddingValues:PaddingValues) {
        // paddingValues come from the caller's layout, keeping the image out of the space it
        // reserves; the null contentDescription leaves the image unannounced to accessibility
        // services.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
            content = {
                AsyncImage(
                    model = Uri.parse(imageUri),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            },
        )
    }

}
