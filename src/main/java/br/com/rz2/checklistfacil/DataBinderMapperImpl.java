/*
 * Turns an inflated root view and its layout id into the matching ViewDataBinding object for this
 * module's layouts, and answers the reverse lookups that a data-binding runtime asks of a mapper.
 * A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local index, and
 * a switch on that index picks the binding class. The root view's tag string then chooses between
 * the default and the layout-land variant, and it rejects a view whose tag does not name that
 * layout. An unknown layout yields null, while a known layout with a missing or unmatched tag
 * throws. Two holder classes that are initialized on first use back convertBrIdToString and
 * getLayoutId, and collectDependencies lists further mappers.
 */
package br.com.rz2.checklistfacil;

import app.ui.binding.AnalyticsBinding;
import app.ui.binding.CameraActivityBindingImpl;
import app.ui.binding.CameraBinding;
import app.ui.binding.CameraPreviewBinding;
import app.ui.binding.CameraPreviewBinding2;
import app.ui.binding.CameraScanScreenBinding;
import app.ui.binding.ChecklistDetailBinding2;
import app.ui.binding.ChecklistFormBinding;
import app.ui.binding.ChecklistFormBinding2;
import app.ui.binding.ChecklistItemBinding2;
import app.ui.binding.ComposeLayoutAltBindingImpl;
import app.ui.binding.ComposeLayoutBindingImpl;
import app.ui.binding.DashboardBinding;
import app.ui.binding.DetailScreenBindingImpl;
import app.ui.binding.DialogContentBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.FormBindingImpl;
import app.ui.binding.HeaderBarBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.MainDrawerBinding;
import app.ui.binding.MainLayoutBinding;
import app.ui.binding.MainNavigationBinding;
import app.ui.binding.PhotoActionsBinding;
import app.ui.binding.ScrollFormBinding;
import app.ui.binding.ScrollFormBindingImpl;
import app.ui.binding.SectionItemBindingImpl;
import app.ui.binding.SettingsScreenBinding;
import app.ui.binding.ToggleSettingsBinding;
import app.ui.binding.ToolbarFormBinding;
import app.ui.binding.VideoFormBinding2;
import app.ui.binding.WebViewBindingImpl2;
import app.ui.binding.WebViewBindingImpl3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state. Every table is static and is written only in the static blocks shown,
 * so any instance gives the same answers, and each overridden method only reads tables that class
 * initialization has already filled.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 upward with no gaps, one per layout, up to 152. Zero is never used
   * because SparseIntArray.get returns 0 for a missing key, so getDataBinder can read a result of
   * 0 as "layout not handled here". A new layout needs a fresh index, a put in the static block
   * and a case in the switch. If two layouts shared an index, both would be sent to the same case.
   */
  private static final int LAYOUT_ACCORDIONDETAILS = 1;

  private static final int LAYOUT_ACTIVITYACTIONMANAGERWEBVIEW = 2;

  private static final int LAYOUT_ACTIVITYACTIONPLAN = 3;

  private static final int LAYOUT_ACTIVITYACTIONPLANLIST = 4;

  private static final int LAYOUT_ACTIVITYALERTSNOTIFICATIONSSETTINGS = 5;

  private static final int LAYOUT_ACTIVITYANALYTICSBI = 6;

  private static final int LAYOUT_ACTIVITYBARCODECAPTURE = 7;

  private static final int LAYOUT_ACTIVITYBARCODEDRAWCAPTURE = 8;

  private static final int LAYOUT_ACTIVITYBIOMETRICSSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYCAMERAVIEW = 10;

  private static final int LAYOUT_ACTIVITYCAMERAX = 11;

  private static final int LAYOUT_ACTIVITYCHECKLIST = 12;

  private static final int LAYOUT_ACTIVITYCHECKLISTANALYSISWEBVIEW = 13;

  private static final int LAYOUT_ACTIVITYCHECKLISTANALYZED = 14;

  private static final int LAYOUT_ACTIVITYCHECKLISTCONTENTVIEW = 15;

  private static final int LAYOUT_ACTIVITYCHECKLISTDETAILS = 16;

  private static final int LAYOUT_ACTIVITYCHECKLISTFILTER = 17;

  private static final int LAYOUT_ACTIVITYCHECKLISTLIST = 18;

  private static final int LAYOUT_ACTIVITYCHECKLISTSTRASH = 19;

  private static final int LAYOUT_ACTIVITYCOMMENT = 20;

  private static final int LAYOUT_ACTIVITYCONCLUSION = 21;

  private static final int LAYOUT_ACTIVITYCONTACTLIST = 22;

  private static final int LAYOUT_ACTIVITYDASHBOARDS = 23;

  private static final int LAYOUT_ACTIVITYFILEMANAGER = 24;

  private static final int LAYOUT_ACTIVITYFINISHSATISFACTIONSURVEY = 25;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 26;

  private static final int LAYOUT_ACTIVITYFULLSCREENDASHBOARD = 27;

  private static final int LAYOUT_ACTIVITYITEMTIP = 28;

  private static final int LAYOUT_ACTIVITYLOGIN2 = 29;

  private static final int LAYOUT_ACTIVITYMAIN = 30;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 31;

  private static final int LAYOUT_ACTIVITYNEWPICTUREDETAILS = 32;

  private static final int LAYOUT_ACTIVITYNEWPICTUREEDIT = 33;

  private static final int LAYOUT_ACTIVITYNEWUPDATEDATA = 34;

  private static final int LAYOUT_ACTIVITYNEWVERSION = 35;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 36;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 37;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONMESSAGELIST = 38;

  private static final int LAYOUT_ACTIVITYOCRDETECTOR = 39;

  private static final int LAYOUT_ACTIVITYPARTIAL = 40;

  private static final int LAYOUT_ACTIVITYPENDINGCHECKLISTS = 41;

  private static final int LAYOUT_ACTIVITYPERMISSIONS = 42;

  private static final int LAYOUT_ACTIVITYPICTUREDETAIL = 43;

  private static final int LAYOUT_ACTIVITYPICTUREEDIT = 44;

  private static final int LAYOUT_ACTIVITYPOLICY = 45;

  private static final int LAYOUT_ACTIVITYPRODUCTINFO = 46;

  private static final int LAYOUT_ACTIVITYQRCODEANAMNESEDETAIL = 47;

  private static final int LAYOUT_ACTIVITYQRCODEANAMNESELIST = 48;

  private static final int LAYOUT_ACTIVITYSEARCH = 49;

  private static final int LAYOUT_ACTIVITYSENSORSNOTIFICATION = 50;

  private static final int LAYOUT_ACTIVITYSETTINGS = 51;

  private static final int LAYOUT_ACTIVITYSIGN = 52;

  private static final int LAYOUT_ACTIVITYSIGNEDIT = 53;

  private static final int LAYOUT_ACTIVITYSIGNLIST = 54;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 55;

  private static final int LAYOUT_ACTIVITYSUPPORT = 56;

  private static final int LAYOUT_ACTIVITYTERMS = 57;

  private static final int LAYOUT_ACTIVITYUNITFILTER = 58;

  private static final int LAYOUT_ACTIVITYUNITINFO = 59;

  private static final int LAYOUT_ACTIVITYUNITSLIST = 60;

  private static final int LAYOUT_ACTIVITYUPDATEDATA = 61;

  private static final int LAYOUT_ACTIVITYUPDATESCHEDULES = 62;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 63;

  private static final int LAYOUT_ACTIVITYWORKFLOWUNITS = 64;

  private static final int LAYOUT_ACTIVITYWORKFLOWS = 65;

  /**
   * The names from here on start with area_, bottom_sheet_, content_ and similar prefixes. The
   * numbering simply continues. The lookup needs only that each value is unique and above zero, so
   * grouping by prefix carries no meaning for it.
   */
  private static final int LAYOUT_AREABOTTOMSHEET = 66;

  private static final int LAYOUT_BOTTOMSHEETAUDIORECORDER = 67;

  private static final int LAYOUT_BOTTOMSHEETPENDENCIES = 68;

  private static final int LAYOUT_BOTTOMSHEETREPORTSSELECT = 69;

  private static final int LAYOUT_BOTTOMSHEETUPDATESELECT = 70;

  private static final int LAYOUT_CHECKLISTAREAACTIONSDIALOG = 71;

  private static final int LAYOUT_COLORPICKETBOTTOMSHEET = 72;

  private static final int LAYOUT_COMMONACTIONBAR = 73;

  private static final int LAYOUT_COMPONENTBANNERINFO = 74;

  private static final int LAYOUT_CONTENTANALYTICSERROR = 75;

  private static final int LAYOUT_CONTENTEMPTYMESSAGE = 76;

  private static final int LAYOUT_CONTENTEMPTYNOTIFICATION = 77;

  private static final int LAYOUT_CONTENTEMPTYQRCODESANAMNESE = 78;

  private static final int LAYOUT_CONTENTEMPTYREPROVEDCHECKLISTS = 79;

  private static final int LAYOUT_CONTENTEMPTYWORKFLOWS = 80;

  private static final int LAYOUT_CONTENTERRORREPROVEDCHECKLISTS = 81;

  private static final int LAYOUT_CONTENTLOADING = 82;

  private static final int LAYOUT_CONTENTNOCHECKLISTS = 83;

  private static final int LAYOUT_CONTENTNOCHECKLISTSTRASH = 84;

  private static final int LAYOUT_CONTENTSIGN = 85;

  private static final int LAYOUT_CONTENTSUPPORT = 86;

  private static final int LAYOUT_CONTENTWORKFLOWSERROR = 87;

  private static final int LAYOUT_DIALOGCUSTOM = 88;

  private static final int LAYOUT_DIALOGDOWNLOADPDF = 89;

  private static final int LAYOUT_DIALOGSELECTSATISFACTIONSURVEY = 90;

  private static final int LAYOUT_DIALOGUPDATECHECKLISTCONFIG = 91;

  /**
   * The fragment_ layouts continue the same sequence at 92. Each value must equal its case label
   * in getDataBinder. That holds automatically because the case labels use these constants rather
   * than literal numbers, so renumbering a constant moves its case with it.
   */
  private static final int LAYOUT_FRAGMENTBIOMETRYBOTTOMSHEETDIALOG = 92;

  private static final int LAYOUT_FRAGMENTCHECKLIST = 93;

  private static final int LAYOUT_FRAGMENTFEATURES = 94;

  private static final int LAYOUT_FRAGMENTFILEMANAGER = 95;

  private static final int LAYOUT_FRAGMENTIMAGERECOGNITIONANSWERBOTTOMSHEETDIALOG = 96;

  private static final int LAYOUT_FRAGMENTINFOBOTTOMSHEETDIALOG = 97;

  private static final int LAYOUT_FRAGMENTMORE = 98;

  private static final int LAYOUT_FRAGMENTNEWPICTUREEDITVIEWPAGER = 99;

  private static final int LAYOUT_FRAGMENTPICTUREEDITVIEWPAGERCONTAINER = 100;

  private static final int LAYOUT_FRAGMENTTABCHECKLISTANALYZED = 101;

  private static final int LAYOUT_FRAGMENTTABCHECKLISTCOMPLETED = 102;

  private static final int LAYOUT_FRAGMENTTABCHECKLISTSSCHEDULED = 103;

  private static final int LAYOUT_FRAGMENTTABCHECKLISTSSTARTED = 104;

  private static final int LAYOUT_FRAGMENTTABWORKFLOWLIST = 105;

  private static final int LAYOUT_NAVIGATIONVIEWCHECKLISTFILTER = 106;

  private static final int LAYOUT_NAVIGATIONVIEWRIGHT = 107;

  /**
   * The row_ layouts take 108 through 132. Each binding of one of them repeats the lookup and the
   * tag comparison, which costs a binary search in the SparseIntArray and one string equals.
   * Nothing is cached between calls.
   */
  private static final int LAYOUT_ROWACTIONPLAN = 108;

  private static final int LAYOUT_ROWATTACHMENT = 109;

  private static final int LAYOUT_ROWATTACHMENTNOTIFICATION = 110;

  private static final int LAYOUT_ROWCATEGORY = 111;

  private static final int LAYOUT_ROWCHECKLIST = 112;

  private static final int LAYOUT_ROWCHECKLISTWORKFLOW = 113;

  private static final int LAYOUT_ROWCONTACT = 114;

  private static final int LAYOUT_ROWFIRSTMESSAGE = 115;

  private static final int LAYOUT_ROWITEMVIDEO = 116;

  private static final int LAYOUT_ROWLISTCHECKLISTREPROVED = 117;

  private static final int LAYOUT_ROWLISTNOTIFICATIONMESSAGE = 118;

  private static final int LAYOUT_ROWLISTUNIT = 119;

  private static final int LAYOUT_ROWLISTWORKFLOW = 120;

  private static final int LAYOUT_ROWLOGINEMAIL = 121;

  private static final int LAYOUT_ROWPARTIALREFUND = 122;

  private static final int LAYOUT_ROWPARTIALREFUNDPERIOD = 123;

  private static final int LAYOUT_ROWPARTIALSCALE = 124;

  private static final int LAYOUT_ROWPRIORITY = 125;

  private static final int LAYOUT_ROWPRODUCT = 126;

  private static final int LAYOUT_ROWPRODUCTFIELDIMAGE = 127;

  private static final int LAYOUT_ROWPRODUCTFIELDTEXT = 128;

  private static final int LAYOUT_ROWQRCODEANAMNESE = 129;

  private static final int LAYOUT_ROWSUPPORTPHONE = 130;

  private static final int LAYOUT_ROWUNITINFO = 131;

  private static final int LAYOUT_ROWWORKFLOWUNIT = 132;

  /**
   * Indexes 1 to 132 follow layout-name order. From 133 on, new layouts are appended at the end
   * instead, so an index's position says nothing about the name it stands for.
   */
  private static final int LAYOUT_LAYOUTCHOOSEALLSCALEDIALOG = 133;

  /**
   * This is the highest index. The lookup's initial capacity of 134 equals this count, so adding a
   * layout means raising both the capacity and this sequence.
   */
  private static final int LAYOUT_RBUTTONTEXTBASE = 134;

  /**
   * activity_checklist_v2 (135) and activity_checklist_v_2 (136) are two distinct layouts with
   * separate resource ids and separate tags, yet both cases build
   * ChecklistActivityVersion2BindingImpl. Keeping two indexes lets each root view's tag be checked
   * against its own layout name.
   */
  private static final int LAYOUT_ACTIVITYCHECKLISTV2 = 135;

  private static final int LAYOUT_ACTIVITYCHECKLISTV22 = 136;

  private static final int LAYOUT_CHECKLISTPAGERCONTENT = 137;

  private static final int LAYOUT_WAITINGSYNCBANNER = 138;

  /**
   * From 139 onward come names such as category_item and item_icon_value. Each one still needs its
   * own case. Without a case, getDataBinder would leave the switch and return null for a layout
   * that the lookup does know.
   */
  private static final int LAYOUT_CATEGORYITEM = 139;

  private static final int LAYOUT_ITEMICONVALUE = 140;

  private static final int LAYOUT_ITEMRECORDER = 141;

  private static final int LAYOUT_ABSTRACTLISTFAB = 142;

  private static final int LAYOUT_IMAGETEXT = 143;

  private static final int LAYOUT_ITEMIMAGE = 144;

  private static final int LAYOUT_ITEMIMAGETEXT = 145;

  private static final int LAYOUT_ITEMTHREETEXT = 146;

  private static final int LAYOUT_LAYOUTCOLORPICKER = 147;

  private static final int LAYOUT_SIMPLEROW = 148;

  private static final int LAYOUT_WEBVIEW = 149;

  private static final int LAYOUT_BASEFRAGMENTCONTAINER = 150;

  private static final int LAYOUT_WORKFLOWITEMUNIT = 151;

  /**
   * 152 is the highest index in use, so a new layout takes 153. It then needs a matching put here
   * and a matching case in the switch. The SparseIntArray and HashMap capacities are only starting
   * sizes and grow on their own, so they do not cap the count.
   */
  private static final int LAYOUT_CONTACTITEM = 152;

  // Maps the app's layout resource ids to the local indexes used in the switches below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(150);
  static {
    // Keys are layout resource ids and values are the local indexes above. SparseIntArray keeps
    // its keys sorted and finds them by binary search, so the order of the puts does not matter.
    // The 152 puts exceed the starting capacity of 150, which only makes the arrays grow. A
    // repeated key would overwrite the earlier value rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.accordion_details, LAYOUT_ACCORDIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_action_manager_web_view, LAYOUT_ACTIVITYACTIONMANAGERWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_action_plan, LAYOUT_ACTIVITYACTIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_action_plan_list, LAYOUT_ACTIVITYACTIONPLANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_alerts_notifications_settings, LAYOUT_ACTIVITYALERTSNOTIFICATIONSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_analytics_bi, LAYOUT_ACTIVITYANALYTICSBI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_barcode_capture, LAYOUT_ACTIVITYBARCODECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_barcode_draw_capture, LAYOUT_ACTIVITYBARCODEDRAWCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_biometrics_settings, LAYOUT_ACTIVITYBIOMETRICSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_camera_view, LAYOUT_ACTIVITYCAMERAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_camera_x, LAYOUT_ACTIVITYCAMERAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_checklist, LAYOUT_ACTIVITYCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_checklist_analysis_web_view, LAYOUT_ACTIVITYCHECKLISTANALYSISWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_checklist_analyzed, LAYOUT_ACTIVITYCHECKLISTANALYZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_checklist_content_view, LAYOUT_ACTIVITYCHECKLISTCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_checklist_details, LAYOUT_ACTIVITYCHECKLISTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_checklist_filter, LAYOUT_ACTIVITYCHECKLISTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_checklist_list, LAYOUT_ACTIVITYCHECKLISTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_checklists_trash, LAYOUT_ACTIVITYCHECKLISTSTRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_conclusion, LAYOUT_ACTIVITYCONCLUSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_contact_list, LAYOUT_ACTIVITYCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_dashboards, LAYOUT_ACTIVITYDASHBOARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_file_manager, LAYOUT_ACTIVITYFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_finish_satisfaction_survey, LAYOUT_ACTIVITYFINISHSATISFACTIONSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_fullscreen_dashboard, LAYOUT_ACTIVITYFULLSCREENDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_item_tip, LAYOUT_ACTIVITYITEMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_login_2, LAYOUT_ACTIVITYLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_new_picture_details, LAYOUT_ACTIVITYNEWPICTUREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_new_picture_edit, LAYOUT_ACTIVITYNEWPICTUREEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_new_update_data, LAYOUT_ACTIVITYNEWUPDATEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_new_version, LAYOUT_ACTIVITYNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_notification_message_list, LAYOUT_ACTIVITYNOTIFICATIONMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_ocr_detector, LAYOUT_ACTIVITYOCRDETECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_partial, LAYOUT_ACTIVITYPARTIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_pending_checklists, LAYOUT_ACTIVITYPENDINGCHECKLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_permissions, LAYOUT_ACTIVITYPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_picture_detail, LAYOUT_ACTIVITYPICTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_picture_edit, LAYOUT_ACTIVITYPICTUREEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_product_info, LAYOUT_ACTIVITYPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_qrcode_anamnese_detail, LAYOUT_ACTIVITYQRCODEANAMNESEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_qrcode_anamnese_list, LAYOUT_ACTIVITYQRCODEANAMNESELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_sensors_notification, LAYOUT_ACTIVITYSENSORSNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_sign_edit, LAYOUT_ACTIVITYSIGNEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_sign_list, LAYOUT_ACTIVITYSIGNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_support, LAYOUT_ACTIVITYSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_unit_filter, LAYOUT_ACTIVITYUNITFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_unit_info, LAYOUT_ACTIVITYUNITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_units_list, LAYOUT_ACTIVITYUNITSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_update_data, LAYOUT_ACTIVITYUPDATEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_update_schedules, LAYOUT_ACTIVITYUPDATESCHEDULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_workflow_units, LAYOUT_ACTIVITYWORKFLOWUNITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_workflows, LAYOUT_ACTIVITYWORKFLOWS);
    // Every layout named in this block also needs a "layout/<name>_0" key in InnerLayoutIdLookup
    // so that getLayoutId can find it by tag. The two tables must name the same set of layouts,
    // because one serves binding and the other the reverse lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.area_bottom_sheet, LAYOUT_AREABOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.bottom_sheet_audio_recorder, LAYOUT_BOTTOMSHEETAUDIORECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.bottom_sheet_pendencies, LAYOUT_BOTTOMSHEETPENDENCIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.bottom_sheet_reports_select, LAYOUT_BOTTOMSHEETREPORTSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.bottom_sheet_update_select, LAYOUT_BOTTOMSHEETUPDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.checklist_area_actions_dialog, LAYOUT_CHECKLISTAREAACTIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.color_picket_bottom_sheet, LAYOUT_COLORPICKETBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.common_action_bar, LAYOUT_COMMONACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.component_banner_info, LAYOUT_COMPONENTBANNERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.content_analytics_error, LAYOUT_CONTENTANALYTICSERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.content_empty_message, LAYOUT_CONTENTEMPTYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.content_empty_notification, LAYOUT_CONTENTEMPTYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.content_empty_qrcodes_anamnese, LAYOUT_CONTENTEMPTYQRCODESANAMNESE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.content_empty_reproved_checklists, LAYOUT_CONTENTEMPTYREPROVEDCHECKLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.content_empty_workflows, LAYOUT_CONTENTEMPTYWORKFLOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.content_error_reproved_checklists, LAYOUT_CONTENTERRORREPROVEDCHECKLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.content_loading, LAYOUT_CONTENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.content_nochecklists, LAYOUT_CONTENTNOCHECKLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.content_nochecklists_trash, LAYOUT_CONTENTNOCHECKLISTSTRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.content_sign, LAYOUT_CONTENTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.content_support, LAYOUT_CONTENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.content_workflows_error, LAYOUT_CONTENTWORKFLOWSERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.dialog_download_pdf, LAYOUT_DIALOGDOWNLOADPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.dialog_select_satisfaction_survey, LAYOUT_DIALOGSELECTSATISFACTIONSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.dialog_update_checklist_config, LAYOUT_DIALOGUPDATECHECKLISTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.fragment_biometry_bottom_sheet_dialog, LAYOUT_FRAGMENTBIOMETRYBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.fragment_checklist, LAYOUT_FRAGMENTCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.fragment_features, LAYOUT_FRAGMENTFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.fragment_file_manager, LAYOUT_FRAGMENTFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.fragment_image_recognition_answer_bottom_sheet_dialog, LAYOUT_FRAGMENTIMAGERECOGNITIONANSWERBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.fragment_info_bottom_sheet_dialog, LAYOUT_FRAGMENTINFOBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.fragment_new_picture_edit_view_pager, LAYOUT_FRAGMENTNEWPICTUREEDITVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.fragment_picture_edit_view_pager_container, LAYOUT_FRAGMENTPICTUREEDITVIEWPAGERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.fragment_tab_checklist_analyzed, LAYOUT_FRAGMENTTABCHECKLISTANALYZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.fragment_tab_checklist_completed, LAYOUT_FRAGMENTTABCHECKLISTCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.fragment_tab_checklists_scheduled, LAYOUT_FRAGMENTTABCHECKLISTSSCHEDULED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.fragment_tab_checklists_started, LAYOUT_FRAGMENTTABCHECKLISTSSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.fragment_tab_workflow_list, LAYOUT_FRAGMENTTABWORKFLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.navigation_view_checklist_filter, LAYOUT_NAVIGATIONVIEWCHECKLISTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.navigation_view_right, LAYOUT_NAVIGATIONVIEWRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_action_plan, LAYOUT_ROWACTIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_attachment, LAYOUT_ROWATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_attachment_notification, LAYOUT_ROWATTACHMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_category, LAYOUT_ROWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_checklist, LAYOUT_ROWCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_checklist_workflow, LAYOUT_ROWCHECKLISTWORKFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_contact, LAYOUT_ROWCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_first_message, LAYOUT_ROWFIRSTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_itemvideo, LAYOUT_ROWITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_list_checklist_reproved, LAYOUT_ROWLISTCHECKLISTREPROVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_list_notification_message, LAYOUT_ROWLISTNOTIFICATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_list_unit, LAYOUT_ROWLISTUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_list_workflow, LAYOUT_ROWLISTWORKFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_login_email, LAYOUT_ROWLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_partial_refund, LAYOUT_ROWPARTIALREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_partial_refund_period, LAYOUT_ROWPARTIALREFUNDPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_partial_scale, LAYOUT_ROWPARTIALSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_priority, LAYOUT_ROWPRIORITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_product, LAYOUT_ROWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_product_field_image, LAYOUT_ROWPRODUCTFIELDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_product_field_text, LAYOUT_ROWPRODUCTFIELDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_qrcode_anamnese, LAYOUT_ROWQRCODEANAMNESE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_support_phone, LAYOUT_ROWSUPPORTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_unit_info, LAYOUT_ROWUNITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.row_workflow_unit, LAYOUT_ROWWORKFLOWUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.layout_choose_all_scale_dialog, LAYOUT_LAYOUTCHOOSEALLSCALEDIALOG);
    // Example: looking up the r_button_text_base id returns 134, the switch matches that against
    // LAYOUT_RBUTTONTEXTBASE, and a root tagged "layout/r_button_text_base_0" produces
    // ButtonTextBaseBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.r_button_text_base, LAYOUT_RBUTTONTEXTBASE);
    // These two resource names differ only by an underscore before the 2, and they get 135 and
    // 136. Mixing them up here would route a view to the case whose tag check then fails with
    // IllegalArgumentException, rather than binding it with the wrong class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_checklist_v2, LAYOUT_ACTIVITYCHECKLISTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.activity_checklist_v_2, LAYOUT_ACTIVITYCHECKLISTV22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.checklist_pager_content, LAYOUT_CHECKLISTPAGERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.waiting_sync_banner, LAYOUT_WAITINGSYNCBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.category_item, LAYOUT_CATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.item_icon_value, LAYOUT_ITEMICONVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.item_recorder, LAYOUT_ITEMRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.abstract_list_fab, LAYOUT_ABSTRACTLISTFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.image_text, LAYOUT_IMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.item_image_text, LAYOUT_ITEMIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.item_three_text, LAYOUT_ITEMTHREETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.layout_color_picker, LAYOUT_LAYOUTCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.simple_row, LAYOUT_SIMPLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.webview, LAYOUT_WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.base_fragment_container, LAYOUT_BASEFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.workflow_item_unit, LAYOUT_WORKFLOWITEMUNIT);
    // Last entry: contact_item gets 152. Any layout id that is not put here makes get return 0.
    // Both getDataBinder overloads then return null without reading the view's tag at all.
    INTERNAL_LAYOUT_ID_LOOKUP.put(br.com.rz2.checklistfacil.R.layout.contact_item, LAYOUT_CONTACTITEM);
  }

  /**
   * Lists further DataBinderMapper instances: one from androidx's baseAdapters package and five
   * from this app's own packages. Each call allocates a new list and new mapper objects, so a
   * caller that wants to reuse them has to keep the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each class added here is a different DataBinderMapperImpl, told apart only by its package.
    // The fully qualified names are required because they share a simple name with this class.
    result.add(new br.com.rz2.checklistfacil.checklists.impl.DataBinderMapperImpl());
    result.add(new br.com.rz2.checklistfacil.login.impl.DataBinderMapperImpl());
    result.add(new br.com.rz2.checklistfacil.actions.DataBinderMapperImpl());
    result.add(new br.com.rz2.checklistfacil.update.impl.DataBinderMapperImpl());
    result.add(new br.com.rz2.checklistfacil.presentation_dashboards.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a single root view. The layout id becomes a local index. An index of 0 skips everything
   * and returns null; any other index requires a non-null tag and a case whose expected string
   * equals it. Example: the activity_comment id yields 20, the tag "layout/activity_comment_0"
   * matches, and a new FormBinding is returned. The same id with tag "layout/activity_main_0"
   * throws IllegalArgumentException naming activity_comment.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any int can arrive here, including ids of layouts that belong to other modules. Those simply
    // miss the table and give 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of layouts handled elsewhere are
      // never required to carry a tag. It is kept as Object. A tag that is not a String never
      // equals any expected string, so it ends in the IllegalArgumentException of its case, with
      // its toString in the message.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is reported as a plain RuntimeException before the switch, so every case
        // below can assume a non-null tag. A tag that is non-null but wrong produces the
        // per-layout IllegalArgumentException instead.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one or two exact strings using equals, with no prefix or
      // pattern matching. "layout/<name>_0" and, where present, "layout-land/<name>_0" for the
      // landscape resource variant are the only forms accepted. The order of checks inside a case
      // does not change the result, because the strings differ.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCORDIONDETAILS: {
          if ("layout/accordion_details_0".equals(tag)) {
            // accordion_details binds to SectionItemBindingImpl. Layout names and class names need
            // not match, so this switch is the only place that records which class belongs to
            // which layout.
            return new SectionItemBindingImpl(component, view);
          }
          // Every case ends with a throw rather than a break, so control never falls through into
          // the next case. The message carries the layout name and the received tag, which shows
          // which root view was passed under which layout id.
          throw new IllegalArgumentException("The tag for accordion_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIONMANAGERWEBVIEW: {
          if ("layout/activity_action_manager_web_view_0".equals(tag)) {
            // app.ui.binding.WebViewBinding3 is written in full because it is not among the
            // imports, unlike WebViewBindingImpl2 and WebViewBindingImpl3. An imported simple name
            // would resolve to the same class.
            return new app.ui.binding.WebViewBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_action_manager_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIONPLAN: {
          if ("layout/activity_action_plan_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityActionPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_action_plan is invalid. Received: " + tag);
        }
        // activity_action_plan_list has a landscape variant. The default tag gives
        // ActivityActionPlanListBindingImpl, and "layout-land/activity_action_plan_list_0" gives
        // ActivityActionPlanListBindingLandImpl. Both variants share local index 4 and the same
        // layout id, so only the tag tells them apart.
        case  LAYOUT_ACTIVITYACTIONPLANLIST: {
          if ("layout/activity_action_plan_list_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityActionPlanListBindingImpl(component, view);
          }
          if ("layout-land/activity_action_plan_list_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityActionPlanListBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_action_plan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALERTSNOTIFICATIONSSETTINGS: {
          if ("layout/activity_alerts_notifications_settings_0".equals(tag)) {
            return new SettingsScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alerts_notifications_settings is invalid. Received: " + tag);
        }
        // activity_analytics_bi takes index 6 and binds the imported AnalyticsBinding. It has no
        // landscape string, so a root tagged "layout-land/activity_analytics_bi_0" would throw
        // here.
        case  LAYOUT_ACTIVITYANALYTICSBI: {
          if ("layout/activity_analytics_bi_0".equals(tag)) {
            return new AnalyticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_analytics_bi is invalid. Received: " + tag);
        }
        // activity_barcode_capture (7) and activity_barcode_draw_capture (8) bind different
        // classes, CameraScanScreenBinding and CameraPreviewBinding. If their indexes were swapped
        // in the lookup, each view would fail its tag check rather than bind silently to the wrong
        // class.
        case  LAYOUT_ACTIVITYBARCODECAPTURE: {
          if ("layout/activity_barcode_capture_0".equals(tag)) {
            return new CameraScanScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_barcode_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBARCODEDRAWCAPTURE: {
          if ("layout/activity_barcode_draw_capture_0".equals(tag)) {
            return new CameraPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_barcode_draw_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIOMETRICSSETTINGS: {
          if ("layout/activity_biometrics_settings_0".equals(tag)) {
            return new ToggleSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_biometrics_settings is invalid. Received: " + tag);
        }
        // Traced example: getDataBinder(c, v, activity_camera_view id) finds 10. A tag of
        // "layout/activity_camera_view_0" returns CameraActivityBindingImpl, and
        // "layout-land/activity_camera_view_0" returns CameraBinding. A tag of
        // "layout/activity_camera_x_0" throws, even though activity_camera_x is itself a known
        // layout, because this case accepts only its own names.
        case  LAYOUT_ACTIVITYCAMERAVIEW: {
          if ("layout/activity_camera_view_0".equals(tag)) {
            return new CameraActivityBindingImpl(component, view);
          }
          if ("layout-land/activity_camera_view_0".equals(tag)) {
            return new CameraBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERAX: {
          if ("layout/activity_camera_x_0".equals(tag)) {
            return new CameraPreviewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_x is invalid. Received: " + tag);
        }
        // activity_checklist (12) is a separate layout from activity_checklist_v2 (135) and
        // activity_checklist_v_2 (136). This one binds ActivityChecklistBindingImpl from the
        // databinding package, while the other two bind a class from app.ui.binding.
        case  LAYOUT_ACTIVITYCHECKLIST: {
          if ("layout/activity_checklist_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checklist is invalid. Received: " + tag);
        }
        // WebViewBindingImpl3 serves both this layout and webview (149). The class is shared, but
        // each case still checks its own tag, so a webview root passed under this layout id is
        // rejected.
        case  LAYOUT_ACTIVITYCHECKLISTANALYSISWEBVIEW: {
          if ("layout/activity_checklist_analysis_web_view_0".equals(tag)) {
            return new WebViewBindingImpl3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checklist_analysis_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKLISTANALYZED: {
          if ("layout/activity_checklist_analyzed_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityChecklistAnalyzedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checklist_analyzed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKLISTCONTENTVIEW: {
          if ("layout/activity_checklist_content_view_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityChecklistContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checklist_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKLISTDETAILS: {
          if ("layout/activity_checklist_details_0".equals(tag)) {
            return new DetailScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checklist_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKLISTFILTER: {
          if ("layout/activity_checklist_filter_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityChecklistFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checklist_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKLISTLIST: {
          if ("layout/activity_checklist_list_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityChecklistListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checklist_list is invalid. Received: " + tag);
        }
        // ChecklistsTrashBinding is referenced by full name because it is not imported.
        // content_nochecklists_trash (84) is a different layout with its own case and its own Impl
        // class.
        case  LAYOUT_ACTIVITYCHECKLISTSTRASH: {
          if ("layout/activity_checklists_trash_0".equals(tag)) {
            return new app.ui.binding.ChecklistsTrashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checklists_trash is invalid. Received: " + tag);
        }
        // activity_comment gets FormBinding, while the default tag of activity_forgot_password
        // gets FormBindingImpl. The names are close but the classes differ, so keep the exact
        // suffixes when editing either case.
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new FormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONCLUSION: {
          if ("layout/activity_conclusion_0".equals(tag)) {
            return new DashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conclusion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTLIST: {
          if ("layout/activity_contact_list_0".equals(tag)) {
            return new ChecklistFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARDS: {
          if ("layout/activity_dashboards_0".equals(tag)) {
            return new MainDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboards is invalid. Received: " + tag);
        }
        // activity_file_manager (24) binds FabMenuBinding. fragment_file_manager (95) picks one of
        // two recycler classes by its tag. The similar names share nothing in this switch.
        case  LAYOUT_ACTIVITYFILEMANAGER: {
          if ("layout/activity_file_manager_0".equals(tag)) {
            return new app.ui.binding.FabMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINISHSATISFACTIONSURVEY: {
          if ("layout/activity_finish_satisfaction_survey_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityFinishSatisfactionSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finish_satisfaction_survey is invalid. Received: " + tag);
        }
        // activity_forgot_password has both variants: FormBindingImpl for the default tag and
        // ScrollFormBindingImpl for layout-land. The layout-land case of activity_login_2 uses
        // ScrollFormBinding without Impl, so each pairing has to be read from its own case.
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new FormBindingImpl(component, view);
          }
          if ("layout-land/activity_forgot_password_0".equals(tag)) {
            return new ScrollFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENDASHBOARD: {
          if ("layout/activity_fullscreen_dashboard_0".equals(tag)) {
            return new HeaderBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreen_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMTIP: {
          if ("layout/activity_item_tip_0".equals(tag)) {
            return new ChecklistItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_tip is invalid. Received: " + tag);
        }
        // Here the layout-land string is tested first and the default second. The result is the
        // same as in the other order, because equals against two different literals can match at
        // most one of them.
        case  LAYOUT_ACTIVITYLOGIN2: {
          if ("layout-land/activity_login_2_0".equals(tag)) {
            return new ScrollFormBinding(component, view);
          }
          if ("layout/activity_login_2_0".equals(tag)) {
            return new ChecklistFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_2 is invalid. Received: " + tag);
        }
        // activity_main has index 30 in the switch but is the first key put into
        // InnerLayoutIdLookup. The two tables are keyed differently, so their entry orders are
        // unrelated.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainNavigationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ChecklistDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPICTUREDETAILS: {
          if ("layout/activity_new_picture_details_0".equals(tag)) {
            return new VideoFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_picture_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPICTUREEDIT: {
          if ("layout/activity_new_picture_edit_0".equals(tag)) {
            return new MainLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_picture_edit is invalid. Received: " + tag);
        }
        // The default tag of activity_new_update_data binds ComposeLayoutBindingImpl, and its
        // layout-land tag binds ComposeLayoutAltBindingImpl. getLayoutId knows only
        // "layout/activity_new_update_data_0", so the landscape tag maps back to 0 there even
        // though it binds here.
        case  LAYOUT_ACTIVITYNEWUPDATEDATA: {
          if ("layout/activity_new_update_data_0".equals(tag)) {
            return new ComposeLayoutBindingImpl(component, view);
          }
          if ("layout-land/activity_new_update_data_0".equals(tag)) {
            return new ComposeLayoutAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_update_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWVERSION: {
          if ("layout/activity_new_version_0".equals(tag)) {
            return new PhotoActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_version is invalid. Received: " + tag);
        }
        // activity_notification, activity_notification_detail and
        // activity_notification_message_list take 36 to 38, and each binds its own Impl class from
        // the databinding package. Their tag strings share a prefix, and exact equality is what
        // keeps them apart.
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
          if ("layout/activity_notification_detail_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityNotificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONMESSAGELIST: {
          if ("layout/activity_notification_message_list_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityNotificationMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_message_list is invalid. Received: " + tag);
        }
        // activity_ocr_detector uses the Impl / LandImpl naming for its two variants. Whichever
        // string the inflated root carries picks the class, so each variant's root must keep its
        // tag text in exactly the form tested here.
        case  LAYOUT_ACTIVITYOCRDETECTOR: {
          if ("layout/activity_ocr_detector_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityOcrDetectorBindingImpl(component, view);
          }
          if ("layout-land/activity_ocr_detector_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityOcrDetectorBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ocr_detector is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARTIAL: {
          if ("layout/activity_partial_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityPartialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_partial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPENDINGCHECKLISTS: {
          if ("layout/activity_pending_checklists_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityPendingChecklistsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_checklists is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONS: {
          if ("layout/activity_permissions_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREDETAIL: {
          if ("layout/activity_picture_detail_0".equals(tag)) {
            return new ToolbarFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREEDIT: {
          if ("layout/activity_picture_edit_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTINFO: {
          if ("layout/activity_product_info_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityProductInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_info is invalid. Received: " + tag);
        }
        // activity_qrcode_anamnese_detail uses the imported ItemDetailBinding, while its list
        // counterpart at 48 uses a databinding-package Impl. No package convention identifies a
        // layout's class; only this switch does.
        case  LAYOUT_ACTIVITYQRCODEANAMNESEDETAIL: {
          if ("layout/activity_qrcode_anamnese_detail_0".equals(tag)) {
            return new ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_anamnese_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODEANAMNESELIST: {
          if ("layout/activity_qrcode_anamnese_list_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityQrcodeAnamneseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_anamnese_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENSORSNOTIFICATION: {
          if ("layout/activity_sensors_notification_0".equals(tag)) {
            return new WebViewBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sensors_notification is invalid. Received: " + tag);
        }
        // SettingsBindingImpl is written in full because only some app.ui.binding classes are
        // imported. activity_alerts_notifications_settings (5) and activity_biometrics_settings
        // (9) bind other classes.
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new app.ui.binding.SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGN: {
          if ("layout/activity_sign_0".equals(tag)) {
            return new app.ui.binding.SignContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
        }
        // activity_sign_edit tests layout-land first, giving ChecklistEditBinding2 for that
        // variant and ActionBarButtonFormBinding for the default. Both classes are fully qualified
        // from app.ui.binding.
        case  LAYOUT_ACTIVITYSIGNEDIT: {
          if ("layout-land/activity_sign_edit_0".equals(tag)) {
            return new app.ui.binding.ChecklistEditBinding2(component, view);
          }
          if ("layout/activity_sign_edit_0".equals(tag)) {
            return new app.ui.binding.ActionBarButtonFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_edit is invalid. Received: " + tag);
        }
        // activity_sign_list also checks layout-land first, giving
        // ActivitySignListBindingLandImpl, then the default, giving ActivitySignListBindingImpl.
        // activity_sign (52) and content_sign (85) are separate cases with their own tags.
        case  LAYOUT_ACTIVITYSIGNLIST: {
          if ("layout-land/activity_sign_list_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivitySignListBindingLandImpl(component, view);
          }
          if ("layout/activity_sign_list_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivitySignListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_list is invalid. Received: " + tag);
        }
        // activity_splash_screen picks ActivitySplashScreenBindingImpl or
        // ActivitySplashScreenBindingLandImpl by tag. Any other tag, including a mistyped
        // orientation folder, throws before a binding exists.
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivitySplashScreenBindingImpl(component, view);
          }
          if ("layout-land/activity_splash_screen_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivitySplashScreenBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        // activity_support binds CoordinatorBinding, while content_support (86) has its own Impl
        // and LandImpl pair. Changing one case leaves the other untouched.
        case  LAYOUT_ACTIVITYSUPPORT: {
          if ("layout/activity_support_0".equals(tag)) {
            return new app.ui.binding.CoordinatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMS: {
          if ("layout/activity_terms_0".equals(tag)) {
            return new app.ui.binding.ScrollFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITFILTER: {
          if ("layout/activity_unit_filter_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityUnitFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITINFO: {
          if ("layout/activity_unit_info_0".equals(tag)) {
            return new app.ui.binding.AppBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITSLIST: {
          if ("layout/activity_units_list_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityUnitsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_units_list is invalid. Received: " + tag);
        }
        // activity_update_data accepts both tags and builds ActivityUpdateDataBindingImpl for
        // each, so the two branches differ only in which string matched. It is also the only
        // layout with a layout-land key in InnerLayoutIdLookup, so getLayoutId resolves both of
        // its tags to the same layout id.
        case  LAYOUT_ACTIVITYUPDATEDATA: {
          if ("layout/activity_update_data_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityUpdateDataBindingImpl(component, view);
          }
          if ("layout-land/activity_update_data_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityUpdateDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATESCHEDULES: {
          if ("layout/activity_update_schedules_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityUpdateSchedulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_schedules is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // activity_workflow_units (64) and activity_workflows (65) bind ChecklistPageBindingImpl
        // and ChecklistListBindingImpl2. The row layouts row_workflow_unit and row_list_workflow
        // have separate cases further down.
        case  LAYOUT_ACTIVITYWORKFLOWUNITS: {
          if ("layout/activity_workflow_units_0".equals(tag)) {
            return new app.ui.binding.ChecklistPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_workflow_units is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKFLOWS: {
          if ("layout/activity_workflows_0".equals(tag)) {
            return new app.ui.binding.ChecklistListBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_workflows is invalid. Received: " + tag);
        }
        case  LAYOUT_AREABOTTOMSHEET: {
          if ("layout/area_bottom_sheet_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.AreaBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for area_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETAUDIORECORDER: {
          if ("layout/bottom_sheet_audio_recorder_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.BottomSheetAudioRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_audio_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPENDENCIES: {
          if ("layout/bottom_sheet_pendencies_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.BottomSheetPendenciesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_pendencies is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETREPORTSSELECT: {
          if ("layout/bottom_sheet_reports_select_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.BottomSheetReportsSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_reports_select is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETUPDATESELECT: {
          if ("layout/bottom_sheet_update_select_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.BottomSheetUpdateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_update_select is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKLISTAREAACTIONSDIALOG: {
          if ("layout/checklist_area_actions_dialog_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ChecklistAreaActionsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checklist_area_actions_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COLORPICKETBOTTOMSHEET: {
          if ("layout/color_picket_bottom_sheet_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ColorPicketBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for color_picket_bottom_sheet is invalid. Received: " + tag);
        }
        // common_action_bar is the only case that builds its binding from an array. The single
        // view is wrapped in a one-element View[] because the CommonActionBarBindingImpl
        // constructor takes View[]. The multi-view overload calls the same constructor with the
        // caller's own array.
        case  LAYOUT_COMMONACTIONBAR: {
          if ("layout/common_action_bar_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.CommonActionBarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for common_action_bar is invalid. Received: " + tag);
        }
        // component_banner_info binds TitleBindingImpl. waiting_sync_banner (138) binds
        // TitleContainerBinding, a different class, so the two layouts cannot trade roots.
        case  LAYOUT_COMPONENTBANNERINFO: {
          if ("layout/component_banner_info_0".equals(tag)) {
            return new app.ui.binding.TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_banner_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTANALYTICSERROR: {
          if ("layout/content_analytics_error_0".equals(tag)) {
            return new app.ui.binding.CardRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_analytics_error is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEMPTYMESSAGE: {
          if ("layout/content_empty_message_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ContentEmptyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_empty_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEMPTYNOTIFICATION: {
          if ("layout/content_empty_notification_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ContentEmptyNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_empty_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEMPTYQRCODESANAMNESE: {
          if ("layout/content_empty_qrcodes_anamnese_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ContentEmptyQrcodesAnamneseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_empty_qrcodes_anamnese is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEMPTYREPROVEDCHECKLISTS: {
          if ("layout/content_empty_reproved_checklists_0".equals(tag)) {
            return new app.ui.binding.SimpleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_empty_reproved_checklists is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEMPTYWORKFLOWS: {
          if ("layout/content_empty_workflows_0".equals(tag)) {
            return new app.ui.binding.BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_empty_workflows is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTERRORREPROVEDCHECKLISTS: {
          if ("layout/content_error_reproved_checklists_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ContentErrorReprovedChecklistsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_error_reproved_checklists is invalid. Received: " + tag);
        }
        // content_loading takes 82 and returns ContentLoadingBindingImpl. Like every single-tag
        // case, it accepts only the default "layout/" form.
        case  LAYOUT_CONTENTLOADING: {
          if ("layout/content_loading_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ContentLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_loading is invalid. Received: " + tag);
        }
        // content_nochecklists gives LabelPairBinding for layout-land and LabelPairBindingImpl for
        // the default. The classes share a base name, so the suffix alone shows which variant was
        // bound.
        case  LAYOUT_CONTENTNOCHECKLISTS: {
          if ("layout-land/content_nochecklists_0".equals(tag)) {
            return new app.ui.binding.LabelPairBinding(component, view);
          }
          if ("layout/content_nochecklists_0".equals(tag)) {
            return new app.ui.binding.LabelPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_nochecklists is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTNOCHECKLISTSTRASH: {
          if ("layout/content_nochecklists_trash_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ContentNochecklistsTrashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_nochecklists_trash is invalid. Received: " + tag);
        }
        // content_sign pairs ItemSummaryBindingImpl (layout-land) with ItemCardBindingImpl
        // (default). ItemCardBinding2 and ItemCardBinding3 elsewhere are different classes, used
        // by item_image_text and row_login_email.
        case  LAYOUT_CONTENTSIGN: {
          if ("layout-land/content_sign_0".equals(tag)) {
            return new app.ui.binding.ItemSummaryBindingImpl(component, view);
          }
          if ("layout/content_sign_0".equals(tag)) {
            return new app.ui.binding.ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_sign is invalid. Received: " + tag);
        }
        // content_support checks the default first, giving ContentSupportBindingImpl, then
        // layout-land, giving ContentSupportBindingLandImpl. This is the same pairing pattern as
        // fragment_features below.
        case  LAYOUT_CONTENTSUPPORT: {
          if ("layout/content_support_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ContentSupportBindingImpl(component, view);
          }
          if ("layout-land/content_support_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ContentSupportBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_support is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTWORKFLOWSERROR: {
          if ("layout/content_workflows_error_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.ContentWorkflowsErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_workflows_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOM: {
          if ("layout/dialog_custom_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.DialogCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADPDF: {
          if ("layout/dialog_download_pdf_0".equals(tag)) {
            return new app.ui.binding.ButtonPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTSATISFACTIONSURVEY: {
          if ("layout/dialog_select_satisfaction_survey_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.DialogSelectSatisfactionSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_satisfaction_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATECHECKLISTCONFIG: {
          if ("layout/dialog_update_checklist_config_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.DialogUpdateChecklistConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_checklist_config is invalid. Received: " + tag);
        }
        // fragment_biometry_bottom_sheet_dialog binds ProfileCardBinding, while
        // activity_biometrics_settings (9) binds ToggleSettingsBinding. Two layouts with related
        // names are still routed separately.
        case  LAYOUT_FRAGMENTBIOMETRYBOTTOMSHEETDIALOG: {
          if ("layout/fragment_biometry_bottom_sheet_dialog_0".equals(tag)) {
            return new app.ui.binding.ProfileCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_biometry_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKLIST: {
          if ("layout/fragment_checklist_0".equals(tag)) {
            return new app.ui.binding.MainScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checklist is invalid. Received: " + tag);
        }
        // fragment_features picks FragmentFeaturesBindingImpl for the default tag and
        // FragmentFeaturesBindingLandImpl for layout-land. Both share index 94.
        case  LAYOUT_FRAGMENTFEATURES: {
          if ("layout/fragment_features_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.FragmentFeaturesBindingImpl(component, view);
          }
          if ("layout-land/fragment_features_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.FragmentFeaturesBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_features is invalid. Received: " + tag);
        }
        // fragment_file_manager checks layout-land first, returning RecyclerConstraintBinding, and
        // then the default, returning RecyclerListBinding2.
        case  LAYOUT_FRAGMENTFILEMANAGER: {
          if ("layout-land/fragment_file_manager_0".equals(tag)) {
            return new app.ui.binding.RecyclerConstraintBinding(component, view);
          }
          if ("layout/fragment_file_manager_0".equals(tag)) {
            return new app.ui.binding.RecyclerListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGERECOGNITIONANSWERBOTTOMSHEETDIALOG: {
          if ("layout/fragment_image_recognition_answer_bottom_sheet_dialog_0".equals(tag)) {
            return new app.ui.binding.FormBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_recognition_answer_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOBOTTOMSHEETDIALOG: {
          if ("layout/fragment_info_bottom_sheet_dialog_0".equals(tag)) {
            return new app.ui.binding.IconTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new app.ui.binding.ComposeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPICTUREEDITVIEWPAGER: {
          if ("layout/fragment_new_picture_edit_view_pager_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.FragmentNewPictureEditViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_picture_edit_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTUREEDITVIEWPAGERCONTAINER: {
          if ("layout/fragment_picture_edit_view_pager_container_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.FragmentPictureEditViewPagerContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_edit_view_pager_container is invalid. Received: " + tag);
        }
        // fragment_tab_checklist_analyzed (101) and activity_checklist_analyzed (14) are different
        // layouts. One binds ReprovedChecklistsBinding and the other
        // ActivityChecklistAnalyzedBindingImpl.
        case  LAYOUT_FRAGMENTTABCHECKLISTANALYZED: {
          if ("layout/fragment_tab_checklist_analyzed_0".equals(tag)) {
            return new app.ui.binding.ReprovedChecklistsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_checklist_analyzed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABCHECKLISTCOMPLETED: {
          if ("layout/fragment_tab_checklist_completed_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.FragmentTabChecklistCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_checklist_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABCHECKLISTSSCHEDULED: {
          if ("layout/fragment_tab_checklists_scheduled_0".equals(tag)) {
            return new app.ui.binding.ChecklistScreenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_checklists_scheduled is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABCHECKLISTSSTARTED: {
          if ("layout/fragment_tab_checklists_started_0".equals(tag)) {
            return new app.ui.binding.NoChecklistsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_checklists_started is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABWORKFLOWLIST: {
          if ("layout/fragment_tab_workflow_list_0".equals(tag)) {
            return new app.ui.binding.WorkflowsContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_workflow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONVIEWCHECKLISTFILTER: {
          if ("layout/navigation_view_checklist_filter_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.NavigationViewChecklistFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_view_checklist_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONVIEWRIGHT: {
          if ("layout/navigation_view_right_0".equals(tag)) {
            return new app.ui.binding.DrawerFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_view_right is invalid. Received: " + tag);
        }
        // row_action_plan (108) binds ActionPlanItemBinding from app.ui.binding.
        // activity_action_plan and activity_action_plan_list use classes from the databinding
        // package, each under its own tag check.
        case  LAYOUT_ROWACTIONPLAN: {
          if ("layout/row_action_plan_0".equals(tag)) {
            return new app.ui.binding.ActionPlanItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_action_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWATTACHMENT: {
          if ("layout/row_attachment_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWATTACHMENTNOTIFICATION: {
          if ("layout/row_attachment_notification_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowAttachmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_attachment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCATEGORY: {
          if ("layout/row_category_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHECKLIST: {
          if ("layout/row_checklist_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHECKLISTWORKFLOW: {
          if ("layout/row_checklist_workflow_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowChecklistWorkflowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_checklist_workflow is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCONTACT: {
          if ("layout/row_contact_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFIRSTMESSAGE: {
          if ("layout/row_first_message_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowFirstMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_first_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMVIDEO: {
          if ("layout/row_itemvideo_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowItemvideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_itemvideo is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLISTCHECKLISTREPROVED: {
          if ("layout/row_list_checklist_reproved_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowListChecklistReprovedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_list_checklist_reproved is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLISTNOTIFICATIONMESSAGE: {
          if ("layout/row_list_notification_message_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowListNotificationMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_list_notification_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLISTUNIT: {
          if ("layout/row_list_unit_0".equals(tag)) {
            return new app.ui.binding.UnitItemDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_list_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLISTWORKFLOW: {
          if ("layout/row_list_workflow_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowListWorkflowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_list_workflow is invalid. Received: " + tag);
        }
        // row_login_email binds ItemCardBinding3. The numeric suffixes on ItemCardBinding2 and
        // ItemCardBinding3 are part of distinct class names.
        case  LAYOUT_ROWLOGINEMAIL: {
          if ("layout/row_login_email_0".equals(tag)) {
            return new app.ui.binding.ItemCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for row_login_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPARTIALREFUND: {
          if ("layout/row_partial_refund_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowPartialRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_partial_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPARTIALREFUNDPERIOD: {
          if ("layout/row_partial_refund_period_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowPartialRefundPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_partial_refund_period is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPARTIALSCALE: {
          if ("layout/row_partial_scale_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowPartialScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_partial_scale is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRIORITY: {
          if ("layout/row_priority_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowPriorityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_priority is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCT: {
          if ("layout/row_product_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCTFIELDIMAGE: {
          if ("layout/row_product_field_image_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowProductFieldImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product_field_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCTFIELDTEXT: {
          if ("layout/row_product_field_text_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowProductFieldTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product_field_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWQRCODEANAMNESE: {
          if ("layout/row_qrcode_anamnese_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowQrcodeAnamneseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_qrcode_anamnese is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUPPORTPHONE: {
          if ("layout/row_support_phone_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowSupportPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_support_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUNITINFO: {
          if ("layout/row_unit_info_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowUnitInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_unit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWORKFLOWUNIT: {
          if ("layout/row_workflow_unit_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.RowWorkflowUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_workflow_unit is invalid. Received: " + tag);
        }
        // This class is in a package named databinding with no further prefix, referenced by full
        // name. It is the only case that uses that package, so moving or renaming the class needs
        // a matching edit here.
        case  LAYOUT_LAYOUTCHOOSEALLSCALEDIALOG: {
          if ("layout/layout_choose_all_scale_dialog_0".equals(tag)) {
            return new databinding.LayoutChooseAllScaleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_all_scale_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RBUTTONTEXTBASE: {
          if ("layout/r_button_text_base_0".equals(tag)) {
            return new app.ui.binding.ButtonTextBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_button_text_base is invalid. Received: " + tag);
        }
        // activity_checklist_v2 and activity_checklist_v_2 both build this same class. Code that
        // receives the binding cannot tell from its type which of the two layouts was inflated.
        case  LAYOUT_ACTIVITYCHECKLISTV2: {
          if ("layout/activity_checklist_v2_0".equals(tag)) {
            return new app.ui.binding.ChecklistActivityVersion2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checklist_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKLISTV22: {
          if ("layout/activity_checklist_v_2_0".equals(tag)) {
            return new app.ui.binding.ChecklistActivityVersion2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checklist_v_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKLISTPAGERCONTENT: {
          if ("layout/checklist_pager_content_0".equals(tag)) {
            return new app.ui.binding.ChecklistPagerContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checklist_pager_content is invalid. Received: " + tag);
        }
        case  LAYOUT_WAITINGSYNCBANNER: {
          if ("layout/waiting_sync_banner_0".equals(tag)) {
            return new app.ui.binding.TitleContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for waiting_sync_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYITEM: {
          if ("layout/category_item_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.CategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICONVALUE: {
          if ("layout/item_icon_value_0".equals(tag)) {
            return new app.ui.binding.ContentBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDER: {
          if ("layout/item_recorder_0".equals(tag)) {
            return new app.ui.binding.TimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recorder is invalid. Received: " + tag);
        }
        // abstract_list_fab binds AccordionListBinding, a name unrelated to the layout's. The only
        // record of the pairing is this case.
        case  LAYOUT_ABSTRACTLISTFAB: {
          if ("layout/abstract_list_fab_0".equals(tag)) {
            return new app.ui.binding.AccordionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for abstract_list_fab is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGETEXT: {
          if ("layout/image_text_0".equals(tag)) {
            return new app.ui.binding.ImageTextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new app.ui.binding.ProgressItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGETEXT: {
          if ("layout/item_image_text_0".equals(tag)) {
            return new app.ui.binding.ItemCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_text is invalid. Received: " + tag);
        }
        // item_three_text binds ItemFourTextBinding. The pairing comes from this switch alone, not
        // from matching names.
        case  LAYOUT_ITEMTHREETEXT: {
          if ("layout/item_three_text_0".equals(tag)) {
            return new app.ui.binding.ItemFourTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_three_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOLORPICKER: {
          if ("layout/layout_color_picker_0".equals(tag)) {
            return new app.ui.binding.GridConstraintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_color_picker is invalid. Received: " + tag);
        }
        // simple_row binds SimpleTextBinding. Like the other single-variant cases, it throws on
        // any tag other than "layout/simple_row_0".
        case  LAYOUT_SIMPLEROW: {
          if ("layout/simple_row_0".equals(tag)) {
            return new app.ui.binding.SimpleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_row is invalid. Received: " + tag);
        }
        // webview (149) builds the same WebViewBindingImpl3 as
        // activity_checklist_analysis_web_view (13). The tag check keeps roots of the two layouts
        // from being bound under each other's id.
        case  LAYOUT_WEBVIEW: {
          if ("layout/webview_0".equals(tag)) {
            return new WebViewBindingImpl3(component, view);
          }
          throw new IllegalArgumentException("The tag for webview is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFRAGMENTCONTAINER: {
          if ("layout/base_fragment_container_0".equals(tag)) {
            return new app.ui.binding.FrameContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKFLOWITEMUNIT: {
          if ("layout/workflow_item_unit_0".equals(tag)) {
            return new app.ui.binding.ImageTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for workflow_item_unit is invalid. Received: " + tag);
        }
        // contact_item is the last case. row_contact (114) is a separate layout with its own
        // class, RowContactBindingImpl, so their tags are not interchangeable.
        case  LAYOUT_CONTACTITEM: {
          if ("layout/contact_item_0".equals(tag)) {
            return new app.ui.binding.ContactItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the id is missing from the lookup, or when an index has no matching case. Null
    // here means this mapper produced no binding. A known layout with a bad tag never reaches this
    // point, because its case throws first.
    return null;
  }

  /**
   * Binds a layout whose content is several root views, reading the tag from the first view only.
   * Any mapped layout other than common_action_bar still needs a non-null tag on views[0], then
   * leaves the switch and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before anything is indexed. The steps after this assume
    // views[0] exists and is non-null.
    if(views == null || views.length == 0) {
      return null;
    }
    // The id goes through the same translation as in the single-view overload, and 0 again means
    // not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined. Tags on later roots are not read, so they may differ or be
      // absent without effect.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only common_action_bar is bound from several root views.
      switch(localizedLayoutId) {
        // Example: a two-view array whose first root is tagged "layout/common_action_bar_0" binds
        // both views together. If that first tag is "layout/content_loading_0", the call throws
        // even though content_loading is itself a known layout.
        case  LAYOUT_COMMONACTIONBAR: {
          if ("layout/common_action_bar_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.databinding.CommonActionBarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for common_action_bar is invalid. Received: " + tag);
        }
      }
    }
    // Returned for mapped ids other than common_action_bar, and for ids missing from the lookup.
    return null;
  }

  /**
   * Maps a numeric id to its name through InnerBrLookup. Only 0 is known, giving "_all". Any other
   * id gets null from SparseArray.get, and that null goes straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first touch of InnerBrLookup.sKeys runs that holder's static initializer, so the
    // one-entry table is built only when a name is first requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse of the tag check: given a root view's tag string, returns the layout id it belongs to,
   * or 0 for null and unknown tags. Example: "layout/row_priority_0" returns the row_priority id.
   * Passing that id to getDataBinder with a view tagged the same way yields
   * RowPriorityBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap lookup. HashMap itself accepts a null key, so this
    // check is what keeps null out of it.
    if (tag == null) {
      return 0;
    }
    // Keys are the exact tag strings. Of the layout-land tags that getDataBinder accepts, only the
    // one for activity_update_data is a key here. For example,
    // "layout-land/activity_camera_view_0" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional avoids unboxing a null Integer, which would throw NullPointerException. It
    // returns 0 instead, the same "no layout" value used by the local index table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: the JVM runs its static block once, on first use of sKeys, so the table costs
   * nothing until convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // 0 is the only key, and "_all" is the only name convertBrIdToString can return without
      // null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Second holder class. It is initialized on the first getLayoutId call with a non-null tag,
   * because the null check returns before sKeys is touched.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 150 is only a starting size. HashMap grows as needed, so holding the 153 entries below
     * requires no change to it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(150);

    static {
      // activity_main is put first, although its local index is 30. HashMap keeps no insertion
      // order, so position here has no effect. Each value is the same layout id used as a key in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_main_0", br.com.rz2.checklistfacil.R.layout.activity_main);
      sKeys.put("layout/accordion_details_0", br.com.rz2.checklistfacil.R.layout.accordion_details);
      sKeys.put("layout/activity_action_manager_web_view_0", br.com.rz2.checklistfacil.R.layout.activity_action_manager_web_view);
      sKeys.put("layout/activity_action_plan_0", br.com.rz2.checklistfacil.R.layout.activity_action_plan);
      sKeys.put("layout/activity_action_plan_list_0", br.com.rz2.checklistfacil.R.layout.activity_action_plan_list);
      sKeys.put("layout/activity_alerts_notifications_settings_0", br.com.rz2.checklistfacil.R.layout.activity_alerts_notifications_settings);
      sKeys.put("layout/activity_analytics_bi_0", br.com.rz2.checklistfacil.R.layout.activity_analytics_bi);
      sKeys.put("layout/activity_barcode_capture_0", br.com.rz2.checklistfacil.R.layout.activity_barcode_capture);
      sKeys.put("layout/activity_barcode_draw_capture_0", br.com.rz2.checklistfacil.R.layout.activity_barcode_draw_capture);
      sKeys.put("layout/activity_biometrics_settings_0", br.com.rz2.checklistfacil.R.layout.activity_biometrics_settings);
      sKeys.put("layout/activity_camera_view_0", br.com.rz2.checklistfacil.R.layout.activity_camera_view);
      sKeys.put("layout/activity_camera_x_0", br.com.rz2.checklistfacil.R.layout.activity_camera_x);
      sKeys.put("layout/activity_checklist_0", br.com.rz2.checklistfacil.R.layout.activity_checklist);
      sKeys.put("layout/activity_checklist_analysis_web_view_0", br.com.rz2.checklistfacil.R.layout.activity_checklist_analysis_web_view);
      sKeys.put("layout/activity_checklist_analyzed_0", br.com.rz2.checklistfacil.R.layout.activity_checklist_analyzed);
      sKeys.put("layout/activity_checklist_content_view_0", br.com.rz2.checklistfacil.R.layout.activity_checklist_content_view);
      sKeys.put("layout/activity_checklist_details_0", br.com.rz2.checklistfacil.R.layout.activity_checklist_details);
      sKeys.put("layout/activity_checklist_filter_0", br.com.rz2.checklistfacil.R.layout.activity_checklist_filter);
      sKeys.put("layout/activity_checklist_list_0", br.com.rz2.checklistfacil.R.layout.activity_checklist_list);
      sKeys.put("layout/activity_checklists_trash_0", br.com.rz2.checklistfacil.R.layout.activity_checklists_trash);
      sKeys.put("layout/activity_comment_0", br.com.rz2.checklistfacil.R.layout.activity_comment);
      sKeys.put("layout/activity_conclusion_0", br.com.rz2.checklistfacil.R.layout.activity_conclusion);
      sKeys.put("layout/activity_contact_list_0", br.com.rz2.checklistfacil.R.layout.activity_contact_list);
      sKeys.put("layout/activity_dashboards_0", br.com.rz2.checklistfacil.R.layout.activity_dashboards);
      sKeys.put("layout/activity_file_manager_0", br.com.rz2.checklistfacil.R.layout.activity_file_manager);
      sKeys.put("layout/activity_finish_satisfaction_survey_0", br.com.rz2.checklistfacil.R.layout.activity_finish_satisfaction_survey);
      sKeys.put("layout/activity_forgot_password_0", br.com.rz2.checklistfacil.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_fullscreen_dashboard_0", br.com.rz2.checklistfacil.R.layout.activity_fullscreen_dashboard);
      sKeys.put("layout/activity_item_tip_0", br.com.rz2.checklistfacil.R.layout.activity_item_tip);
      sKeys.put("layout/activity_login_2_0", br.com.rz2.checklistfacil.R.layout.activity_login_2);
      sKeys.put("layout/activity_message_detail_0", br.com.rz2.checklistfacil.R.layout.activity_message_detail);
      sKeys.put("layout/activity_new_picture_details_0", br.com.rz2.checklistfacil.R.layout.activity_new_picture_details);
      sKeys.put("layout/activity_new_picture_edit_0", br.com.rz2.checklistfacil.R.layout.activity_new_picture_edit);
      sKeys.put("layout/activity_new_update_data_0", br.com.rz2.checklistfacil.R.layout.activity_new_update_data);
      sKeys.put("layout/activity_new_version_0", br.com.rz2.checklistfacil.R.layout.activity_new_version);
      sKeys.put("layout/activity_notification_0", br.com.rz2.checklistfacil.R.layout.activity_notification);
      sKeys.put("layout/activity_notification_detail_0", br.com.rz2.checklistfacil.R.layout.activity_notification_detail);
      sKeys.put("layout/activity_notification_message_list_0", br.com.rz2.checklistfacil.R.layout.activity_notification_message_list);
      sKeys.put("layout/activity_ocr_detector_0", br.com.rz2.checklistfacil.R.layout.activity_ocr_detector);
      sKeys.put("layout/activity_partial_0", br.com.rz2.checklistfacil.R.layout.activity_partial);
      sKeys.put("layout/activity_pending_checklists_0", br.com.rz2.checklistfacil.R.layout.activity_pending_checklists);
      sKeys.put("layout/activity_permissions_0", br.com.rz2.checklistfacil.R.layout.activity_permissions);
      sKeys.put("layout/activity_picture_detail_0", br.com.rz2.checklistfacil.R.layout.activity_picture_detail);
      sKeys.put("layout/activity_picture_edit_0", br.com.rz2.checklistfacil.R.layout.activity_picture_edit);
      sKeys.put("layout/activity_policy_0", br.com.rz2.checklistfacil.R.layout.activity_policy);
      sKeys.put("layout/activity_product_info_0", br.com.rz2.checklistfacil.R.layout.activity_product_info);
      sKeys.put("layout/activity_qrcode_anamnese_detail_0", br.com.rz2.checklistfacil.R.layout.activity_qrcode_anamnese_detail);
      sKeys.put("layout/activity_qrcode_anamnese_list_0", br.com.rz2.checklistfacil.R.layout.activity_qrcode_anamnese_list);
      sKeys.put("layout/activity_search_0", br.com.rz2.checklistfacil.R.layout.activity_search);
      sKeys.put("layout/activity_sensors_notification_0", br.com.rz2.checklistfacil.R.layout.activity_sensors_notification);
      sKeys.put("layout/activity_settings_0", br.com.rz2.checklistfacil.R.layout.activity_settings);
      sKeys.put("layout/activity_sign_0", br.com.rz2.checklistfacil.R.layout.activity_sign);
      sKeys.put("layout/activity_sign_edit_0", br.com.rz2.checklistfacil.R.layout.activity_sign_edit);
      sKeys.put("layout/activity_sign_list_0", br.com.rz2.checklistfacil.R.layout.activity_sign_list);
      sKeys.put("layout/activity_splash_screen_0", br.com.rz2.checklistfacil.R.layout.activity_splash_screen);
      sKeys.put("layout/activity_support_0", br.com.rz2.checklistfacil.R.layout.activity_support);
      sKeys.put("layout/activity_terms_0", br.com.rz2.checklistfacil.R.layout.activity_terms);
      sKeys.put("layout/activity_unit_filter_0", br.com.rz2.checklistfacil.R.layout.activity_unit_filter);
      sKeys.put("layout/activity_unit_info_0", br.com.rz2.checklistfacil.R.layout.activity_unit_info);
      sKeys.put("layout/activity_units_list_0", br.com.rz2.checklistfacil.R.layout.activity_units_list);
      sKeys.put("layout/activity_update_data_0", br.com.rz2.checklistfacil.R.layout.activity_update_data);
      // This is the one layout-land key. Both activity_update_data tags map to the same layout id,
      // matching the switch case that builds one class for either tag. A duplicate key would
      // replace the earlier value, but these two strings differ.
      sKeys.put("layout-land/activity_update_data_0", br.com.rz2.checklistfacil.R.layout.activity_update_data);
      sKeys.put("layout/activity_update_schedules_0", br.com.rz2.checklistfacil.R.layout.activity_update_schedules);
      sKeys.put("layout/activity_webview_0", br.com.rz2.checklistfacil.R.layout.activity_webview);
      sKeys.put("layout/activity_workflow_units_0", br.com.rz2.checklistfacil.R.layout.activity_workflow_units);
      sKeys.put("layout/activity_workflows_0", br.com.rz2.checklistfacil.R.layout.activity_workflows);
      sKeys.put("layout/area_bottom_sheet_0", br.com.rz2.checklistfacil.R.layout.area_bottom_sheet);
      sKeys.put("layout/bottom_sheet_audio_recorder_0", br.com.rz2.checklistfacil.R.layout.bottom_sheet_audio_recorder);
      sKeys.put("layout/bottom_sheet_pendencies_0", br.com.rz2.checklistfacil.R.layout.bottom_sheet_pendencies);
      sKeys.put("layout/bottom_sheet_reports_select_0", br.com.rz2.checklistfacil.R.layout.bottom_sheet_reports_select);
      sKeys.put("layout/bottom_sheet_update_select_0", br.com.rz2.checklistfacil.R.layout.bottom_sheet_update_select);
      sKeys.put("layout/checklist_area_actions_dialog_0", br.com.rz2.checklistfacil.R.layout.checklist_area_actions_dialog);
      sKeys.put("layout/color_picket_bottom_sheet_0", br.com.rz2.checklistfacil.R.layout.color_picket_bottom_sheet);
      sKeys.put("layout/common_action_bar_0", br.com.rz2.checklistfacil.R.layout.common_action_bar);
      sKeys.put("layout/component_banner_info_0", br.com.rz2.checklistfacil.R.layout.component_banner_info);
      sKeys.put("layout/content_analytics_error_0", br.com.rz2.checklistfacil.R.layout.content_analytics_error);
      sKeys.put("layout/content_empty_message_0", br.com.rz2.checklistfacil.R.layout.content_empty_message);
      sKeys.put("layout/content_empty_notification_0", br.com.rz2.checklistfacil.R.layout.content_empty_notification);
      sKeys.put("layout/content_empty_qrcodes_anamnese_0", br.com.rz2.checklistfacil.R.layout.content_empty_qrcodes_anamnese);
      sKeys.put("layout/content_empty_reproved_checklists_0", br.com.rz2.checklistfacil.R.layout.content_empty_reproved_checklists);
      sKeys.put("layout/content_empty_workflows_0", br.com.rz2.checklistfacil.R.layout.content_empty_workflows);
      sKeys.put("layout/content_error_reproved_checklists_0", br.com.rz2.checklistfacil.R.layout.content_error_reproved_checklists);
      sKeys.put("layout/content_loading_0", br.com.rz2.checklistfacil.R.layout.content_loading);
      sKeys.put("layout/content_nochecklists_0", br.com.rz2.checklistfacil.R.layout.content_nochecklists);
      sKeys.put("layout/content_nochecklists_trash_0", br.com.rz2.checklistfacil.R.layout.content_nochecklists_trash);
      sKeys.put("layout/content_sign_0", br.com.rz2.checklistfacil.R.layout.content_sign);
      sKeys.put("layout/content_support_0", br.com.rz2.checklistfacil.R.layout.content_support);
      sKeys.put("layout/content_workflows_error_0", br.com.rz2.checklistfacil.R.layout.content_workflows_error);
      sKeys.put("layout/dialog_custom_0", br.com.rz2.checklistfacil.R.layout.dialog_custom);
      sKeys.put("layout/dialog_download_pdf_0", br.com.rz2.checklistfacil.R.layout.dialog_download_pdf);
      sKeys.put("layout/dialog_select_satisfaction_survey_0", br.com.rz2.checklistfacil.R.layout.dialog_select_satisfaction_survey);
      sKeys.put("layout/dialog_update_checklist_config_0", br.com.rz2.checklistfacil.R.layout.dialog_update_checklist_config);
      sKeys.put("layout/fragment_biometry_bottom_sheet_dialog_0", br.com.rz2.checklistfacil.R.layout.fragment_biometry_bottom_sheet_dialog);
      sKeys.put("layout/fragment_checklist_0", br.com.rz2.checklistfacil.R.layout.fragment_checklist);
      sKeys.put("layout/fragment_features_0", br.com.rz2.checklistfacil.R.layout.fragment_features);
      sKeys.put("layout/fragment_file_manager_0", br.com.rz2.checklistfacil.R.layout.fragment_file_manager);
      sKeys.put("layout/fragment_image_recognition_answer_bottom_sheet_dialog_0", br.com.rz2.checklistfacil.R.layout.fragment_image_recognition_answer_bottom_sheet_dialog);
      sKeys.put("layout/fragment_info_bottom_sheet_dialog_0", br.com.rz2.checklistfacil.R.layout.fragment_info_bottom_sheet_dialog);
      sKeys.put("layout/fragment_more_0", br.com.rz2.checklistfacil.R.layout.fragment_more);
      sKeys.put("layout/fragment_new_picture_edit_view_pager_0", br.com.rz2.checklistfacil.R.layout.fragment_new_picture_edit_view_pager);
      sKeys.put("layout/fragment_picture_edit_view_pager_container_0", br.com.rz2.checklistfacil.R.layout.fragment_picture_edit_view_pager_container);
      sKeys.put("layout/fragment_tab_checklist_analyzed_0", br.com.rz2.checklistfacil.R.layout.fragment_tab_checklist_analyzed);
      sKeys.put("layout/fragment_tab_checklist_completed_0", br.com.rz2.checklistfacil.R.layout.fragment_tab_checklist_completed);
      sKeys.put("layout/fragment_tab_checklists_scheduled_0", br.com.rz2.checklistfacil.R.layout.fragment_tab_checklists_scheduled);
      sKeys.put("layout/fragment_tab_checklists_started_0", br.com.rz2.checklistfacil.R.layout.fragment_tab_checklists_started);
      sKeys.put("layout/fragment_tab_workflow_list_0", br.com.rz2.checklistfacil.R.layout.fragment_tab_workflow_list);
      sKeys.put("layout/navigation_view_checklist_filter_0", br.com.rz2.checklistfacil.R.layout.navigation_view_checklist_filter);
      sKeys.put("layout/navigation_view_right_0", br.com.rz2.checklistfacil.R.layout.navigation_view_right);
      sKeys.put("layout/row_action_plan_0", br.com.rz2.checklistfacil.R.layout.row_action_plan);
      sKeys.put("layout/row_attachment_0", br.com.rz2.checklistfacil.R.layout.row_attachment);
      sKeys.put("layout/row_attachment_notification_0", br.com.rz2.checklistfacil.R.layout.row_attachment_notification);
      sKeys.put("layout/row_category_0", br.com.rz2.checklistfacil.R.layout.row_category);
      sKeys.put("layout/row_checklist_0", br.com.rz2.checklistfacil.R.layout.row_checklist);
      sKeys.put("layout/row_checklist_workflow_0", br.com.rz2.checklistfacil.R.layout.row_checklist_workflow);
      sKeys.put("layout/row_contact_0", br.com.rz2.checklistfacil.R.layout.row_contact);
      sKeys.put("layout/row_first_message_0", br.com.rz2.checklistfacil.R.layout.row_first_message);
      sKeys.put("layout/row_itemvideo_0", br.com.rz2.checklistfacil.R.layout.row_itemvideo);
      sKeys.put("layout/row_list_checklist_reproved_0", br.com.rz2.checklistfacil.R.layout.row_list_checklist_reproved);
      sKeys.put("layout/row_list_notification_message_0", br.com.rz2.checklistfacil.R.layout.row_list_notification_message);
      sKeys.put("layout/row_list_unit_0", br.com.rz2.checklistfacil.R.layout.row_list_unit);
      sKeys.put("layout/row_list_workflow_0", br.com.rz2.checklistfacil.R.layout.row_list_workflow);
      sKeys.put("layout/row_login_email_0", br.com.rz2.checklistfacil.R.layout.row_login_email);
      sKeys.put("layout/row_partial_refund_0", br.com.rz2.checklistfacil.R.layout.row_partial_refund);
      sKeys.put("layout/row_partial_refund_period_0", br.com.rz2.checklistfacil.R.layout.row_partial_refund_period);
      sKeys.put("layout/row_partial_scale_0", br.com.rz2.checklistfacil.R.layout.row_partial_scale);
      sKeys.put("layout/row_priority_0", br.com.rz2.checklistfacil.R.layout.row_priority);
      sKeys.put("layout/row_product_0", br.com.rz2.checklistfacil.R.layout.row_product);
      sKeys.put("layout/row_product_field_image_0", br.com.rz2.checklistfacil.R.layout.row_product_field_image);
      sKeys.put("layout/row_product_field_text_0", br.com.rz2.checklistfacil.R.layout.row_product_field_text);
      sKeys.put("layout/row_qrcode_anamnese_0", br.com.rz2.checklistfacil.R.layout.row_qrcode_anamnese);
      sKeys.put("layout/row_support_phone_0", br.com.rz2.checklistfacil.R.layout.row_support_phone);
      sKeys.put("layout/row_unit_info_0", br.com.rz2.checklistfacil.R.layout.row_unit_info);
      sKeys.put("layout/row_workflow_unit_0", br.com.rz2.checklistfacil.R.layout.row_workflow_unit);
      sKeys.put("layout/layout_choose_all_scale_dialog_0", br.com.rz2.checklistfacil.R.layout.layout_choose_all_scale_dialog);
      sKeys.put("layout/r_button_text_base_0", br.com.rz2.checklistfacil.R.layout.r_button_text_base);
      // These two keys differ only by an underscore before the 2, and they lead to two different
      // layout ids. A typo in either string would send getLayoutId to the other layout or to 0.
      sKeys.put("layout/activity_checklist_v2_0", br.com.rz2.checklistfacil.R.layout.activity_checklist_v2);
      sKeys.put("layout/activity_checklist_v_2_0", br.com.rz2.checklistfacil.R.layout.activity_checklist_v_2);
      sKeys.put("layout/checklist_pager_content_0", br.com.rz2.checklistfacil.R.layout.checklist_pager_content);
      sKeys.put("layout/waiting_sync_banner_0", br.com.rz2.checklistfacil.R.layout.waiting_sync_banner);
      sKeys.put("layout/category_item_0", br.com.rz2.checklistfacil.R.layout.category_item);
      sKeys.put("layout/item_icon_value_0", br.com.rz2.checklistfacil.R.layout.item_icon_value);
      sKeys.put("layout/item_recorder_0", br.com.rz2.checklistfacil.R.layout.item_recorder);
      sKeys.put("layout/abstract_list_fab_0", br.com.rz2.checklistfacil.R.layout.abstract_list_fab);
      sKeys.put("layout/image_text_0", br.com.rz2.checklistfacil.R.layout.image_text);
      sKeys.put("layout/item_image_0", br.com.rz2.checklistfacil.R.layout.item_image);
      sKeys.put("layout/item_image_text_0", br.com.rz2.checklistfacil.R.layout.item_image_text);
      sKeys.put("layout/item_three_text_0", br.com.rz2.checklistfacil.R.layout.item_three_text);
      sKeys.put("layout/layout_color_picker_0", br.com.rz2.checklistfacil.R.layout.layout_color_picker);
      sKeys.put("layout/simple_row_0", br.com.rz2.checklistfacil.R.layout.simple_row);
      sKeys.put("layout/webview_0", br.com.rz2.checklistfacil.R.layout.webview);
      sKeys.put("layout/base_fragment_container_0", br.com.rz2.checklistfacil.R.layout.base_fragment_container);
      sKeys.put("layout/workflow_item_unit_0", br.com.rz2.checklistfacil.R.layout.workflow_item_unit);
      // Last of the 153 entries: one "layout/" tag per mapped layout, 152 in all, plus the
      // activity_update_data layout-land tag.
      sKeys.put("layout/contact_item_0", br.com.rz2.checklistfacil.R.layout.contact_item);
    }
  }
}
