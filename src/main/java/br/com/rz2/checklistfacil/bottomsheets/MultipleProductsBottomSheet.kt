/*
 * Shows a modal bottom sheet that lists several products, lets the user open one product's
 * details, and lets the user delete products. MultipleProductsBottomSheet keeps its own copy of
 * the products, plus flags for whether the sheet is open and whether a detail view replaces the
 * list. ProductItem rows report info and delete taps back to it. A picked product is shown by
 * ProductDetails, which renders the name, the barcode and each custom field through
 * ProductDetailItem, and image fields through ImageComponent. Each deletion is reported to the
 * caller by id and removed from the local copy, and the sheet closes once that copy is empty.
 */
package br.com.rz2.checklistfacil.bottomsheets

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemGesturesPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.entity.Product
import br.com.rz2.checklistfacil.entity.ProductCustomField
import br.com.rz2.checklistfacil.product.data.model.CatalogFieldRequest
import br.com.rz2.checklistfacil.utils.Constant
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import okhttp3.OkHttpClient

/**
 * Loads a remote image into the given modifier's bounds, using an OkHttp client that can attach
 * the user's bearer token to requests.
 */
@Composable
fun ImageComponent(
    imageUrl: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop
) {
    // The Coil loader is built with a single OkHttp fetcher, so every request made by this loader
    // passes through the interceptor below.
    val imageLoader = ImageLoader.Builder(LocalContext.current)
        .components {
            add(
                OkHttpNetworkFetcherFactory(
                    OkHttpClient.Builder()
                        // Image requests to the app's own hosts (the development environment's are the
                        // local server's) are authenticated with the user's token
                        .addInterceptor { chain ->
                            val request = chain.request()
                            // A request passes through untouched unless its host ends with the
                            // suffix above or its full URL starts with Constant.HOMOL_APP_URL
                            // followed by a slash. Because of that slash, a URL that only shares
                            // HOMOL_APP_URL as a text prefix but continues with other characters
                            // is not matched.
                            if (!request.url.host.endsWith(".sample-host.example") && !request.url.toString().startsWith(Constant.HOMOL_APP_URL + "/")) return@addInterceptor chain.proceed(request)
                            // OkHttp requests are immutable, so a copy with the Authorization
                            // header is built. The token is read when each request runs, so a
                            // loaded image uses whatever token is current at that moment.
                            val newRequest = request.newBuilder()
                                .addHeader(
                                    "Authorization",
                                    "Bearer ${MyApplication.getDecryptedToken()}"
                                )
                                .build()
                            // Proceeding with the rebuilt request rather than the original is what
                            // makes the header reach the server.
                            chain.proceed(newRequest)
                        }
                        .build()
                )
            )
        }
        .build()

    // contentDescription is null, so accessibility services treat the image as decorative.
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = modifier,
        contentScale = contentScale
    )
}

