/*
 * Draws a flat white card from a CardData, resolving its ids into two text lines on the left and a
 * centred image on the right. The card is 176 dp tall and 315 dp wide unless another width is
 * passed.
 */
package app.designsystem.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.CardImageBackground

@Composable
fun CardWithImage(data: CardData, width: Dp = 315.dp) {
    Card(
        modifier = Modifier
            .width(width)
            .height(176.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row {
            // Text column takes the remaining width; the image sits at the end
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp)
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .clipToBounds(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // With 16 dp padding top and bottom, the texts share 144 dp of height; two 24 sp
                // title lines already use 48 of it.
                Text(
                    stringResource(data.title),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.25.sp,
                    lineHeight = 24.sp
                )
                Text(
                    stringResource(data.message),
                    fontSize = 12.sp,
                    letterSpacing = 0.4.sp,
                    lineHeight = 16.sp
                )
            }

            // The Row measures this box first, from the image's own width; the weighted text
            // column gets the rest, e.g. a 315 dp card with a 100 dp image leaves 215 dp.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(CardImageBackground),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription makes accessibility services skip the image, so only
                // the two texts are announced.
                Image(
                    painter = painterResource(data.image),
                    contentDescription = null
                )
            }
        }
    }
}
