/*
 * Defines a closed set of screen actions, so a when over ScreenAction can cover every case without
 * an else branch. Most actions are plain singletons. The data classes carry a payload: a
 * connection flag, a content ID, a URL, a string resource ID or a WhatsApp model.
 */
package app.menu

import androidx.annotation.StringRes
import menu.model.WhatsAppMessageModel

sealed class ScreenAction {
    object Dismiss : ScreenAction()
    object Retry : ScreenAction()
    object Refresh : ScreenAction()
    object Back : ScreenAction()
    object Close : ScreenAction()
    data class ConnectionStatusChanged(val hasConnection: Boolean) : ScreenAction()

    object Login : ScreenAction()
    object Logout : ScreenAction()

    object Submit : ScreenAction()
    object Cancel : ScreenAction()
    object Expand : ScreenAction()
    object Collapse : ScreenAction()
    object Clear : ScreenAction()
    object Search : ScreenAction()
    object Save : ScreenAction()

    data class OpenIntercomContent(val contentId: String) : ScreenAction()
    data class OpenWebView(val url: String) : ScreenAction()

    data class ShowNetworkError(@StringRes val messageResId: Int) : ScreenAction()
    object Share : ScreenAction()
    object Continue : ScreenAction()
    object Skip : ScreenAction()

    object Confirm : ScreenAction()

    object Reload : ScreenAction()

    /**
     * Internal, so only code in this module can create this action.
     */
    internal data class WhatsAppHelpCenter(
        val uiModel: WhatsAppMessageModel
    ) : ScreenAction()

}
