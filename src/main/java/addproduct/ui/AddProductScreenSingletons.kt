/*
 * Holds composable content lambdas for the add-product screen: two icons, a title and four button
 * labels. Each is stored once as an object property, so the same lambda instance is reused
 * wherever it is passed. The RowScope lambdas need a row receiver, so they can only be invoked
 * inside a row-based slot such as button content.
 */
package addproduct.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.R
import app.ui.theme.TextStyles
import W0.a_2
import Y0.b_2
import Y0.d_2
import androidx.compose.material.Icon
import androidx.compose.material.Text
import java.util.Locale

/** Composable content lambdas used by the add-product screen. */
object AddProductScreenSingletons {

  /**
   * A null content description marks the icon as decorative for accessibility services.
   */
  val iconButtonLambda: @Composable () -> Unit = {
    Icon(
        imageVector = d_2.a(a_2.b_2.a),
        contentDescription = null,
        tint = Color.b.i())
  }

  /**
   * The text comes from string resources, so it follows the device language.
   */
  val titleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.title_activity_add_product),
        color = Color.b.i(),
        fontWeight = FontWeight.b.c(),
        fontFamily = TextStyles.linkStyle)
  }

  val buttonIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = b_2.a(a_2.b_2.a),
        contentDescription = null,
        tint = Color.b.i())
  }

  val secondaryButtonLambda: @Composable RowScope.() -> Unit = {
    val infoText = stringResource(id = R.string.back)

    Text(
        text = infoText,
        fontWeight = FontWeight.b.c(),
        fontFamily = TextStyles.linkStyle)
  }

  val textButtonLambda: @Composable RowScope.() -> Unit = {
    val infoText = stringResource(R.string.cancel)

    Text(
        text = infoText,
        fontWeight = FontWeight.b.c(),
        fontFamily = TextStyles.linkStyle)
  }

  /**
   * Upper-casing uses the default locale, so the casing rules of the user's language apply.
   */
  val upperTextButtonLambda: @Composable RowScope.() -> Unit = {
    val cancelText = stringResource(R.string.cancel).uppercase(Locale.getDefault())

    Text(
        text = cancelText,
        color = Color.b.c(),
        fontSize = 16.sp,
        fontWeight = FontWeight.b.c(),
        fontFamily = TextStyles.linkStyle)
  }

  /**
   * No colour is set here, so the text takes the content colour of its surroundings.
   */
  val upperButtonLambda: @Composable RowScope.() -> Unit = {
    val primaryText = stringResource(R.string.add_product).uppercase(Locale.getDefault())

    Text(
        text = primaryText,
        fontSize = 16.sp,
        fontWeight = FontWeight.b.c(),
        fontFamily = TextStyles.linkStyle)
  }
}
