/*
 * Builds the entries of the more menu as a cold flow that emits one list per collection. invoke
 * first adds the entries that are always present. Then each private extension helper appends zero
 * or more entries, based on session flags, a remote feature toggle, whether the location tracking
 * service is running and whether the action-plan repository holds a loose plan. The list is sorted
 * by group order and position before it is emitted, so insertion order only breaks ties and a new
 * entry needs the right group and position rather than the right call site.
 */
package app.moremenu

import app.actionplan.repo.ActionPlanRepository
import app.moremenu.WebMenuItems.analyzedItem
import app.moremenu.WebMenuItems.continuedOnWebItem
import app.moremenu.WebMenuItems.startedOnWebItem
import app.session.SessionSettings
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.utils.ServiceUtils
import br.com.rz2.checklistfacil.services.LocationTrackerService
import br.com.rz2.checklistfacil.session.config.utils.UserConfig
import feature.FeatureToggle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import menu.model.MenuGroup
import menu.model.MenuItem2
import menu.model.MoreMenuModel

class MoreMenuUseCase(
    private val sessionRepository: SessionSettings,
    private val growthBookUseCase: FeatureToggle<Any>,
    private val serviceUtils: ServiceUtils,
    private val checklistRepository: ActionPlanRepository,
) : app.moremenu.contract.MoreMenuPresenter<List<MoreMenuModel>> {

    /**
     * Adds up to three action-plan entries. When actions are disabled, the create and go-to
     * entries fall back to ACTION_PLAN. For example, with actions off, action plans on and a loose
     * plan present, ACTION_PLAN gets entries at positions 2 and 3 and none at position 1.
     */
    private fun MutableList<MoreMenuModel>.addActionItems() {

        val isAction = sessionRepository.actionEnabled()
        val isActionPlan = sessionRepository.actionPlanEnabled()

        // Read on every build, before either flag is checked, though only the create entry depends
        // on it.
        val hasLooseActionPlan = checklistRepository.hasLooseActionPlan()

        if (isAction) {
            add(
                MoreMenuModel(
                    icon = R.drawable.ic_plan_action_menu, name = R.string.menu_action,
                    group = MenuGroup.ACTION_PLAN_MANAGER, item = MenuItem2.ACTION_MANAGER,
                    position = 1
                )
            )
        }
        if (isActionPlan && hasLooseActionPlan) {
            add(
                MoreMenuModel(
                    icon = R.drawable.ic_create_action_plan,
                    name = R.string.menu_create_action_plan,
                    group = if (isAction) MenuGroup.ACTION_PLAN_MANAGER else MenuGroup.ACTION_PLAN,
                    item = MenuItem2.CREATE_ACTION_PLAN, position = 2
                )
            )
        }
        // The link to the action plan application shows when either flag is on. It has no name and
        // instead supplies a dialog title, a message and a second icon.
        if (isActionPlan || isAction) {
            add(
                MoreMenuModel(
                    icon = R.drawable.ic_external_link,
                    name = null,
                    secondIcon = R.drawable.ic_go_back,
                    title = R.string.dialog_action_plan_go_to_action_plan_title,
                    message = R.string.dialog_action_plan_go_to_action_plan_message,
                    group = if (isAction) MenuGroup.ACTION_PLAN_MANAGER else MenuGroup.ACTION_PLAN,
                    item = MenuItem2.GO_TO_ACTION_PLAN_APPLICATION, position = 3
                )
            )
        }
    }

    /**
     * Appends the shared analyzedItem from WebMenuItems, so every build holds that same instance.
     */
    private fun MutableList<MoreMenuModel>.addReprovedItem() {
        if (sessionRepository.isReprovedEvaluationsEnabled()) {
            add(analyzedItem)
        }
    }

    private fun MutableList<MoreMenuModel>.addAnalyticsItem() {
        if (sessionRepository.analyticsBiEnabled()) {
            add(
                MoreMenuModel(
                    icon = R.drawable.ic_analytic,
                    name = R.string.menu_analytics,
                    group = MenuGroup.REPORTS,
                    item = MenuItem2.ANALYTICS_BI,
                    position = 1,
                )
            )
        }
    }

    /**
     * Uses continuedOnWebItem, which is position 5 in CHECKLISTS, so it sorts after
     * startedOnWebItem at position 4 when both are shown.
     */
    private suspend fun MutableList<MoreMenuModel>.addContinuedOnWebItem() {
        if (sessionRepository.hasContinuedOnWeb()) {
            add(continuedOnWebItem)
        }
    }

    private fun MutableList<MoreMenuModel>.addReportsItem() {
        // Every plan id except excludedPlanId shows the Dashboard entry under REPORTS.
        if (sessionRepository.planId != this@MoreMenuUseCase.excludedPlanId) {
            add(
                MoreMenuModel(
                    icon = R.drawable.ic_report,
                    name = R.string.menu_reports,
                    group = MenuGroup.REPORTS,
                    item = MenuItem2.DASHBOARD,
                    position = 1
                )
            )
        }
    }

    private fun MutableList<MoreMenuModel>.addHelpItem() {
        // When shown, it takes position 1 in HELP, ahead of the fixed configuration and tutorial
        // entries at positions 2 and 3.
        if (!sessionRepository.helpCenterDisabled()) {
            add(
                MoreMenuModel(
                    icon = R.drawable.ic_help,
                    name = R.string.menu_help_center_v2,
                    group = MenuGroup.HELP,
                    item = MenuItem2.HELP_CENTER,
                    position = 1
                )
            )
        }
    }

    private suspend fun MutableList<MoreMenuModel>.addRoutesItem() {
        // The entry exists only when the remote toggle is on. Start or finish is chosen by whether
        // LocationTrackerService is running when the list is built, so the label changes only when
        // the flow is collected again.
        if (growthBookUseCase.isFeatureEnabled(routesMapFeatureKey)) {
            val isServiceRunning =
                serviceUtils.isServiceRunning(LocationTrackerService::class.java.name)
            add(
                MoreMenuModel(
                    icon = R.drawable.ic_route,
                    name = if (isServiceRunning) R.string.menu_route_end else R.string.menu_route_start,
                    group = MenuGroup.LOCATION_AND_ROUTE,
                    item = if (isServiceRunning) MenuItem2.FINISH_ROUTE else MenuItem2.START_ROUTE,
                    position = 1
                )
            )
        }
    }

    /**
     * Devices entry under SENSORS, gated by the session's IoT sensor flag.
     */
    private fun MutableList<MoreMenuModel>.addIotSensorItem() {
        if (sessionRepository.iotSensorEnabled()) {
            add(
                MoreMenuModel(
                    icon = R.drawable.ic_sensor,
                    name = R.string.devices,
                    group = MenuGroup.SENSORS,
                    item = MenuItem2.DEVICES,
                    position = 1,
                )
            )
        }
    }

    /**
     * Uses the shared startedOnWebItem from WebMenuItems, position 4 in CHECKLISTS.
     */
    private suspend fun MutableList<MoreMenuModel>.addStartedOnWebItem() {
        if (sessionRepository.hasStartedOnWeb()) {
            add(startedOnWebItem)
        }
    }

    companion object {
        private const val routesMapFeatureKey = "rotas_mapa_equipe_menu"
    }

    private val actionsFeatureKey = "feat_clf-16214_acoes_android"

    // Plan for which the reports entry is not shown
    private val excludedPlanId = 11

    /**
     * Each collection reruns the whole builder, so the menu reflects the settings at that moment.
     * flowOn(Dispatchers.IO) moves the repository, config and service checks off the collector's
     * dispatcher.
     */
    override suspend operator fun invoke(): Flow<List<MoreMenuModel>> {
        return flow {
            val models = mutableListOf<MoreMenuModel>()

            models.addReportsItem()
            models.addHelpItem()
            // The configuration, tutorial, apply-checklist, update-data and exit entries are added
            // unconditionally.
            models.add(
                MoreMenuModel(
                    icon = R.drawable.ic_config,
                    name = R.string.menu_configurations,
                    group = MenuGroup.HELP,
                    item = MenuItem2.CONFIG,
                    position = 2
                )
            )
            models.add(
                MoreMenuModel(
                    icon = R.drawable.ic_tutorial,
                    name = R.string.tutorial,
                    group = MenuGroup.HELP,
                    item = MenuItem2.SEE_TUTORIAL,
                    position = 3
                )
            )
            models.add(
                MoreMenuModel(
                    icon = R.drawable.ic_apply_checklist,
                    name = R.string.menu_apply,
                    group = MenuGroup.CHECKLISTS,
                    item = MenuItem2.APPLY_CHECKLIST,
                    position = 1
                )
            )
            // The incrementalUpdate user setting, which defaults to false, picks the icon, label
            // and description. True gives the update-items label with a last-update description;
            // false gives the update-all label with no description.
            models.add(
                MoreMenuModel(
                    icon = if (UserConfig.getBoolean(
                            "incrementalUpdate",
                            false
                        )
                    ) {
                        R.drawable.ic_update_data_on
                    } else {
                        R.drawable.ic_update_data_off
                    },
                    name = if (UserConfig.getBoolean(
                            "incrementalUpdate",
                            false
                        )
                    ) {
                        R.string.menu_update_items
                    } else {
                        R.string.menu_update_all
                    },
                    description = if (UserConfig.getBoolean(
                            "incrementalUpdate",
                            false
                        )
                    ) {
                        R.string.menu_last_update
                    } else {
                        null
                    },
                    group = MenuGroup.CHECKLISTS,
                    item = MenuItem2.UPDATE_DATA,
                    position = 2
                )
            )
            models.add(
                MoreMenuModel(
                    icon = R.drawable.ic_exit,
                    name = R.string.menu_exit,
                    group = MenuGroup.NONE,
                    item = MenuItem2.EXIT,
                    position = 1
                )
            )

            // Position is the primary sort key, so EXIT (NONE, position 1) always precedes CONFIG
            // (HELP, position 2), whatever order values those groups have.
            models.addActionItems()
            models.addAnalyticsItem()
            models.addStartedOnWebItem()
            models.addContinuedOnWebItem()
            models.addReprovedItem()
            models.addIotSensorItem()
            models.addRoutesItem()

            // Both sorts are stable: items end up ordered by position, ties kept in group order
            emit(
                models.sortedWith(
                    compareBy(
                        { it.group.order }
                    )
                ).sortedWith(
                    compareBy(
                        { it.position }
                    )
                )
            )
        }.flowOn(Dispatchers.IO)
    }
}
