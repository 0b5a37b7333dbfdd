/*
 * Action area: a full-width Surface with a 4 dp shadow, padded clear of the navigation bars,
 * holding a TopBarContent button that uses this same onClick and color.
 */
package br.com.rz2.checklistfacil.product.presentation.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class SurfaceContent(
    private val onClick:()->Unit,
    private val color: Color
): @Composable ()-> Unit {
    @Composable
    override fun invoke() {
        Surface(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            shadowElevation = 4.dp,
            content = TopBarContent(
                onClick = onClick,
                color = color
            ),
        )
    }

}
