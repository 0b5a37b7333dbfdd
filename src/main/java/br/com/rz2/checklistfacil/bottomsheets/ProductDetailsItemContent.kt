/*
 * Renders one entry of a lazy product-details list as a Compose item lambda, reading the field at
 * the given index from the items list in the same way as the key and content-type lambdas. The
 * field's type decides how its raw string value is turned into display text. Image fields take a
 * separate path: a clickable column with an uppercase caption and a fixed-size thumbnail, whose
 * click handler gets the context and the field. Every other type shows a name/value row, but only
 * when the formatted text is not blank.
 */
package br.com.rz2.checklistfacil.bottomsheets

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import br.com.rz2.checklistfacil.entity.ProductCustomField
import br.com.rz2.checklistfacil.utils.DateTimeUtil
import java.text.NumberFormat
import java.util.Locale

// Draws one product custom field of the product details list: an image block for
// image fields, otherwise a name/value row when the formatted value is not blank.
class ProductDetailsItemContent(val items: List<ProductCustomField>, val context: Context): Function2<LazyItemScope, Int, Unit> {
    /**
     * Runs once per visible list index; an index outside items throws from the list lookup.
     */
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val field = items[index]
        // Only DATE and MONEY reformat the value; UNKNOWN becomes empty text, so the blank check
        // further down hides it.
        val value = when(field.typeEnum) {
            ProductCustomField.ProductCustomFieldType.BOOLEAN -> field.value
            // Converts from the yyyy-MM-dd pattern to dd/MM/yyyy.
            ProductCustomField.ProductCustomFieldType.DATE -> DateTimeUtil.parseStringDateToFormat(field.value, "yyyy-MM-dd", "dd/MM/yyyy")
            ProductCustomField.ProductCustomFieldType.IMAGE -> field.value
            ProductCustomField.ProductCustomFieldType.MONEY -> {
                    // Grouping and the decimal separator follow the device locale.
                    val numberFormat = NumberFormat.getInstance(
                            Locale.getDefault(),
                    )
                    // Forces at least two decimals, so in an English locale 1234.5 shows as
                    // "1,234.50"; beyond five decimals the number is rounded.
                    numberFormat.minimumFractionDigits = 2
                    numberFormat.maximumFractionDigits = 5
                    "${numberFormat.format(
                            field.value.toDoubleOrNull() ?: 0.0
                    )}"
                                }
            ProductCustomField.ProductCustomFieldType.TEXT -> field.value
            ProductCustomField.ProductCustomFieldType.UNKNOWN -> ""
            else -> throw NoWhenBranchMatchedException()
        }

        // The image path ignores the formatted value and uses the raw field.value as the image
        // URL.
        if(field.typeEnum == ProductCustomField.ProductCustomFieldType.IMAGE) {
            // An image field with a blank URL draws nothing at all, not even its caption.
            if(field.value.isNotBlank()) {
                Column(
                    modifier = Modifier
                        .padding(
                            vertical = 8.dp,
                        )
                        .fillMaxWidth()
                        .clickable(onClick = ProductDetailsImageClick(context, field)),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = field.name.uppercase(),
                        color = ColorPalette.getScrimLow(),
                        fontSize = 12.sp,
                        fontFamily = TextStyles.getButtonStyle(),
                        letterSpacing = 1.25.em,
                        lineHeight = 16.sp,
                    )
                    // Shown at 140x92 dp and centred, while the caption above stays aligned to the
                    // start.
                    ImageComponent(imageUrl = field.value, modifier = Modifier
                        .size(
                            width = 140.dp,
                            height = 92.dp
                        )
                        .align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.FillWidth)
                }
            }
        } else if (value.isNotBlank())
            // Reached only for non-image fields whose formatted text is not blank.
            ProductDetailItem(
                    field.name,
                    value
            )
    }
}