/**
 * Renders the sheet and owns all of its state. The list view and the detail view share the title
 * row and the action row. The caller's onDeleteClicked receives the product id narrowed to Int,
 * and the sheet then also drops that product from its own list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MultipleProductsBottomSheet(
    products: List<Product>,
    isBlockedToDelete: Boolean,
    onDeleteClicked: (Int) -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open at full height, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The products are copied once, on first composition. Deletions change only this copy, and
    // later changes to the products parameter are not picked up, because remember has no key.
    val productsState = remember { mutableStateListOf<Product>().apply { addAll(products) } }
    // The sheet starts open. Once this is false the composable emits nothing, and nothing in this
    // function sets it back to true.
    var isSheetOpen by remember { mutableStateOf(true) }
    // This flag and productDetail act as a pair: false shows the list, true shows productDetail's
    // fields. Every path that clears one also clears the other.
    var showProductDetails by remember { mutableStateOf(false) }
    var productDetail by remember { mutableStateOf<Product?>(null) }


    if (isSheetOpen) {
        ModalBottomSheet(
            onDismissRequest = { isSheetOpen = false },
            sheetState = sheetState,
            modifier = Modifier.padding(top = 48.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The title shows the product name in detail mode and the "multiple products
                // found" text otherwise. If productDetail is null, the name falls back to an empty
                // string.
                Row {
                    Text(
                        text = if (showProductDetails) productDetail?.name.orEmpty() else stringResource(
                            id = R.string.multiple_products_found
                        ),
                        fontSize = 17.sp,
                        lineHeight = 24.sp,
                        fontFamily = TextStyles.iconAccentFont,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.15.sp,
                        color = Color.Unspecified,
                        modifier = Modifier.weight(1f)
                    )

                    // The delete icon appears only while a product is being viewed and deletion is
                    // not blocked.
                    productDetail?.let { product ->
                        if (!isBlockedToDelete) {
                            Icon(
                                imageVector = Icons.Default.Delete,
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    // The caller is notified before the local removal, mirroring
                                    // the list's delete path. Unlike that path, this one then
                                    // leaves detail mode as well.
                                    onDeleteClicked(product.id.toInt())
                                    productsState.remove(product)
                                    // For example, with two products left, deleting one keeps the
                                    // sheet open showing one row, while deleting the last one
                                    // closes it.
                                    if (productsState.isEmpty()) {
                                        isSheetOpen = false
                                    }
                                    showProductDetails = false
                                    productDetail = null
                                },
                                tint = ColorPalette.overlayLight,
                            )
                        }
                    }

                }
                Spacer(modifier = Modifier.height(8.dp))

                // weight(1f, fill = false) lets the box shrink to its content but never grow past
                // the remaining height. This keeps the action row visible below a long list.
                Box(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                ) {
                    if (!showProductDetails) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .animateContentSize()
                        ) {
                            // No key is given, so rows are identified by position. Removing a
                            // product shifts the rows after it up.
                            items(productsState) { product ->
                                ProductItem(
                                    product = product,
                                    isBlockedToDelete = isBlockedToDelete,
                                    onInfoClicked = { selectedProduct ->
                                        productDetail = selectedProduct
                                        showProductDetails = true
                                    },
                                    onDeleteClicked = { productId ->
                                        onDeleteClicked(productId)
                                        productsState.remove(product)
                                        if (productsState.isEmpty()) {
                                            // Closing here hides the sheet directly. The list path
                                            // does not touch the detail flags, because they are
                                            // already false while the list is shown.
                                            isSheetOpen = false
                                        }
                                    }
                                )
                            }
                        }
                    } else {
                        productDetail?.let { product ->
                            ProductDetails(product = product)
                        }
                    }
                }

                // A single text button is aligned to the end. Its label and action depend on the
                // current mode.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(if (showProductDetails) R.string.product_detail_label else R.string.confirm)
                            .uppercase(),
                        modifier = Modifier
                            .clickable {
                                // In detail mode the button returns to the list; in list mode it
                                // closes the sheet.
                                if (showProductDetails) {
                                    showProductDetails = false
                                    productDetail = null
                                } else {
                                    isSheetOpen = false
                                }
                            }
                            .padding(8.dp)
                            .systemGesturesPadding(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }
}

/**
 * Preview that drives the sheet with three placeholder products.
 */
@Preview(showBackground = true)
@Composable
fun PreviewMultipleProductsBottomSheet() {
    val mockProducts = buildList {
        for (index in 0 until 3) {
            // This creates products with ids 0, 1 and 2, with every other field left at Product's
            // defaults. The trailing empty lambda is the onDeleteClicked callback.
            add(Product().apply { id = index.toLong() })
        }
    }
    MultipleProductsBottomSheet(products = mockProducts.toMutableList(), isBlockedToDelete = false) {}
}

/**
 * Shows an uppercase label above a value. The value is shown either as plain text or as one or
 * more tappable links.
 */
