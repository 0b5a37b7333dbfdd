/*
 * Draws a clickable rounded card, fixed at 80dp tall, with an optional leading icon, a title over
 * a smaller message, and an optional trailing icon. Any tap on the card calls onAction, and the
 * icons only decorate it, since both set a null content description. The caller picks the
 * background and border colors and may override the leading icon's tint.
 */
package app.ui.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable

@Composable
fun BannerComponent(
    title: String,
    message: String,
    @DrawableRes icon: Int?,
    @DrawableRes actionIcon: Int?,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    borderColor: Color,
    iconTint: Color = Color(0xFF0DA654),
    onAction: () -> Unit,
) {
    // The caller's modifier comes first, so its own size or padding limits apply before these
    // steps. Clip comes before clickable so the press ripple stays inside the rounded corners.
    // Clickable is last, so the whole card, border included, takes taps.
    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .height(80.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onAction() },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Optional Icon
            icon?.let {
                // A null icon emits nothing, so the text column shifts left to the start of the
                // padded row.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = iconTint
                )
            }

            // Title and Message
            Column(modifier = Modifier.weight(1f)) {
                // The weight on the enclosing Column gives the text all width left after the 24dp
                // icons and the 8dp gaps. Text colors are fixed semi-transparent black and do not
                // follow the theme.
                Text(
                    text = title,
                    color = Color(0xDE000000)
                )
                // With the fixed card height and no line limit, long text is not given extra room.
                Text(
                    text = message,
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color(0x99000000),
                    fontSize = 12.sp
                )
            }

            // Optional Action Icon
            actionIcon?.let {
                // Unlike the leading icon, this one ignores iconTint and keeps Icon's default
                // tint.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}
