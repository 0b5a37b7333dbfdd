/*
 * Draws the tag_new string in 10sp white text on a rounded, colored pill.
 */
package ui.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.rz2.checklistfacil.R

/**
 * The small "new" tag shown after a menu entry that is new.
 */
@Composable
fun TagNew(modifier: Modifier = Modifier) {
    // Modifier order matters here: the first padding leaves an 8dp gap before the pill that stays
    // uncolored, background then paints the pill, and the last padding spaces the text inside it.
    Text(
        text = stringResource(R.string.tag_new),
        color = Color.White,
        fontSize = 10.sp,
        modifier = modifier
            .padding(start = 8.dp)
            .background(Color(0xFF00AC67), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
