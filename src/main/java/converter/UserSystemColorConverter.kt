package converter

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette
import ui.result.ResultConverter
import usecase.systemcolor.GetUserSystemColorUseCase
import util.HexColors

/**
 * The user's system color as a Compose color; a stored text that is no color gives the app's
 * default brand color, as the theme does.
 */
class UserSystemColorConverter : ResultConverter<GetUserSystemColorUseCase.Response, Color>() {

    override fun convertSuccess(input: GetUserSystemColorUseCase.Response): Color =
        HexColors.parse(input.systemColor) ?: ColorPalette.buttonTextDark
}
