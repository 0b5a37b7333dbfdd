/*
 * Builds the entries of the more menu as a one-shot flow. invoke fills one mutable list with fixed
 * entries and with entries gated by session settings, plan id and feature flags, then emits a copy
 * sorted by each entry's group order. Each shouldAdd helper appends zero, one or two entries to
 * that shared list, so it matters only through its side effect on the list. Feature checks come
 * from two sources: the static GrowthBookHandler listeners and the injected suspending
 * growthBookUseCase. The route entry also depends on whether LocationTrackerService is running at
 * that moment.
 */
package br.com.rz2.checklistfacil.domain.more_menu

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.domain.more_menu.model.MoreMenuGroup
import br.com.rz2.checklistfacil.domain.more_menu.model.MoreMenuItem
import br.com.rz2.checklistfacil.domain.more_menu.model.MoreMenuModel
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils
import br.com.rz2.checklistfacil.services.LocationTrackerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MoreMenuUseCaseImpl(
    private val sessionRepository: SessionRepository,
    private val growthBookUseCase: GrowthBookUseCase<Boolean>,
    private val serviceUtils: ServiceUtils,
): MoreMenuUseCase<List<MoreMenuModel>> {
    /**
     * Feature key passed to growthBookUseCase to decide whether the route entry is shown at all.
     */
    private val routesFeatureIdentifier = "rotas_mapa_equipe_menu"
    private val actionFeatureIdentifier = "feat_clf-16214_acoes_android"
    /**
     * Plan id for which the dashboard entry is left out; every other id shows it.
     */
    private val planBasicId = 11

    /**
     * Adds the action plan entries in one of two forms. With the action manager feature on, it
     * adds a manager entry plus a go-to entry in ACTION_PLAN_MANAGER. Otherwise, if the session
     * enables action plans, it adds a create entry plus a go-to entry in ACTION_PLAN. With both
     * off, nothing is added.
     */
    private fun shouldAddActionPlanItemMenuOption(list: MutableList<MoreMenuModel>) {
        var actionManagerEnabled = false
        var hasNewTag = false
        // The flags are read right after these calls return, so only a listener invoked before the
        // call returns changes what is added; onFeatureOff leaves the default false.
        GrowthBookHandler.validateHasActionManagerMenu(object: GrowthBookHandler.GBListener{
            override fun onFeatureOn() {
                actionManagerEnabled = true
            }
            override fun onFeatureOff() {}
        })
        GrowthBookHandler.validateHasActionManagerMenuTagNew(object: GrowthBookHandler.GBListener{
            override fun onFeatureOn() {
                hasNewTag = true
            }
            override fun onFeatureOff() {}
        })

        // The manager feature takes precedence over the session setting: when it is on,
        // actionPlanEnabled is never consulted.
        if (actionManagerEnabled) {
            // The new-tag flag affects only this entry, though it is queried even when the manager
            // entry is not added.
            list.add(
                MoreMenuModel(
                    R.drawable.view_kanban_outline,
                    R.string.title_action_manager,
                    group = MoreMenuGroup.ACTION_PLAN_MANAGER,
                    item = MoreMenuItem.ACTION_MANAGER,
                    isNew = hasNewTag
                )
            )
            // Positional form: icon, null in the second slot, a chevron drawable, then title and
            // message strings, then the group.
            list.add(
                MoreMenuModel(
                    R.drawable.app_shortcut_green_outline_24,
                    null,
                    R.drawable.baseline_chevron_right_24,
                    R.string.menu_more_go_to_action_plan_title,
                    R.string.menu_more_go_to_action_plan_message,
                    MoreMenuGroup.ACTION_PLAN_MANAGER,
                    item = MoreMenuItem.GO_TO_ACTION_PLAN_APPLICATION
                )
            )
        } else if (sessionRepository.actionPlanEnabled()) {
            list.add(
                MoreMenuModel(
                    R.drawable.ic_alert_outline_black_24dp,
                    R.string.menu_more_create_action_plan_item,
                    group = MoreMenuGroup.ACTION_PLAN,
                    item = MoreMenuItem.CREATE_ACTION_PLAN
                )
            )
            list.add(
                MoreMenuModel(
                    R.drawable.app_shortcut_green_outline_24,
                    null,
                    R.drawable.baseline_chevron_right_24,
                    R.string.menu_more_go_to_action_plan_title,
                    R.string.menu_more_go_to_action_plan_message,
                    MoreMenuGroup.ACTION_PLAN,
                    item = MoreMenuItem.GO_TO_ACTION_PLAN_APPLICATION
                )
            )
        }
    }

    private fun shouldAddAnalyzedMenuOption(list: MutableList<MoreMenuModel>){
        // Adds the analysed entry to CHECKLISTS only when the session enables reproved
        // evaluations.
        if (sessionRepository.isReprovedEvaluationsEnabled()) {
            list.add(
                MoreMenuModel(
                    R.drawable.outline_find_in_page_24,
                    R.string.menu_more_analysed_item,
                    group = MoreMenuGroup.CHECKLISTS,
                    item = MoreMenuItem.ANALIZED
                )
            )
        }
    }

    private fun shouldAddBiMenuOption(list: MutableList<MoreMenuModel>) {
        if (sessionRepository.analyticsBiEnabled()) {
            list.add(
                MoreMenuModel(
                    R.drawable.outline_analytics_24,
                    R.string.title_analytics_bi,
                    group = MoreMenuGroup.REPORTS,
                    item = MoreMenuItem.ANALYTICS_BI
                )
            )
        }
    }

    private fun shouldAddDashboardMenuOption(list: MutableList<MoreMenuModel>) {
        // Example: plan id 11 hides the dashboard, while plan id 12 shows it under REPORTS.
        if (sessionRepository.getPlanId() != planBasicId) {
            list.add(
                MoreMenuModel(
                    R.drawable.ic_dashboard_black_24dp,
                    R.string.title_dashboards,
                    group = MoreMenuGroup.REPORTS,
                    item = MoreMenuItem.DASHBOARD
                )
            )
        }
    }

    private fun shouldAddHelpCenterMenuOption(list: MutableList<MoreMenuModel>) {
        // The session flag is phrased negatively, so the help center entry appears when
        // helpCenterDisabled returns false.
        if (sessionRepository.helpCenterDisabled().not()) {
            list.add(
                MoreMenuModel(
                    R.drawable.ic_help_outline_black_24dp,
                    R.string.action_support,
                    group = MoreMenuGroup.HELP,
                    item = MoreMenuItem.HELP_CENTER
                )
            )
        }
    }

    /**
     * Suspends on the feature check. When the feature is on, it adds exactly one route entry whose
     * label and item both follow the current LocationTrackerService state.
     */
    private suspend fun shouldAddRoutesMenuOption(list: MutableList<MoreMenuModel>) {
        if (growthBookUseCase.isFeatureEnabled(routesFeatureIdentifier)) {
            // Read once so label and item cannot disagree: a running service yields the finish
            // label and FINISH_ROUTE, a stopped one the start label and START_ROUTE.
            val serviceRunning = serviceUtils.isServiceRunning(LocationTrackerService::class.java.name)
            list.add(
                MoreMenuModel(
                    R.drawable.outline_route_24,
                    if (serviceRunning) {
                        R.string.label_finish_route
                    } else {
                        R.string.action_gps_route_start
                    },
                    group = MoreMenuGroup.LOCATION_AND_ROUTE,
                    item = if (serviceRunning) {
                        MoreMenuItem.FINISH_ROUTE
                    } else {
                        MoreMenuItem.START_ROUTE
                    }
                )
            )
        }
    }

    private fun shouldAddSensorMenuOption(list: MutableList<MoreMenuModel>){
        if (sessionRepository.iotSensorEnabled()) {
            list.add(
                MoreMenuModel(
                    R.drawable.ic_baseline_sensors_24,
                    R.string.label_menu_devices,
                    group = MoreMenuGroup.SENSORS,
                    item = MoreMenuItem.DEVICES
                )
            )
        }
    }

    /**
     * Emits exactly one list and completes. Each call rebuilds it from scratch, so changes to
     * settings or flags appear only on the next invoke.
     */
    override suspend fun invoke(): Flow<List<MoreMenuModel>> = flow {
        val list = mutableListOf<MoreMenuModel>()
        shouldAddDashboardMenuOption(list)
        shouldAddHelpCenterMenuOption(list)
        // This entry and the four after it are added unconditionally, whatever the session or
        // flags say.
        list.add(
            MoreMenuModel(
                R.drawable.outline_settings_24,
                R.string.action_settings,
                group = MoreMenuGroup.HELP,
                item = MoreMenuItem.CONFIG
            )
        )
        list.add(
            MoreMenuModel(
                R.drawable.outline_school_24,
                R.string.label_see_tutorial_again,
                group = MoreMenuGroup.HELP,
                item = MoreMenuItem.SEE_TUTORIAL
            )
        )
        list.add(
            MoreMenuModel(
                R.drawable.outline_play_circle_24,
                R.string.menu_more_apply_checklist_item,
                group = MoreMenuGroup.CHECKLISTS,
                item = MoreMenuItem.APPLY_CHECKLIST
            )
        )
        list.add(
            MoreMenuModel(
                R.drawable.outline_refresh_24,
                R.string.menu_more_update_data_item,
                group = MoreMenuGroup.CHECKLISTS,
                item = MoreMenuItem.UPDATE_DATA
            )
        )
        list.add(
            MoreMenuModel(
                R.drawable.baseline_logout_24,
                R.string.label_exit,
                group = MoreMenuGroup.NONE,
                item = MoreMenuItem.EXIT
            )
        )

        // Gated entries are appended in this order; after sorting, they keep it only relative to
        // entries of the same group.
        shouldAddActionPlanItemMenuOption(list)
        shouldAddBiMenuOption(list)
        shouldAddAnalyzedMenuOption(list)
        shouldAddSensorMenuOption(list)
        shouldAddRoutesMenuOption(list)

        // sortedBy is stable, so entries with equal group order keep their insertion order, e.g.
        // CONFIG stays ahead of SEE_TUTORIAL within HELP. flowOn runs the builder body, including
        // the repository and service checks, on Dispatchers.IO.
        emit(list.sortedBy { it.group.order }.toMutableList())
    }.flowOn(Dispatchers.IO)
}
