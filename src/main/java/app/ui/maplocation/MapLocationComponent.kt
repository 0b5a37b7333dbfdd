/*
 * Builds a map preview card: a 77 dp strip with a cropped map drawing behind it, a rounded button
 * labelled with an uppercased name, and a translucent black bar with a description. Tapping the
 * card and tapping the button both invoke the same goToMaps callback. showButtonMapLocation
 * exposes the button alone, since ButtonMapLocationComponent is private.
 */
package app.ui.maplocation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.CaptionText as captionText
import br.com.rz2.checklistfacil.R
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

/**
 * The clickable modifier sits on the Box and the padding on the inner Row, so the padded area is
 * part of the touch target.
 */
@Composable
private fun ButtonMapLocationComponent(name : String,goToMaps: () -> Unit ){
    //button container
    Box(modifier = Modifier
        .background(ColorPalette.onBackgroundDeep, shape = RoundedCornerShape(8.dp))
        .clickable(onClick = goToMaps),
        contentAlignment = Alignment.Center){
        //Button content
        Row (modifier = Modifier
            .padding(horizontal = 12.dp,vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically){
                Image(painter = painterResource(R.drawable.ic_open_in_new), contentDescription = null )
                // The label is uppercased here, so callers may pass the name in any case, and the
                // text stays black whatever the theme.
                Text(name.uppercase(), style = TextStyles.secondaryFont.copy(textAlign = TextAlign.Center), color = Color.Black)
        }
    }
}
/**
 * The button's own clickable is nested inside the card's clickable and consumes a tap on the
 * button, so goToMaps runs once whichever part is tapped.
 */
@Composable
fun MapLocationComponent(text : String,description:String,goToMaps: () -> Unit) {
    //Map Location container
    Row (modifier = Modifier
        .fillMaxWidth()
        .height(77.dp)
        .paint(painterResource(R.drawable.map_component), contentScale = ContentScale.Crop)
        .clickable(onClick = goToMaps)){
        Column (modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            ButtonMapLocationComponent(text,goToMaps)

            //name location container
            Row(modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.6f)),
                verticalAlignment = Alignment.CenterVertically){
                    captionText(description,style= TextStyles.headlineStyle.copy(textAlign = TextAlign.Center), color =ColorPalette.overlayLight, modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 2.dp))
            }
        }
    }
}
/**
 * Public wrapper that gives other screens the same button shown inside the card.
 */
@Composable
fun showButtonMapLocation(name : String,goToMaps: () -> Unit){
    ButtonMapLocationComponent(name,goToMaps)
}
