/*
 * Builds a menu screen from two parts: a data-bound header with the session user's name, email,
 * initials badge, app version, logo and avatar, and a Compose menu driven by MoreMenuViewModel.
 * The view model's actionsFlow state draws the menu and an optional WhatsApp button. Its
 * stateLiveData emits ScreenAction events, which this fragment turns into calls on the hosting
 * MainActivity, dialogs, activity launches or view changes. Two flags hold the location permission
 * state: they are read at setup, updated from the permission launcher's result and checked before
 * offering to turn routes on. Everything is wired once from onCreateView, after the binding is
 * inflated, because every setup step reads or writes binding views.
 */
package br.com.rz2.checklistfacil.moreMenu.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.checklistAnalysis.presentation.ui.compose.ChecklistAnalysisComponentActivity
import br.com.rz2.checklistfacil.firebase.AnalyticsLog
import br.com.rz2.checklistfacil.kotlin.webview.views.WebViewActivity
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.services.LocationTrackerService
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.MiscUtils
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.compose.singletons.Menu
import components.upgradePlanBanner
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.OverlayBinding
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import java.io.File
import app.menu.MoreMenuState
import app.menu.ScreenAction
import menu.model.WhatsAppMessageModel
import app.moreMenu.MoreMenuViewModel
import app.ui.theme.ColorPalette
import app.ui.dialog.BannerComponent
import app.ui.dialog.LoadingComponent

/**
 * Hilt entry point. The view model comes from viewModels, so it is scoped to the fragment itself
 * and survives recreation of its view.
 */
