/*
 * Groups string and drawable resource ids that CardWithImage resolves into title, message and
 * image.
 */
package app.designsystem.cards

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CardData(
    @StringRes
    val title: Int,
    @StringRes
    val message: Int,
    @DrawableRes
    val image: Int
)
