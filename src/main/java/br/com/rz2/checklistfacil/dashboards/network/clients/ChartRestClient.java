/*
 * Builds unexecuted Retrofit calls for each chart type against the tenant app URL. Every call
 * takes the chart id plus the same dashboard filters, read from preferences each time a call is
 * built: a preset period or a custom start date, an end date, and the selected region, checklist
 * and user ids. The private helpers turn the stored values into query values, returning null for a
 * filter that does not apply. If building a call throws, the error is saved with the endpoint path
 * and null is returned, so callers must check for null.
 */
package br.com.rz2.checklistfacil.dashboards.network.clients;

import br.com.rz2.checklistfacil.dashboards.entity.ItemDash;
import br.com.rz2.checklistfacil.dashboards.network.interfaces.ChartRestInterface;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartBarResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartComboResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartDonutResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartGaugeResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartHistogramResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartNumberResponse;
import br.com.rz2.checklistfacil.dashboards.utils.PreferencesSession;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

@Instrumented
public class ChartRestClient extends RestClient {

  public ChartRestClient() {
    super(TenantUrlResolver.getAppUrl());
  }

  private ChartRestInterface getChartRestInterface() {
    return retrofit.create(ChartRestInterface.class);
  }

  /**
   * Reads a JSON array of ItemDash stored under key and returns the ids of the selected items
   * only. For example, items 3 (selected) and 7 (not selected) give [3]. A missing preference or
   * an empty or null parse gives an empty list, never null. Malformed JSON makes Gson throw, and
   * that is caught by the public method's try.
   */
  private List<Integer> getItemDashIds(String key) {
    String val = PreferencesSession.getStringPreference(key, null);
    if (val != null) {
      Type userType = new TypeToken<ArrayList<ItemDash>>() {
      }.getType();
      List<ItemDash> items = new Gson().fromJson(val, userType);
      if (items != null && items.size() > 0) {
        List<Integer> ids = new ArrayList<>();
        for (ItemDash item : items) {
          if (item.isSelected()) {
            ids.add(item.getId());
          }
        }
        return ids;
      } else {
        return new ArrayList<>();
      }
    } else {
      return new ArrayList<>();
    }
  }

  /**
   * A stored period of 5 selects the custom range: no preset period is sent, and getPeriodStart
   * supplies a start date instead. Any other value indexes PERIODS_LAST_DAYS. An out-of-range
   * index throws, and that is logged here and turned into null.
   */
  private String getPeriod() {
    if (PreferencesSession.getIntPreference("key_filter_period") == 5) {
      return null;
    }
    try {
      return Constant.PERIODS_LAST_DAYS[
          PreferencesSession.getIntPreference("key_filter_period")];
    } catch (Exception e) {
      MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/charts/{id}");
      return null;
    }
  }

  /**
   * Unlike the start date, this does not depend on the period mode, so a stored end date is sent
   * with preset periods too. A stored 0 means none. Otherwise the millisecond timestamp is
   * formatted as a local yyyy-MM-dd date.
   */
  private String getPeriodEnd() {
    if (PreferencesSession.getLongPreference("FILTER_DASHBOARD_ENDDATE") == 0) {
      return null;
    }

    Date tempDate = new Date();
    tempDate.setTime(
        PreferencesSession.getLongPreference("FILTER_DASHBOARD_ENDDATE"));
    return DateTimeUtil.getLocalDateStringFromTimestampDate(tempDate, "yyyy-MM-dd");
  }

  /**
   * Returns a value only when the period is 5 and a non-zero start timestamp is stored, so a start
   * date is never sent alongside a preset period.
   */
  private String getPeriodStart() {
    if (PreferencesSession.getIntPreference("key_filter_period") != 5) {
      return null;
    }

    if (PreferencesSession.getLongPreference("FILTER_DASHBOARD_STARTDATE") == 0) {
      return null;
    }

    Date tempDate = new Date();
    tempDate.setTime(
        PreferencesSession.getLongPreference("FILTER_DASHBOARD_STARTDATE"));
    return DateTimeUtil.getLocalDateStringFromTimestampDate(tempDate, "yyyy-MM-dd");
  }

  /**
   * The three id lists are passed in region, checklist, user order, and the interface parameters
   * must follow that order.
   */
  public Call<ChartBarResponse> getChartBar(int id) {
    try {
      return getChartRestInterface()
          .getChartBarType(
              id,
              getPeriod(),
              getPeriodStart(),
              getPeriodEnd(),
              getItemDashIds("key_filter_region"),
              getItemDashIds("key_filter_checklist"),
              getItemDashIds("key_filter_user"));
    } catch (Exception e) {
      MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/charts/{id}");
      return null;
    }
  }

  /**
   * Same filters and error handling as getChartBar, but for the combo endpoint.
   */
  public Call<ChartComboResponse> getChartCombo(int id) {
    try {
      return getChartRestInterface()
          .getChartComboType(
              id,
              getPeriod(),
              getPeriodStart(),
              getPeriodEnd(),
              getItemDashIds("key_filter_region"),
              getItemDashIds("key_filter_checklist"),
              getItemDashIds("key_filter_user"));
    } catch (Exception e) {
      MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/charts/{id}");
      return null;
    }
  }

  /**
   * Same filters and error handling as getChartBar, but for the donut endpoint.
   */
  public Call<ChartDonutResponse> getChartDonut(int id) {
    try {
      return getChartRestInterface()
          .getChartDonutType(
              id,
              getPeriod(),
              getPeriodStart(),
              getPeriodEnd(),
              getItemDashIds("key_filter_region"),
              getItemDashIds("key_filter_checklist"),
              getItemDashIds("key_filter_user"));
    } catch (Exception e) {
      MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/charts/{id}");
      return null;
    }
  }

  /**
   * Same filters and error handling as getChartBar, but for the gauge endpoint.
   */
  public Call<ChartGaugeResponse> getChartGauge(int id) {
    try {
      return getChartRestInterface()
          .getChartGaugeType(
              id,
              getPeriod(),
              getPeriodStart(),
              getPeriodEnd(),
              getItemDashIds("key_filter_region"),
              getItemDashIds("key_filter_checklist"),
              getItemDashIds("key_filter_user"));
    } catch (Exception e) {
      MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/charts/{id}");
      return null;
    }
  }

  /**
   * Same filters and error handling as getChartBar, but for the histogram endpoint.
   */
  public Call<ChartHistogramResponse> getChartHistogram(int id) {
    try {
      return getChartRestInterface()
          .getChartHistogramType(
              id,
              getPeriod(),
              getPeriodStart(),
              getPeriodEnd(),
              getItemDashIds("key_filter_region"),
              getItemDashIds("key_filter_checklist"),
              getItemDashIds("key_filter_user"));
    } catch (Exception e) {
      MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/charts/{id}");
      return null;
    }
  }

  /**
   * Same filters and error handling as getChartBar, but for the number endpoint.
   */
  public Call<ChartNumberResponse> getChartNumber(int id) {
    try {
      return getChartRestInterface()
          .getChartNumberType(
              id,
              getPeriod(),
              getPeriodStart(),
              getPeriodEnd(),
              getItemDashIds("key_filter_region"),
              getItemDashIds("key_filter_checklist"),
              getItemDashIds("key_filter_user"));
    } catch (Exception e) {
      MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/charts/{id}");
      return null;
    }
  }
}
