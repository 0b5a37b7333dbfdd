/*
 * Holds typed references to the views of the activity_alerts_notifications_settings layout, plus
 * the binding of its included action bar. The inflate overloads create the tree from that layout,
 * and the bind overloads wrap one that already exists. Both hand back a subclass instance whose
 * constructor passes every reference in. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class ActivityAlertsNotificationsSettingsBinding extends ViewDataBinding {
  /**
   * Nested binding for the included common_action_bar layout. Its views are reached through it,
   * not through fields of this class.
   */
  @NonNull
  public final CommonActionBarBinding actionBar;

  /**
   * The LinearLayout fields are matched by resource id. For example, llDailySummary is found by
   * R.id.ll_daily_summary and filled from slot 15 of the concrete binding's array.
   */
  @NonNull
  public final LinearLayout llDailySummary;

  @NonNull
  public final LinearLayout llDailySummarySecond;

  @NonNull
  public final LinearLayout llEndOfSchedules;

  @NonNull
  public final LinearLayout llPriorityOfTheAlert;

  @NonNull
  public final LinearLayout llPriorityOfTheAlertSecond;

  @NonNull
  public final LinearLayout llStartOfSchedules;

  /**
   * switchDailySummary, switchEndOfSchedules and switchStartOfSchedules come from slots 16, 10 and
   * 4, in that argument order.
   */
  @NonNull
  public final SwitchCompat switchDailySummary;

  @NonNull
  public final SwitchCompat switchEndOfSchedules;

  @NonNull
  public final SwitchCompat switchStartOfSchedules;

  /**
   * The TextView fields are assigned in alphabetical order, not layout order. So
   * tvDailySummaryAlertSelect, listed first, reads slot 20, the last slot, and tvTitleRules reads
   * slot 2.
   */
  @NonNull
  public final TextView tvDailySummaryAlertSelect;

  @NonNull
  public final TextView tvDailySummaryAlertSelectedSubtitle;

  @NonNull
  public final TextView tvDailySummaryAlertSelectedTitle;

  @NonNull
  public final TextView tvPriorityOfTheAlertSecondSubtitle;

  @NonNull
  public final TextView tvPriorityOfTheAlertSecondTitle;

  @NonNull
  public final TextView tvPriorityOfTheAlertSelect;

  @NonNull
  public final TextView tvPriorityOfTheAlertSelectSecond;

  @NonNull
  public final TextView tvPrioritySubtitle;

  @NonNull
  public final TextView tvPriorityTitle;

  @NonNull
  public final TextView tvTitleRules;

  /**
   * Parameters follow field names alphabetically and must line up with the cast order in the
   * subclass's super call. Swapping two TextView or LinearLayout arguments would still compile but
   * would bind the wrong views.
   */
  protected ActivityAlertsNotificationsSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBarBinding actionBar, LinearLayout llDailySummary,
      LinearLayout llDailySummarySecond, LinearLayout llEndOfSchedules,
      LinearLayout llPriorityOfTheAlert, LinearLayout llPriorityOfTheAlertSecond,
      LinearLayout llStartOfSchedules, SwitchCompat switchDailySummary,
      SwitchCompat switchEndOfSchedules, SwitchCompat switchStartOfSchedules,
      TextView tvDailySummaryAlertSelect, TextView tvDailySummaryAlertSelectedSubtitle,
      TextView tvDailySummaryAlertSelectedTitle, TextView tvPriorityOfTheAlertSecondSubtitle,
      TextView tvPriorityOfTheAlertSecondTitle, TextView tvPriorityOfTheAlertSelect,
      TextView tvPriorityOfTheAlertSelectSecond, TextView tvPrioritySubtitle,
      TextView tvPriorityTitle, TextView tvTitleRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.llDailySummary = llDailySummary;
    this.llDailySummarySecond = llDailySummarySecond;
    this.llEndOfSchedules = llEndOfSchedules;
    this.llPriorityOfTheAlert = llPriorityOfTheAlert;
    this.llPriorityOfTheAlertSecond = llPriorityOfTheAlertSecond;
    this.llStartOfSchedules = llStartOfSchedules;
    this.switchDailySummary = switchDailySummary;
    this.switchEndOfSchedules = switchEndOfSchedules;
    this.switchStartOfSchedules = switchStartOfSchedules;
    this.tvDailySummaryAlertSelect = tvDailySummaryAlertSelect;
    this.tvDailySummaryAlertSelectedSubtitle = tvDailySummaryAlertSelectedSubtitle;
    this.tvDailySummaryAlertSelectedTitle = tvDailySummaryAlertSelectedTitle;
    this.tvPriorityOfTheAlertSecondSubtitle = tvPriorityOfTheAlertSecondSubtitle;
    this.tvPriorityOfTheAlertSecondTitle = tvPriorityOfTheAlertSecondTitle;
    this.tvPriorityOfTheAlertSelect = tvPriorityOfTheAlertSelect;
    this.tvPriorityOfTheAlertSelectSecond = tvPriorityOfTheAlertSelectSecond;
    this.tvPrioritySubtitle = tvPrioritySubtitle;
    this.tvPriorityTitle = tvPriorityTitle;
    this.tvTitleRules = tvTitleRules;
  }

  /**
   * With attachToParent true, the new root joins parent. With it false, parent only lends layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityAlertsNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlertsNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlertsNotificationsSettingsBinding>inflateInternal(inflater, R.layout.activity_alerts_notifications_settings, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAlertsNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToParent false leaves the root detached and without parent layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityAlertsNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlertsNotificationsSettingsBinding>inflateInternal(inflater, R.layout.activity_alerts_notifications_settings, null, false, component);
  }

  public static ActivityAlertsNotificationsSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed by this layout id, so view should be the root of a tree built from
   * activity_alerts_notifications_settings.
   */
  @Deprecated
  public static ActivityAlertsNotificationsSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAlertsNotificationsSettingsBinding)bind(component, view, R.layout.activity_alerts_notifications_settings);
  }
}
