/*
 * Builds the "more" menu screen from the stored session and a Compose menu. On view creation it
 * inflates a data-binding layout, tints and fills the user header, loads local logo and avatar
 * files with Glide, and renders the menu from the view model's UI state. Menu clicks go to the
 * view model, which emits actions through actionLiveData. The fragment maps each action either to
 * a MainActivity handler or to the route flow here. Starting a route checks two cached permission
 * flags, then shows a rationale dialog, requests permissions, or confirms the route;
 * setupLocationPermissionLauncher must run before any request because it sets those flags and
 * registers the launcher that refreshes them.
 */
package br.com.rz2.checklistfacil.fragments.more_menu

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.activity.MainActivity
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.fragments.more_menu.presentation.MoreMenuViewModel
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.MiscUtils
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom
import com.bumptech.glide.Glide
import com.microsoft.clarity.ba.p6
import com.microsoft.clarity.l3.l1
import com.microsoft.clarity.mg.f
import com.microsoft.clarity.u.c
import com.microsoft.clarity.v.b
import com.microsoft.clarity.vc.a
import com.microsoft.clarity.vc.d
import com.microsoft.clarity.vf.j
import java.io.File

class MoreFragment : BaseMoreFragment() {
    private lateinit var binding: p6
    private var systemColor: String = ""
    private val viewModel: MoreMenuViewModel by viewModels()
    /**
     * Lazy, so the cast runs on first use after attach; it throws ClassCastException if the host
     * activity is not MainActivity.
     */
    private val mainActivity by lazy { requireActivity() as MainActivity }
    /**
     * Both flags are snapshots: filled when the launcher is set up and afterwards changed only by
     * the permission result callback.
     */
    private var hasFineLocationPermission: Boolean = false
    /**
     * Below Android 14 (UPSIDE_DOWN_CAKE) this is set to true, because FOREGROUND_SERVICE_LOCATION
     * is only checked and requested from that level on.
     */
    private var hasForegroundServicePermission: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_more,
            container,
            false
        )

        // setup runs inside onCreateView, after binding is assigned, because every step writes to
        // binding views and the permission launcher must be registered before the fragment starts.
        setup()

        return binding.root
    }

    private fun applySystemColor() {
        systemColor = SessionRepository.getSession().systemColor

        // The length check skips empty or too-short values before parsing; a value such as
        // "#1E88E5" is parsed and used to tint the initials badge.
        if (systemColor.length > 3) {
            val backgroundColor = Color.parseColor(systemColor)
            // mutate() gives this view its own drawable state, so the colour filter does not tint
            // other views that share the same background resource.
            binding.tvAvatar.background = binding.tvAvatar.background.mutate().apply {
                colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    private fun loadAvatar() {
        // Exactly one of the two avatar views is visible: the image loaded from the stored avatar
        // path, or the initials badge.
        if (SessionManager.getString("local_avatar") != "") {
            binding.x.visibility = View.VISIBLE
            binding.tvAvatar.visibility = View.GONE
            Glide.with(MyApplication.getAppContext())
                .load(File(SessionManager.getString("local_avatar")))
                .g()
                .apply(f().j(j.b))
                .into(binding.x)
        } else {
            binding.x.visibility = View.GONE
            binding.tvAvatar.visibility = View.VISIBLE
        }
    }

    private fun loadLogo() {

        // The stored value is used as a local file path, not a URL, and handed to Glide as a File.
        val logoUrl = SessionManager.getString("local_logo")

        if (logoUrl.isNotEmpty()) {
            binding.y.visibility = View.VISIBLE
            Glide.with(MyApplication.getAppContext())
                .load(File(logoUrl))
                .apply(f().j(j.b))
                .into(binding.y)
        } else {
            binding.y.visibility = View.GONE
        }
    }

    /**
     * The Compose content recomposes whenever uiState emits. One state renders a composable with
     * no arguments, the other passes its items and a click callback that forwards the chosen item
     * to the view model, and any other state renders nothing.
     */
    private fun setupMenu() {
        binding.w.setContent {
            val uiState = viewModel.uiState.collectAsState().value
            Scaffold(containerColor = l1.b.f()) {
                when (uiState) {
                    d.a -> {
                        com.microsoft.clarity.r9.b.a()
                    }

                    is d.b -> {
                        // The Scaffold content padding is applied so the menu is laid out inside
                        // the area the Scaffold provides.
                        val modifier = Modifier
                            .padding(it)
                        com.microsoft.clarity.s9.b.a(uiState.a(), modifier) { selectedItem ->
                            viewModel.onMenuItemClicked(selectedItem)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeActions() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so it is dropped
        // when the view is destroyed and added again on the next onCreateView. Only the route
        // start and end actions are handled in this fragment, because they need its permission
        // state and dialogs.
        viewModel.actionLiveData.observe(viewLifecycleOwner) { action ->
            when (action) {
                a.a_2 -> mainActivity.handleActionManagerButtonClicked()
                a.g -> mainActivity.handleDashboardItemButtonClicked()
                a.h -> mainActivity.handleDevicesButtonClicked()
                a.i -> mainActivity.handleExitButtonClicked()
                a.o -> onStartRouteRequested()
                a.j -> showEndRouteDialog()
                a.k -> mainActivity.handleActionPlanClicked()
                a.l -> mainActivity.handleHelpCenterButtonClicked()
                a.b -> mainActivity.navigateToAnalyzed()
                a.n -> mainActivity.showTutorialFromMenu()
                a.p -> mainActivity.handleUpdateDataButtonClicked()
                a.c -> mainActivity.handleAnalyticsBiItemButtonClicked()
                a.d -> mainActivity.handleApplyChecklistButtonClicked()
                a.e -> mainActivity.handleConfigurationButtonClicked()
                a.f -> mainActivity.startLoosePaButtonClicked()
                a.m -> {}
            }
        }
    }

    private fun bindUserInfo() {
        val name = SessionRepository.getSession().name

        // The initials come from the same name shown here, so "Ana Maria Souza" shows the badge
        // text AS.
        binding.B.text = name
        binding.A.text = SessionRepository.getSession().email
        binding.tvAvatar.text = buildInitials(name)
        // The version line is the app version name formatted into the version string resource.
        binding.C.text = getString(
            R.string.version,
            MiscUtils.getAppVersionName()
        )
    }

    private fun setup() {
        // Runs first so the permission flags and launcher exist before any action handler can
        // reach onStartRouteRequested.
        setupLocationPermissionLauncher()
        applySystemColor()
        bindUserInfo()
        loadLogo()
        loadAvatar()
        setupMenu()
        observeActions()
    }

    private fun buildInitials(name: String): String {
        // Empty parts are dropped, so repeated spaces are ignored: "Ana  Souza" gives
        // ["Ana","Souza"] and "AS". Only the first and last words count, so a middle name is
        // skipped; one word gives one letter, and a blank name gives an empty result.
        val splitName = name.split(" ").filter { it.isNotEmpty() }
        when (splitName.size > 1) {
            false -> return splitName.firstOrNull()?.first()?.toString() ?: ""
            true -> {
                val first = splitName.first().first()
                val last = splitName.last().first()

                return "$first$last"
            }
        }
    }

    /**
     * From Android 14 a rationale is due if either permission needs one; below it only fine
     * location is checked, matching the permissions requestLocationPermissions asks for.
     */
    private fun shouldShowLocationRationale(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.FOREGROUND_SERVICE_LOCATION)
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Decision order: with both flags true go straight to the start dialog; otherwise explain
     * first if the system says a rationale is due, else request directly.
     */
    fun onStartRouteRequested() {
        if (hasAllLocationPermissions()) {
            showStartRouteDialog()
        } else {
            if (shouldShowLocationRationale()) {
                showLocationRationaleDialog()
            } else {
                requestLocationPermissions()
            }
        }
    }

    fun hasAllLocationPermissions() = hasFineLocationPermission && hasForegroundServicePermission
    /**
     * Only permissions not already held are requested, so once fine location is granted only the
     * foreground-service one is asked for on Android 14+.
     */
    fun requestLocationPermissions() {
        val permissions = mutableListOf<String>()
        if (!hasFineLocationPermission) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            !hasForegroundServicePermission
        ) {
            permissions.add(Manifest.permission.FOREGROUND_SERVICE_LOCATION)
        }
        // No launch happens when the list is empty, so the result callback does not run in that
        // case.
        if (permissions.isNotEmpty()) {
            locationPermissionLauncher.a(permissions.toTypedArray())
        }
    }

    /**
     * Assigned in setupLocationPermissionLauncher; calling requestLocationPermissions before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var locationPermissionLauncher: c<Array<String>>

    fun setupLocationPermissionLauncher() {
        hasFineLocationPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        hasForegroundServicePermission = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.FOREGROUND_SERVICE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
        // The callback gets a map from each requested permission to its granted flag. Permissions
        // missing from the map keep their previous flag, so a request for only
        // FOREGROUND_SERVICE_LOCATION leaves the fine-location flag unchanged.
        locationPermissionLauncher = registerForActivityResult(
            b()
        ) { permissionMap ->
            hasFineLocationPermission =
                permissionMap[Manifest.permission.ACCESS_FINE_LOCATION] ?: hasFineLocationPermission
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                hasForegroundServicePermission =
                    permissionMap[Manifest.permission.FOREGROUND_SERVICE_LOCATION] ?: hasForegroundServicePermission
            }
            // The outcome is judged on the returned map, not on the cached flags: if every
            // requested permission was granted the start dialog opens, otherwise the rationale
            // dialog is shown again.
            if (permissionMap.values.all { it }) {
                showStartRouteDialog()
            } else {
                showLocationRationaleDialog()
            }
        }
    }

    /**
     * Back only dismisses; OK runs requestLocationPermissions again, which requests whatever is
     * still missing.
     */
    fun showLocationRationaleDialog() {
        AlertDialogCustom.Builder(childFragmentManager)
            .setTitle(getString(R.string.location_request_permission_title))
            .setSubTitle(getString(R.string.location_request_permission_rationale))
            .setImage(R.drawable.icon_big_location)
            .setNeutralAction(getString(R.string.back)) { _, _ -> }
            .setNeutralButtonTextColor(Color.GRAY)
            .setPositiveAction(getString(R.string.ok)) { _, _ ->
                requestLocationPermissions()
            }
            .show()
    }


    /**
     * This dialog is reached either with both flags set or after a fully granted request.
     * Confirming shows a snackbar and enables routes on MainActivity before the view model
     * refreshes the menu.
     */
    private fun showStartRouteDialog() {
        AlertDialogCustom.Builder(childFragmentManager)
            .setTitle(getString(R.string.title_dialog_start_route))
            .setSubTitle(getString(R.string.message_dialog_start_route))
            .setImage(R.drawable.icon_big_location)
            .setNeutralAction(getString(R.string.back)) { _, _ ->
            }.setNeutralButtonTextColor(Color.GRAY)
            .setPositiveAction(getString(R.string.button_dialog_start_now)) { _, _ ->
                (requireActivity() as MainActivity).showSnackBar(getString(R.string.message_route_start_success))
                (requireActivity() as MainActivity).enableRoutes()
                // The route menu is refreshed after enableRoutes so the menu reflects the new
                // route state.
                viewModel.updateRouteMenu()
            }
            .show()
    }

    /**
     * Ending a route runs no permission check. Confirming stops the GPS tracker service and then
     * refreshes the route menu, the same way starting does.
     */
    private fun showEndRouteDialog() {
        AlertDialogCustom.Builder(childFragmentManager)
            .setTitle(getString(R.string.title_dialog_end_route))
            .setSubTitle(getString(R.string.message_dialog_end_route))
            .setImage(R.drawable.icon_big_location)
            .setNeutralAction(getString(R.string.back)) { _, _ ->
            }.setNeutralButtonTextColor(Color.GRAY)
            .setPositiveAction(getString(R.string.button_dialog_end_now)) { _, _ ->
                (requireActivity() as MainActivity).showSnackBar(getString(R.string.message_route_end_success))
                (requireActivity() as MainActivity).stopGpsTrackerService()
                viewModel.updateRouteMenu()
            }
            .show()
    }
}
