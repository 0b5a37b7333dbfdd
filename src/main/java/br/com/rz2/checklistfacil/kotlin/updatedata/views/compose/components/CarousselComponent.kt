/*
 * Shows a list of tips as a horizontally snapping carousel with a dot indicator in portrait, or as
 * a vertically snapping list with no indicator in any other orientation. TipCarousel reads the
 * current configuration's orientation to choose the layout, and renders each TipUiModel through
 * InformationCard, which treats the title, message and image as Android resource IDs. In portrait,
 * one LazyListState drives both the LazyRow and PageIndicator, so the highlighted dot follows
 * scrolling. A preview renders the carousel with a static tip list.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.views.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import br.com.rz2.checklistfacil.kotlin.updatedata.views.model.TipUiModel
import app.ui.theme.ColorPalette

/**
 * Fixed card width in dp, used by InformationCard.
 */
private const val CARD_SIZE = 315

/**
 * Componente principal para exibir um carrossel de cards de dicas informativas.
 *
 * @param tips Lista de dados para popular os InformationCard
 * @param modifier Modificador aplicado
 */
@Composable
fun TipCarousel(
    tips: List<TipUiModel>,
    modifier: Modifier = Modifier,
) {
    // In portrait this one state is shared by the list and the indicator. The indicator reads its
    // scroll position, so both must receive this same instance.
    val lazyListState = rememberLazyListState()
    // Snapping settles a fling on an item boundary instead of stopping partway between cards.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = lazyListState)
    val configuration = LocalConfiguration.current

    // Any orientation other than portrait, including an undefined one, falls through to the
    // vertical list.
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    if (isPortrait) {
        Column {
            LazyRow(
                modifier = modifier,
                state = lazyListState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                flingBehavior = flingBehavior,
            ) {
                // Passes no key, so items are tracked by position in the list.
                items(tips) { tip -> InformationCard(tip) }
            }

            // Separates the carousel from the dots by 8dp.
            Spacer(modifier = Modifier.height(8.dp))

            // The dot count comes from the list size, so one dot is drawn for each tip.
            PageIndicator(tips.size, lazyListState)
        }
    } else {
        // This branch shows no indicator. Its content padding is only horizontal, so the first and
        // last cards get no top or bottom inset.
        LazyColumn(
            modifier = modifier,
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior,
        ) {
            items(tips) { tip -> InformationCard(tip) }
        }
    }
}

/**
 * Block de Card de dica informativa que recebe os dados de um
 * TipUiModel e com base neles apresenta o card correspondente.
 *
 * @param tip Informação a ser exibida no Block
 */
@Composable
private fun InformationCard(tip: TipUiModel) {
    // Every card is 315dp by 176dp whatever its text length, so the carousel items line up in
    // size.
    Card(
        modifier = Modifier
            .width(CARD_SIZE.dp)
            .height(176.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        ),
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weighted child is measured after the unweighted image box, so the text takes
            // whatever width the image leaves. clipToBounds hides text that overflows the fixed
            // 176dp height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp)
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .clipToBounds(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = tip.title),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.25.em,
                    lineHeight = 24.sp
                )

                Text(
                    text = stringResource(id = tip.message),
                    letterSpacing = 0.4.em,
                    lineHeight = 16.sp,
                    fontSize = 12.sp
                )
            }

            // The image box takes its natural width and the full card height, filling that strip
            // with the accent colour behind the centred image.
            Box(modifier = Modifier
                .fillMaxHeight()
                .background(ColorPalette.accentBlue),
                contentAlignment = Alignment.Center,
                content = {
                    Image(
                        painter = painterResource(id = tip.image),
                        contentDescription = null,
                    )
                }
            )
        }
    }
}

/**
 * Block de indicação de posição dentro do carrossel de Cards
 *
 * @param itemCount Quantidade de itens mapeados no Carrossel
 * @param lazyListState Estado referênte a lista do LazyComponent
 */
@Composable
fun PageIndicator(itemCount: Int, lazyListState: LazyListState) {
    // Calcula o indice de forma otimizada apenas quando a variavel for requisitada pelo framework Compose
    val currentIndex by remember {
        // derivedStateOf only triggers recomposition when the computed index changes, not on every
        // scrolled pixel.
        derivedStateOf {
            val value = lazyListState.firstVisibleItemIndex
            // The scroll offset is in pixels. For example, with first visible index 2 and offset
            // 200, the result is 3; with offset 100 it stays 2. The result can exceed the last
            // index only if the list scrolls that far.
            if (lazyListState.firstVisibleItemScrollOffset > 157) value + 1 else value
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Dots are drawn by position, so a dot is highlighted only when its iteration equals
        // currentIndex.
        repeat(itemCount) { iteration ->
            val color =  if (iteration == currentIndex) Color.White else Color.White.copy(alpha = 0.38f)
            // Padding is applied before the background, so each dot fills a 20dp slot but paints a
            // 12dp circle, which leaves 8dp between adjacent circles.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .padding(4.dp)
                    .background(color, CircleShape)
            )
        }
    }
}

/**
 * showSystemUi renders the carousel inside a device frame, so the orientation the preview uses
 * decides which layout appears.
 */
@Preview(name = "Card Comparison - Orientations", showSystemUi = true)
@Composable
fun DefaultPreview() {
    val tips = TipUiModel.StaticTips.tips
    TipCarousel(tips = tips, modifier = Modifier)
}