@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {
    private val viewModel by viewModels<MoreMenuViewModel>()

    /**
     * Cast on first use. The fragment must be hosted by MainActivity or the cast fails, and every
     * ScreenAction that delegates to the host goes through this property.
     */
    private val hostActivity: br.com.rz2.checklistfacil.activity.MainActivity by lazy {
        requireActivity() as br.com.rz2.checklistfacil.activity.MainActivity
    }

    /**
     * Session colour string cached by applySystemColor. It stays empty until setup runs.
     */
    private var systemColor: String = ""

    /**
     * Assigned in onCreateView before setup. Every helper that touches views assumes it is already
     * initialized.
     */
    private lateinit var binding: OverlayBinding

    /**
     * Assigned by checkLocationPermissions. requestLocationPermissions launches it, so it must be
     * registered before any ScreenAction.Continue arrives.
     */
    private lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Fine location grant. It is refreshed at setup and after each permission result.
     */
    private var fineLocationGranted = false

    /**
     * Foreground-service location grant. Below API 34 it is always true, so only fine location
     * matters there.
     */
    private var foregroundServiceGranted = false

    /**
     * The order matters: the permission launcher is registered first, and the views are filled
     * before observeEvents starts reacting to view model events.
     */
    private fun setup() {
        checkLocationPermissions()
        applySystemColor()
        bindUserInfo()
        loadLogo()
        loadAvatar()
        setupMenu()
        observeEvents()
    }

    /**
     * Reads the current grants into the two flags, then registers the multi-permission launcher
     * whose callback is onPermissionsResult.
     */
    fun checkLocationPermissions() {
        fineLocationGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED

        // FOREGROUND_SERVICE_LOCATION only exists from API 34 (UPSIDE_DOWN_CAKE). Older devices
        // count it as held, so hasAllLocationPermissions reduces to the fine location check.
        foregroundServiceGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.FOREGROUND_SERVICE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

        // registerForActivityResult must run before the fragment is started. Calling it here, from
        // onCreateView, satisfies that.
        locationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::onPermissionsResult,
        )
    }

    /**
     * A permission missing from the result map keeps its previous flag through the elvis fallback.
     * A request that asked for only one permission therefore leaves the other flag unchanged.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        fineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION]
            ?: fineLocationGranted

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            foregroundServiceGranted = permissions[Manifest.permission.FOREGROUND_SERVICE_LOCATION]
                ?: foregroundServiceGranted
        }

        // An empty map means nothing was asked or the request was cancelled; that case opens the
        // enable dialog only when the permissions are already held.
        if (permissions.isNotEmpty()) {
            // Only the permissions asked in this request are checked. Example: fine location
            // already held, only FOREGROUND_SERVICE_LOCATION asked and granted, so all values are
            // true and the enable dialog opens. Any denial shows the rationale dialog instead.
            if (permissions.values.all { it }) {
                showEnableRoutesDialog()
            } else {
                showPermissionRationaleDialog()
            }
        } else if (hasAllLocationPermissions()) {
            showEnableRoutesDialog()
        }
    }

    /**
     * True only when both flags are set. It reflects the last check or result, not a live query.
     */
    fun hasAllLocationPermissions(): Boolean {
        return fineLocationGranted && foregroundServiceGranted
    }

    /**
     * Entry point for the location flow. If the permissions are held it offers to enable routes.
     * If the system wants a rationale it explains first. Otherwise it asks the system directly.
     */
    fun requestLocationAccess() {
        if (hasAllLocationPermissions()) {
            showEnableRoutesDialog()
        } else if (shouldShowLocationRationale()) {
            showPermissionRationaleDialog()
        } else {
            requestLocationPermissions()
        }
    }

    /**
     * On API 34+ a rationale is shown if either permission needs one. Older versions consider only
     * fine location.
     */
    private fun shouldShowLocationRationale(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) ||
                ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.FOREGROUND_SERVICE_LOCATION,
                )
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }
    }

    /**
     * Asks only for permissions not yet granted. Example on API 34 with fine location held: the
     * array holds just FOREGROUND_SERVICE_LOCATION.
     */
    fun requestLocationPermissions() {
        val permissionsNeeded = mutableListOf<String>()

        if (!fineLocationGranted) {
            permissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            !foregroundServiceGranted
        ) {
            permissionsNeeded.add(Manifest.permission.FOREGROUND_SERVICE_LOCATION)
        }

        // With nothing missing the launcher is not started, so onPermissionsResult does not run
        // and no dialog appears from this call.
        if (permissionsNeeded.isNotEmpty()) {
            locationPermissionLauncher.launch(permissionsNeeded.toTypedArray())
        }
    }

    /**
     * Cancel does nothing. Continue re-enters requestLocationPermissions, so the system prompt
     * follows the explanation.
     */
    fun showPermissionRationaleDialog() {
        AlertDialogCustom.Builder(childFragmentManager)
            .setTitle(getString(R.string.more_menu_location_rationale_title))
            .setSubTitle(getString(R.string.more_menu_location_rationale_message))
            .setImage(R.drawable.ic_baseline_error_24)
            .setNeutralAction(getString(R.string.dialog_cancel)) { _, _ -> }
            .setNeutralButtonTextColor(Color.GRAY)
            .setPositiveAction(getString(R.string.general_continue)) { _, _ ->
                requestLocationPermissions()
            }
            .show()
    }

    /**
     * Shown once the permissions are held. Only the positive button changes anything, by calling
     * enableRoutes.
     */
    private fun showEnableRoutesDialog() {
        AlertDialogCustom.Builder(childFragmentManager)
            .setTitle(getString(R.string.more_menu_enable_routes_title))
            .setSubTitle(getString(R.string.more_menu_enable_routes_message))
            .setImage(R.drawable.ic_baseline_error_24)
            .setNeutralAction(getString(R.string.dialog_cancel)) { _, _ -> }
            .setNeutralButtonTextColor(Color.GRAY)
            .setPositiveAction(getString(R.string.checklist_activity_ok)) { _, _ ->
                enableRoutes()
            }
            .show()
    }

    /**
     * Observes with viewLifecycleOwner so events stop when the view is destroyed. Each
     * ScreenAction maps to exactly one host call, dialog, launch or view change.
     */
    private fun observeEvents() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { action ->
            when (action) {
                ScreenAction.Reload -> {
                    hostActivity.handleUpdateDataButtonClicked()
                }

                ScreenAction.Search -> {
                    hostActivity.handleHelpCenterButtonClicked()
                }

                ScreenAction.Clear -> {
                    hostActivity.handleActionPlanClicked()
                }

                ScreenAction.Share -> {
                    hostActivity.showTutorialFromMenu()
                }

                is ScreenAction.OpenIntercomContent -> {
                    // Presents the Intercom carousel whose id the action carries.
                    Intercom.client().presentContent(IntercomContent.Carousel(action.contentId))
                }

                is ScreenAction.ShowNetworkError -> {
                    // The action carries a string resource id, which is resolved here before being
                    // shown in the host's snackbar.
                    hostActivity.showSnackBar(getString(action.messageResId))
                }

                ScreenAction.Refresh -> {
                    hostActivity.handleAnalyticsBiItemButtonClicked()
                }

                ScreenAction.Cancel -> {
                    hostActivity.handleDevicesButtonClicked()
                }

                ScreenAction.Dismiss -> {
                    hostActivity.handleActionManagerButtonClicked()
                }

                ScreenAction.Back -> {
                    hostActivity.handleApplyChecklistButtonClicked()
                }

                ScreenAction.Logout -> {
                    hostActivity.startLoosePaButtonClicked()
                }

                // Collapse, not Logout, opens the logout confirmation dialog. Logout calls
                // startLoosePaButtonClicked on the host.
                ScreenAction.Collapse -> {
                    showLogoutDialog()
                }

                ScreenAction.Confirm -> {
                    hostActivity.dailyUploadDumpTest()
                }

                ScreenAction.Expand -> {
                    hostActivity.handleExitButtonClicked()
                }

                ScreenAction.Submit -> {
                    hostActivity.handleDashboardItemButtonClicked()
                }

                ScreenAction.Retry -> {
                    openChecklistAnalysis()
                }

                ScreenAction.Close -> {
                    hostActivity.handleConfigurationButtonClicked()
                }

                ScreenAction.Continue -> {
                    // Starts the location flow, which ends in the enable dialog, the rationale
                    // dialog or the system prompt.
                    requestLocationAccess()
                }

                is ScreenAction.ConnectionStatusChanged -> {
                    // Swaps the two dividers according to the connection flag.
                    updateConnectionViews(action.hasConnection)
                }

                is ScreenAction.OpenWebView -> {
                    WebViewActivity.openWebView(
                        requireContext(),
                        action.url,
                        true,
                    )
                }

                ScreenAction.Skip -> {
                    hostActivity.handleStartedOnTheWebButtonClicked()
                }

                ScreenAction.Login -> {
                    hostActivity.handleContinuedOnTheWebButtonClicked()
                }

                is ScreenAction.WhatsAppHelpCenter -> {
                    // The model carries the message resource, email and phone number used to build
                    // the WhatsApp link.
                    shareViaWhatsapp(action.uiModel)
                }

                // Save needs no work in this fragment.
                ScreenAction.Save -> Unit
            }
        }
    }

    /**
     * Exactly one of the two dividers is visible at a time: separatorView when connected,
     * bottomDivider when offline.
     */
    private fun updateConnectionViews(hasConnection: Boolean) {
        if (hasConnection) {
            binding.separatorView.visibility = View.VISIBLE
            binding.bottomDivider.visibility = View.GONE
        } else {
            binding.separatorView.visibility = View.GONE
            binding.bottomDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the session twice: once for the name, shown in full and as initials, and once for the
     * email.
     */
    private fun bindUserInfo() {
        val name = SessionRepository.getSession().name
        binding.valueView.text = name
        binding.subtitleView.text = SessionRepository.getSession().email
        // The session name must be non-null and hold at least one character for the initials.
        binding.titleView.text = getInitials(name!!)
        // Formats the version string resource with the installed app's version name.
        binding.countView.text = getString(
            R.string.more_menu_version,
            MiscUtils.getAppVersionName(),
        )
    }

    /**
     * The ComposeView hosts the menu. The data-bound views outside it are still updated from
     * inside this composition.
     */
    private fun setupMenu() {
        binding.composeView.setContent {
            // collectAsState recomposes the menu each time actionsFlow emits a new MoreMenuState.
            val menuState by viewModel.actionsFlow
                .collectAsState()

            // Computed on every recomposition. The button needs at least one handler because
            // shareViaWhatsapp falls back from the app to a browser and then to the store.
            val canOpenAny = canOpenWhatsapp() ||
                canOpenPlayStore() ||
                canOpenBrowser()

            Scaffold(
                floatingActionButton = {
                    val showButton = (menuState as? MoreMenuState.Success)?.showShowWhatsappButton

                    if (showButton == true) {
                        // When the state asks for the button but nothing can open the link, the
                        // button is left out and the hidden case is logged. This runs on each
                        // composition of this slot.
                        if (canOpenAny) {
                            FloatingActionButton(
                                onClick = {
                                    viewModel.dispatchWhatsAppHelpCenter()
                                },
                                shape = CircleShape,
                                containerColor = ColorPalette.onBackgroundDeep,
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_whatsapp),
                                    contentDescription = null,
                                )
                            }
                        } else {
                            // log de rastreamento/analytics
                            AnalyticsLog.hiddenWhatsappButton()
                        }
                    }
                },
                containerColor = androidx.compose.ui.graphics.Color.White,
            ) { paddingValues ->
                when (val state = menuState) {
                    // Loading shows a spinner. Any state other than Loading or Success draws
                    // nothing.
                    MoreMenuState.Loading -> {
                        LoadingComponent()
                    }

                    is MoreMenuState.Success -> {
                        // Runs during composition. The data-bound topDivider is shown only when
                        // there is no upgrade plan model.
                        setViewVisible(binding.topDivider, state.upgradePlanUiModel == null)
                        Column {
                            // The upgrade banner sits above the menu only when its model is
                            // present. Its actions are passed unchanged to dispatchAction.
                            state.upgradePlanUiModel?.let { uiModel ->
                                upgradePlanBanner(uiModel) { action ->
                                    viewModel.dispatchAction(action)
                                }
                            }
                            // When a retrospective banner model exists it becomes the menu header,
                            // followed by a divider. Otherwise the header is null.
                            Menu(
                                modifier = Modifier.padding(paddingValues),
                                menuListItem = state.menu,
                                header = state.retrospectiveBannerUiModel?.let { banner ->
                                    @Composable {
                                        Column {
                                            BannerComponent(
                                                title = banner.title,
                                                message = banner.cta,
                                                icon = R.drawable.ic_menu_star_insight,
                                                actionIcon = null,
                                                modifier = Modifier.padding(
                                                    start = 16.dp,
                                                    top = 0.dp,
                                                    end = 16.dp,
                                                    bottom = 0.dp,
                                                ),
                                                backgroundColor = androidx.compose.ui.graphics.Color(0x1A4994EC),
                                                borderColor = androidx.compose.ui.graphics.Color(0xFF4994EC),
                                                iconTint = androidx.compose.ui.graphics.Color(0xFF4994EC),
                                                // The retrospective's text per language is the id of its Intercom content.
                                                onAction = { viewModel.openIntercomContent(banner.message) },
                                            )
                                            // Separates the banner from the first menu item, with
                                            // more space above the line than below.
                                            HorizontalDivider(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(
                                                        start = 16.dp,
                                                        top = 16.dp,
                                                        end = 16.dp,
                                                        bottom = 8.dp,
                                                    ),
                                                thickness = 1.dp,
                                                color = androidx.compose.ui.graphics.Color(0xFFDFDFDF),
                                            )
                                        }
                                    }
                                },
                                onItemSelected = { item ->
                                    viewModel.onMenuItemSelected(item)
                                },
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Shows the locally stored logo file if a path is saved, otherwise hides the logo view.
     */
    private fun loadLogo() {
        // The stored value must not be null. An empty path means no logo.
        val logoPath = SessionManager.getString("local_logo")!!

        if (logoPath.isNotEmpty()) {
            binding.arrowView.visibility = View.VISIBLE
            // Loads through the application context. The disk cache is skipped so that a replaced
            // file at the same path is read again.
            Glide.with(MyApplication.getAppContext())
                .load(File(logoPath))
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(binding.arrowView)
        } else {
            binding.arrowView.visibility = View.GONE
        }
    }

    /**
     * Tints the initials badge background with the session's system colour.
     */
    private fun applySystemColor() {
        systemColor = SessionRepository.getSession().systemColor

        // Values of three characters or fewer are skipped and the badge keeps its layout colour.
        // Example: "#1E88E5" passes and is parsed; "" is skipped.
        if (systemColor.length > 3) {
            val parsedColor = Color.parseColor(systemColor)

            // mutate() gives this badge its own drawable state, so the tint does not spread to
            // other views that use the same drawable resource. SRC_IN keeps the shape and replaces
            // its colour.
            val drawable = binding.titleView
                .background
                .mutate()
                .apply {
                    colorFilter = PorterDuffColorFilter(
                        parsedColor,
                        PorterDuff.Mode.SRC_IN,
                    )
                }

            binding.titleView.background = drawable
        }
    }

    /**
     * The avatar and the initials badge are mutually exclusive: a stored path shows the avatar and
     * hides the badge, and an empty path does the reverse.
     */
    private fun loadAvatar() {
        val avatarPath = SessionManager.getString("local_avatar")

        if (avatarPath != "") {
            binding.iconView.visibility = View.VISIBLE
            binding.titleView.visibility = View.GONE

            // Circle-cropped and loaded without disk caching, like the logo, so an updated file is
            // read fresh.
            Glide.with(MyApplication.getAppContext())
                .load(File(avatarPath))
                .circleCrop()
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(binding.iconView)
        } else {
            binding.iconView.visibility = View.GONE
            binding.titleView.visibility = View.VISIBLE
        }
    }

    /**
     * Splits on single spaces and takes the first character of the first and last pieces. Example:
     * "Maria Clara Souza" gives "MS", and "Ana" gives "A".
     */
    private fun getInitials(name: String): String {
        val parts = name.split(" ")

        return if (parts.size > 1) {
            "${parts.first().first()}${parts.last().first()}"
        } else {
            parts[0].first().toString()
        }
    }

    /**
     * Opens the checklist analysis screen as a new activity on top of the host.
     */
    private fun openChecklistAnalysis() {
        startActivity(
            Intent(
                requireContext(),
                ChecklistAnalysisComponentActivity::class.java,
            ),
        )
    }

    /**
     * Cancel runs onLogoutCancel and confirm runs onLogoutConfirm.
     */
    private fun showLogoutDialog() {
        AlertDialogCustom.Builder(childFragmentManager)
            .setTitle(getString(R.string.ui_menu_destroy_session))
            .setSubTitle(getString(R.string.general_are_you_sure))
            .setImage(R.drawable.ic_baseline_error_24)
            .setNeutralAction(getString(R.string.dialog_cancel)) { _, _ -> onLogoutCancel() }
            .setNeutralButtonTextColor(Color.GRAY)
            .setPositiveAction(getString(R.string.ui_menu_continue_to_logout)) { _, _ -> onLogoutConfirm() }
            .show()
    }

    /**
     * The cancel button deliberately leaves everything as it is.
     */
    private fun onLogoutCancel() = Unit

    /**
     * Confirming runs disableRoutes.
     */
    private fun onLogoutConfirm() {
        disableRoutes()
    }

    /**
     * Shows the success snackbar first, then stops LocationTrackerService and asks the view model
     * to refresh the route menu.
     */
    private fun disableRoutes() {
        hostActivity.showSnackBar(getString(R.string.turn_off_successfully))

        val trackingServiceIntent = Intent(
            requireContext(),
            LocationTrackerService::class.java,
        )

        // stopService on a service that is not running simply returns false, so calling this twice
        // does nothing extra.
        requireContext().stopService(trackingServiceIntent)
        viewModel.updateRouteMenu()
    }

    /**
     * The host starts the tracking. The fragment only reports success and refreshes the route
     * menu.
     */
    private fun enableRoutes() {
        hostActivity.showSnackBar(getString(R.string.turn_on_successfully))
        hostActivity.enableRoutes()
        viewModel.updateRouteMenu()
    }

    /**
     * Builds a WhatsApp link from the message resource formatted with the email and the phone
     * number.
     */
    private fun shareViaWhatsapp(model: WhatsAppMessageModel) {
        val text = MyApplication.getAppContext().getString(model.message, model.email)
        // The text is percent-encoded so spaces and symbols survive in the query. Example: "Hi
        // there" becomes "Hi%20there".
        val encodedMessage = Uri.encode(text)
        val urlWhatsapp = "https://wa.me/${model.phoneNumber}?text=$encodedMessage"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlWhatsapp))
        // Pinned to the WhatsApp package so only that app handles it. This intent is used only by
        // the first branch.
        intent.setPackage("com.whatsapp")

        // Tried in order: app, then browser, then store. If none resolves, nothing is launched and
        // no message is shown.
        when {
            canOpenWhatsapp() -> {
                startActivity(intent)
            }

            // Same link, with the package cleared and BROWSABLE added so that any browser can open
            // it. Assigning flags replaces any earlier flags rather than adding to them.
            canOpenBrowser() -> {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(urlWhatsapp),
                ).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    setPackage(null)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                startActivity(browserIntent)
            }

            // Falls back to the WhatsApp store page, pinned to the store app package.
            canOpenPlayStore() -> {
                val playStoreIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.whatsapp"),
                ).apply {
                    setPackage("com.android.vending")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                startActivity(playStoreIntent)
            }
        }
    }

    /**
     * Probe intent using the same link host, pinned to the WhatsApp package. A resolved activity
     * means the app can take the share link.
     */
    private fun canOpenWhatsapp(): Boolean {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://wa.me/"),
        )

        intent.setPackage("com.whatsapp")
        return intent.resolveActivity(requireContext().packageManager) != null
    }

    /**
     * The market link is not pinned, so any installed app that handles it counts.
     */
    private fun canOpenPlayStore(): Boolean {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=com.whatsapp"),
        )

        return intent.resolveActivity(requireContext().packageManager) != null
    }

    /**
     * Any app that answers a plain web link counts as a browser.
     */
    private fun canOpenBrowser(): Boolean {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://www.google.com"),
        )

        return intent.resolveActivity(
            requireContext().packageManager,
        ) != null
    }

    /**
     * A null view is ignored. Used from composition to toggle topDivider.
     */
    private fun setViewVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Inflates with attachToRoot set to false because the fragment manager attaches the returned
     * root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_more,
            container,
            false,
        )

        // Runs after inflation so every setup step finds its views. If the view is recreated, this
        // runs again and refills them.
        setup()

        return binding.root
    }
}