@Composable
fun ProductDetailItem(label: String, value: String) {
    val context = LocalContext.current
    // Values starting with a web scheme are rendered as clickable links
    val isLink = remember(value) { value.startsWith("http://") || value.startsWith("https://") }

    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = label.uppercase(),
            color = ColorPalette.detailLabel,
            fontSize = 12.sp,
            fontFamily = TextStyles.buttonStyle,
            letterSpacing = 1.25.sp,
            lineHeight = 16.sp
        )

        if (isLink) {
            // Only the start of the value is checked for a scheme; the value is then split on
            // spaces and commas, and every non-empty piece becomes its own link. For example, "A,
            // B" splits into A, an empty piece and B, and the empty piece is dropped, so two links
            // are shown.
            value.trim().split(" ", ",").filter { it.isNotEmpty() }.forEach { url ->
                val annotatedLink = buildAnnotatedString {
                    // The piece is tagged with "URL" and carries the piece itself as its payload.
                    // pop closes the annotation that push opened.
                    pushStringAnnotation(tag = "URL", annotation = url)
                    withStyle(style = SpanStyle(color = Color.Blue, textDecoration = TextDecoration.Underline)) {
                        append(url)
                    }
                    pop()
                }
                Text(
                    text = annotatedLink,
                    modifier = Modifier.clickable {
                        // The lookup reads back this piece's own annotation, so each Text opens
                        // only its own URL.
                        annotatedLink.getStringAnnotations("URL", 0, value.length).firstOrNull()?.let { annotation ->
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item))
                            // BROWSABLE limits the handlers to activities that accept links from a
                            // browser-style tap. A null package leaves the choice of app to the
                            // system.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.setPackage(null)
                            // NEW_TASK allows the launch to succeed even when the composition's
                            // context is not an Activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // If no installed app can handle the link, a short toast is shown
                                // instead of crashing.
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.no_app_to_open_link),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontFamily = TextStyles.buttonStyle,
                        letterSpacing = 0.25.sp,
                        lineHeight = 16.sp
                    )
                )
            }
        } else {
            // A value that is not a link is shown as muted text, cut to three lines with an
            // ellipsis.
            Text(
                text = value,
                color = ColorPalette.overlayLight,
                fontSize = 12.sp,
                fontFamily = TextStyles.buttonStyle,
                letterSpacing = 0.25.sp,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}

/**
 * Lists a product's name, its barcode and then its custom fields. Each field is rendered according
 * to its type.
 */
@Composable
private fun ProductDetails(product: Product) {
    // buildCustomFieldsList is called on every composition, before customFields is read below.
    product.buildCustomFieldsList()
    val context = LocalContext.current

    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            ProductDetailItem(label = stringResource(id = R.string.product_name_label), value = product.name)
        }
        item {
            ProductDetailItem(label = stringResource(id = R.string.barcode_label), value = product.barcode)
        }
        // The fields are copied into a list, which LazyColumn's items needs. Entries are rendered
        // in that list's iteration order.
        items(product.customFields.toList()) { customField ->
            when (customField.typeEnum) {
                // These field types show their raw value, with a null value replaced by an empty
                // string.
                CatalogFieldRequest.FieldType.TEXT,
                CatalogFieldRequest.FieldType.INTEGER,
                CatalogFieldRequest.FieldType.LIST,
                CatalogFieldRequest.FieldType.DATE ->
                    ProductDetailItem(label = customField.name, value = customField.value.orEmpty())

                CatalogFieldRequest.FieldType.DECIMAL -> {
                    // A decimal is formatted as currency in the device's first configured locale.
                    // For example, 12.5 becomes "$12.50" under en-US and "R$ 12,50" under pt-BR. A
                    // value that does not parse as a number is shown unchanged.
                    val price = customField.value?.toDoubleOrNull()
                    val formattedPrice = if (price != null) {
                        // If the configuration has no locale at index 0, the JVM default locale is
                        // used instead.
                        java.text.NumberFormat.getCurrencyInstance(
                            androidx.core.os.ConfigurationCompat.getLocales(context.resources.configuration)[0]
                                ?: java.util.Locale.getDefault()
                        ).format(price)
                    } else {
                        customField.value.orEmpty()
                    }
                    ProductDetailItem(label = customField.name, value = formattedPrice)
                }

                // The field's value is used as the image URL, drawn full width at 200dp high. It
                // goes through ImageComponent, so the token rules apply.
                CatalogFieldRequest.FieldType.IMAGE ->
                    ImageComponent(
                        imageUrl = customField.value.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                    )

                else -> Unit
            }
        }
    }
}

/**
 * One product row: up to three lines of name, the barcode line, an info button that is always
 * shown, and a delete button shown only when deletion is allowed.
 */
@Composable
internal fun ProductItem(
    product: Product,
    isBlockedToDelete: Boolean,
    onInfoClicked: (Product) -> Unit,
    onDeleteClicked: (Int) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text column takes the remaining width and a fixed 86dp height, so every row has the
        // same height whatever the icons are.
        Column(
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .weight(1f)
                .height(86.dp)
        ) {
            Text(
                text = product.name,
                modifier = Modifier.padding(end = 16.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                color = Color(0xFF1E1E1E),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )

            // A Spacer with only bottom padding gives a 10dp vertical gap.
            Spacer(modifier = Modifier.padding(bottom = 10.dp))
            // Two spans in one Text: a muted uppercase barcode label, then the barcode value in a
            // medium weight.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = ColorPalette.overlayLight,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = TextStyles.iconAccentFont,
                            letterSpacing = 1.25.sp
                        )
                    ) {
                        append("${stringResource(id = R.string.barcode_label).uppercase()}: ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFF1E1E1E),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = TextStyles.buttonStyle
                        )
                    ) {
                        append(product.barcode)
                    }
                },
                lineHeight = 16.sp,
                maxLines = 3
            )
        }

        IconButton(onClick = { onInfoClicked(product) })
        {
            Icon(imageVector = Icons.Default.Info, contentDescription = null)
        }

        if (!isBlockedToDelete) {
            // The product's Long id is narrowed to Int to match the callback's type.
            IconButton(onClick = { onDeleteClicked(product.id.toInt()) })
            {
                Icon(imageVector = Icons.Default.Delete, contentDescription = null)
            }
        }
    }
    // The divider sits outside the Row, so it is drawn below each row inside the caller's list
    // item.
    HorizontalDivider()
}
