/*
 * Turns an inflated root view into the matching data-binding object for one of 41 layouts, and
 * answers the reverse lookups the binding framework asks of a module mapper. A layout resource id
 * first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local index from 1 to 41. That index
 * picks a switch case, which checks the root view's tag string and constructs the binding class
 * for that layout. LayoutTagMap holds the same tags in the other direction for getLayoutId, and
 * BrIdNames maps binding-variable ids to names. The tables are static, filled once when their
 * class is initialised, and the methods here only read them; collectDependencies returns two
 * further mapper instances.
 */
package com.torvenix.retro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.retro.databinding.ActivityAboutUsBindingImpl;
import com.torvenix.retro.databinding.ActivityCancellationBindingImpl;
import com.torvenix.retro.databinding.ActivityCropImageBindingImpl;
import com.torvenix.retro.databinding.ActivityCustomScriptBindingImpl;
import com.torvenix.retro.databinding.ActivityDiamondDetailBindingImpl;
import com.torvenix.retro.databinding.ActivityFeedBackBindingImpl;
import com.torvenix.retro.databinding.ActivityIdentitySettingBindingImpl;
import com.torvenix.retro.databinding.ActivityImageDetailBindingImpl;
import com.torvenix.retro.databinding.ActivityLoginEmailBindingImpl;
import com.torvenix.retro.databinding.ActivityMainBindingImpl;
import com.torvenix.retro.databinding.ActivityMemberCenterBindingImpl;
import com.torvenix.retro.databinding.ActivityMsgDetailBindingImpl;
import com.torvenix.retro.databinding.ActivityMsgListBindingImpl;
import com.torvenix.retro.databinding.ActivityPayPopBindingImpl;
import com.torvenix.retro.databinding.ActivityScriptBgSettingBindingImpl;
import com.torvenix.retro.databinding.ActivityScriptCreateBindingImpl;
import com.torvenix.retro.databinding.ActivityScriptCustomImageShowBindingImpl;
import com.torvenix.retro.databinding.ActivityScriptDetailBindingImpl;
import com.torvenix.retro.databinding.ActivityScriptEditPopBindingImpl;
import com.torvenix.retro.databinding.ActivityScriptModelBindingImpl;
import com.torvenix.retro.databinding.ActivityScriptModelQuestionBindingImpl;
import com.torvenix.retro.databinding.ActivityScriptMoreFunctionBindingImpl;
import com.torvenix.retro.databinding.ActivityScriptOpenDisclosureBindingImpl;
import com.torvenix.retro.databinding.ActivityScriptSearchBindingImpl;
import com.torvenix.retro.databinding.ActivityScriptTagCreateBindingImpl;
import com.torvenix.retro.databinding.ActivityScriptTalkBindingImpl;
import com.torvenix.retro.databinding.ActivitySettingBindingImpl;
import com.torvenix.retro.databinding.ActivitySplashBindingImpl;
import com.torvenix.retro.databinding.ActivityUserInfoSettingBindingImpl;
import com.torvenix.retro.databinding.ActivityUserReportBindingImpl;
import com.torvenix.retro.databinding.ActivityWebViewBindingImpl;
import com.torvenix.retro.databinding.FragmentDiamondDetailBindingImpl;
import com.torvenix.retro.databinding.FragmentHomeBindingImpl;
import com.torvenix.retro.databinding.FragmentHomeImgBindingImpl;
import com.torvenix.retro.databinding.FragmentMineBindingImpl;
import com.torvenix.retro.databinding.FragmentMsgBindingImpl;
import com.torvenix.retro.databinding.ItemMemberCenterCoinBindingImpl;
import com.torvenix.retro.databinding.ItemMemberCenterDiamondBindingImpl;
import com.torvenix.retro.databinding.ItemScriptImgBindingImpl;
import com.torvenix.retro.databinding.ItemScriptStyleImgBindingImpl;
import com.torvenix.retro.databinding.ItemSystemFeedbackItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not own. Each index must be unique and
   * must appear in three places: a constant here, a put in the static block and a case in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYCANCELLATION = 2;

  private static final int LAYOUT_ACTIVITYCROPIMAGE = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMSCRIPT = 4;

  private static final int LAYOUT_ACTIVITYDIAMONDDETAIL = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYIDENTITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYLOGINEMAIL = 9;

  /**
   * The numbering is dense and follows alphabetical order of the layout file names, which keeps
   * the switch easy to check against the lookup table. The order itself has no effect on
   * behaviour, since the values are only compared for equality.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 11;

  private static final int LAYOUT_ACTIVITYMSGDETAIL = 12;

  private static final int LAYOUT_ACTIVITYMSGLIST = 13;

  private static final int LAYOUT_ACTIVITYPAYPOP = 14;

  private static final int LAYOUT_ACTIVITYSCRIPTBGSETTING = 15;

  private static final int LAYOUT_ACTIVITYSCRIPTCREATE = 16;

  /**
   * Constants are private and only used as switch labels and lookup values in this class, so
   * renaming one needs only those two uses changed.
   */
  private static final int LAYOUT_ACTIVITYSCRIPTCUSTOMIMAGESHOW = 17;

  private static final int LAYOUT_ACTIVITYSCRIPTDETAIL = 18;

  private static final int LAYOUT_ACTIVITYSCRIPTEDITPOP = 19;

  private static final int LAYOUT_ACTIVITYSCRIPTMODEL = 20;

  private static final int LAYOUT_ACTIVITYSCRIPTMODELQUESTION = 21;

  private static final int LAYOUT_ACTIVITYSCRIPTMOREFUNCTION = 22;

  private static final int LAYOUT_ACTIVITYSCRIPTOPENDISCLOSURE = 23;

  private static final int LAYOUT_ACTIVITYSCRIPTSEARCH = 24;

  private static final int LAYOUT_ACTIVITYSCRIPTTAGCREATE = 25;

  private static final int LAYOUT_ACTIVITYSCRIPTTALK = 26;

  private static final int LAYOUT_ACTIVITYSETTING = 27;

  private static final int LAYOUT_ACTIVITYSPLASH = 28;

  private static final int LAYOUT_ACTIVITYUSERINFOSETTING = 29;

  private static final int LAYOUT_ACTIVITYUSERREPORT = 30;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 31;

  /**
   * Values 32 to 41 continue the same sequence for the fragment and item layouts. A new layout can
   * take 42, as long as the lookup table and the switch gain matching entries.
   */
  private static final int LAYOUT_FRAGMENTDIAMONDDETAIL = 32;

  private static final int LAYOUT_FRAGMENTHOME = 33;

  private static final int LAYOUT_FRAGMENTHOMEIMG = 34;

  private static final int LAYOUT_FRAGMENTMINE = 35;

  private static final int LAYOUT_FRAGMENTMSG = 36;

  private static final int LAYOUT_ITEMMEMBERCENTERCOIN = 37;

  private static final int LAYOUT_ITEMMEMBERCENTERDIAMOND = 38;

  private static final int LAYOUT_ITEMSCRIPTIMG = 39;

  private static final int LAYOUT_ITEMSCRIPTSTYLEIMG = 40;

  /**
   * 41 is the highest index and equals the number of constants, which is why both tables are
   * created with an initial capacity of 41.
   */
  private static final int LAYOUT_ITEMSYSTEMFEEDBACKITEM = 41;

  /**
   * Keyed by the R.layout id passed into getDataBinder, valued by the local index. The capacity is
   * only an initial size, so entries past 41 still fit.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Runs once at class initialisation, before any getDataBinder call can read the table. Each
    // put pairs a layout resource id with the index whose switch case builds that layout's
    // binding. For example, R.layout.activity_main is stored with 10, and case 10 builds
    // ActivityMainBindingImpl. A layout left out of this block is never bound here, even if it has
    // a constant and a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_cancellation, LAYOUT_ACTIVITYCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_custom_script, LAYOUT_ACTIVITYCUSTOMSCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_diamond_detail, LAYOUT_ACTIVITYDIAMONDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_identity_setting, LAYOUT_ACTIVITYIDENTITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_login_email, LAYOUT_ACTIVITYLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_msg_list, LAYOUT_ACTIVITYMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_pay_pop, LAYOUT_ACTIVITYPAYPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_script_bg_setting, LAYOUT_ACTIVITYSCRIPTBGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_script_create, LAYOUT_ACTIVITYSCRIPTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_script_custom_image_show, LAYOUT_ACTIVITYSCRIPTCUSTOMIMAGESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_script_detail, LAYOUT_ACTIVITYSCRIPTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_script_edit_pop, LAYOUT_ACTIVITYSCRIPTEDITPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_script_model, LAYOUT_ACTIVITYSCRIPTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_script_model_question, LAYOUT_ACTIVITYSCRIPTMODELQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_script_more_function, LAYOUT_ACTIVITYSCRIPTMOREFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_script_open_disclosure, LAYOUT_ACTIVITYSCRIPTOPENDISCLOSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_script_search, LAYOUT_ACTIVITYSCRIPTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_script_tag_create, LAYOUT_ACTIVITYSCRIPTTAGCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_script_talk, LAYOUT_ACTIVITYSCRIPTTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_user_info_setting, LAYOUT_ACTIVITYUSERINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_user_report, LAYOUT_ACTIVITYUSERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.fragment_diamond_detail, LAYOUT_FRAGMENTDIAMONDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.fragment_home_img, LAYOUT_FRAGMENTHOMEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.fragment_msg, LAYOUT_FRAGMENTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.item_member_center_coin, LAYOUT_ITEMMEMBERCENTERCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.item_member_center_diamond, LAYOUT_ITEMMEMBERCENTERDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.item_script_img, LAYOUT_ITEMSCRIPTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.item_script_style_img, LAYOUT_ITEMSCRIPTSTYLEIMG);
    // Last of 41 entries. A layout present in LayoutTagMap but absent here would make getLayoutId
    // return its id while getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvenix.retro.R.layout.item_system_feedback_item, LAYOUT_ITEMSYSTEMFEEDBACKITEM);
  }

  /**
   * Builds the binding for a single-root layout. Ids missing from the lookup fall through to null
   * without touching the view, while a known id with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, which fails the check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The view is only dereferenced inside this branch, so a null view with an unregistered
    // layoutId still returns null rather than throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag at all is rejected with a plain RuntimeException. This is separate from
      // the IllegalArgumentException each case throws for a tag that is present but different.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: accept exactly its own tag and construct the binding, or
      // else throw with the received tag in the message. Example: layoutId =
      // R.layout.fragment_home gives index 33, tag "layout/fragment_home_0" matches, and a
      // FragmentHomeBindingImpl is returned. The same layoutId with tag "layout/fragment_mine_0"
      // throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            // The component is passed through unchanged; this method never reads it itself.
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Throwing rather than returning null makes a mismatch between layoutId and the view's
          // tag fail at once, instead of looking like an unknown layout.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELLATION: {
          if ("layout/activity_cancellation_0".equals(tag)) {
            return new ActivityCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
        }
        // Every case either returns or throws, so control never falls from one case into the next
        // even though there are no break statements.
        case  LAYOUT_ACTIVITYCROPIMAGE: {
          if ("layout/activity_crop_image_0".equals(tag)) {
            return new ActivityCropImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMSCRIPT: {
          if ("layout/activity_custom_script_0".equals(tag)) {
            return new ActivityCustomScriptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_script is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIAMONDDETAIL: {
          if ("layout/activity_diamond_detail_0".equals(tag)) {
            return new ActivityDiamondDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diamond_detail is invalid. Received: " + tag);
        }
        // The constant name runs FEED and BACK together, but the tag and message follow the layout
        // file name activity_feed_back, so the underscore must stay in the string.
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTITYSETTING: {
          if ("layout/activity_identity_setting_0".equals(tag)) {
            return new ActivityIdentitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAIL: {
          if ("layout/activity_image_detail_0".equals(tag)) {
            return new ActivityImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINEMAIL: {
          if ("layout/activity_login_email_0".equals(tag)) {
            return new ActivityLoginEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERCENTER: {
          if ("layout/activity_member_center_0".equals(tag)) {
            return new ActivityMemberCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGDETAIL: {
          if ("layout/activity_msg_detail_0".equals(tag)) {
            return new ActivityMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGLIST: {
          if ("layout/activity_msg_list_0".equals(tag)) {
            return new ActivityMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPOP: {
          if ("layout/activity_pay_pop_0".equals(tag)) {
            return new ActivityPayPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTBGSETTING: {
          if ("layout/activity_script_bg_setting_0".equals(tag)) {
            return new ActivityScriptBgSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_bg_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTCREATE: {
          if ("layout/activity_script_create_0".equals(tag)) {
            return new ActivityScriptCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_create is invalid. Received: " + tag);
        }
        // Tag string, message and binding class must stay in step within each case. Changing a
        // layout file name means updating the tag here, the message, and the matching key in
        // LayoutTagMap.
        case  LAYOUT_ACTIVITYSCRIPTCUSTOMIMAGESHOW: {
          if ("layout/activity_script_custom_image_show_0".equals(tag)) {
            return new ActivityScriptCustomImageShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_custom_image_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTDETAIL: {
          if ("layout/activity_script_detail_0".equals(tag)) {
            return new ActivityScriptDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTEDITPOP: {
          if ("layout/activity_script_edit_pop_0".equals(tag)) {
            return new ActivityScriptEditPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_edit_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTMODEL: {
          if ("layout/activity_script_model_0".equals(tag)) {
            return new ActivityScriptModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_model is invalid. Received: " + tag);
        }
        // activity_script_model_question shares its prefix with activity_script_model, but equals
        // compares whole strings, so a tag for one never matches the case for the other.
        case  LAYOUT_ACTIVITYSCRIPTMODELQUESTION: {
          if ("layout/activity_script_model_question_0".equals(tag)) {
            return new ActivityScriptModelQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_model_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTMOREFUNCTION: {
          if ("layout/activity_script_more_function_0".equals(tag)) {
            return new ActivityScriptMoreFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_more_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTOPENDISCLOSURE: {
          if ("layout/activity_script_open_disclosure_0".equals(tag)) {
            return new ActivityScriptOpenDisclosureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_open_disclosure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTSEARCH: {
          if ("layout/activity_script_search_0".equals(tag)) {
            return new ActivityScriptSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTTAGCREATE: {
          if ("layout/activity_script_tag_create_0".equals(tag)) {
            return new ActivityScriptTagCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_tag_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTTALK: {
          if ("layout/activity_script_talk_0".equals(tag)) {
            return new ActivityScriptTalkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_talk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFOSETTING: {
          if ("layout/activity_user_info_setting_0".equals(tag)) {
            return new ActivityUserInfoSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERREPORT: {
          if ("layout/activity_user_report_0".equals(tag)) {
            return new ActivityUserReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAMONDDETAIL: {
          if ("layout/fragment_diamond_detail_0".equals(tag)) {
            return new FragmentDiamondDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diamond_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEIMG: {
          if ("layout/fragment_home_img_0".equals(tag)) {
            return new FragmentHomeImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSG: {
          if ("layout/fragment_msg_0".equals(tag)) {
            return new FragmentMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
        }
        // Item layouts use the same path: R.layout.item_member_center_coin maps to 37 and, with a
        // correctly tagged view, yields an ItemMemberCenterCoinBindingImpl.
        case  LAYOUT_ITEMMEMBERCENTERCOIN: {
          if ("layout/item_member_center_coin_0".equals(tag)) {
            return new ItemMemberCenterCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_center_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERCENTERDIAMOND: {
          if ("layout/item_member_center_diamond_0".equals(tag)) {
            return new ItemMemberCenterDiamondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_center_diamond is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCRIPTIMG: {
          if ("layout/item_script_img_0".equals(tag)) {
            return new ItemScriptImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_script_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCRIPTSTYLEIMG: {
          if ("layout/item_script_style_img_0".equals(tag)) {
            return new ItemScriptStyleImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_script_style_img is invalid. Received: " + tag);
        }
        // Highest index. A positive index with no case here would skip the switch and reach the
        // null return below.
        case  LAYOUT_ITEMSYSTEMFEEDBACKITEM: {
          if ("layout/item_system_feedback_item_0".equals(tag)) {
            return new ItemSystemFeedbackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_feedback_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layoutId not in the lookup, so null here means the layout is not one of this
    // mapper's layouts, not an error.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. Null or empty input returns null before any
   * lookup is done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other array elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view overload: a registered layout with an untagged first view
        // throws.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so none of the 41 layouts is bound through this overload. A known
      // layoutId with a tagged first view still returns null, and the only way to get an exception
      // here is a null tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag such as "layout/item_script_img_0" to
   * R.layout.item_script_img. Both a null tag and an unrecognised tag give 0, matching the 0 that
   * means unknown elsewhere in this class.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so an unknown tag cannot cause a
    // NullPointerException.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id. Only id 0 is present, mapping to "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get without a default returns null for an absent key, so every id other than 0
    // yields null.
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding two freshly created mapper instances on every call, so lists
   * returned by different calls share no mapper objects. The capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // List order follows add order: the library's base adapter mapper first, then the
    // com.pelvezo.common mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvezo.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Declared abstract only so it cannot be instantiated; it serves as a holder for the static
   * table. The table is filled when the class is first initialised, which happens on the first
   * convertBrIdToString call.
   */
  public abstract static class BrIdNames {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(1);
    static {
      // Id 0 is the only entry, so every other id passed to convertBrIdToString yields null.
      brIdToName.put(0, "_all");
    }
  }

  /**
   * Holds the inverse of the tag strings checked in getDataBinder. Its keys must match those
   * strings character for character, or getLayoutId and getDataBinder will disagree about a
   * layout. Like BrIdNames, it is initialised on first use, here by getLayoutId.
   */
  public abstract static class LayoutTagMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(41);
    static {
      // Values are raw R.layout ids, not the local indices 1 to 41, so getLayoutId's result can be
      // passed straight back into getDataBinder as its layoutId. Example:
      // "layout/activity_splash_0" gives R.layout.activity_splash, which the lookup then turns
      // into 28.
      tagToLayoutId.put("layout/activity_about_us_0", com.torvenix.retro.R.layout.activity_about_us);
      tagToLayoutId.put("layout/activity_cancellation_0", com.torvenix.retro.R.layout.activity_cancellation);
      tagToLayoutId.put("layout/activity_crop_image_0", com.torvenix.retro.R.layout.activity_crop_image);
      tagToLayoutId.put("layout/activity_custom_script_0", com.torvenix.retro.R.layout.activity_custom_script);
      tagToLayoutId.put("layout/activity_diamond_detail_0", com.torvenix.retro.R.layout.activity_diamond_detail);
      tagToLayoutId.put("layout/activity_feed_back_0", com.torvenix.retro.R.layout.activity_feed_back);
      tagToLayoutId.put("layout/activity_identity_setting_0", com.torvenix.retro.R.layout.activity_identity_setting);
      tagToLayoutId.put("layout/activity_image_detail_0", com.torvenix.retro.R.layout.activity_image_detail);
      tagToLayoutId.put("layout/activity_login_email_0", com.torvenix.retro.R.layout.activity_login_email);
      tagToLayoutId.put("layout/activity_main_0", com.torvenix.retro.R.layout.activity_main);
      tagToLayoutId.put("layout/activity_member_center_0", com.torvenix.retro.R.layout.activity_member_center);
      tagToLayoutId.put("layout/activity_msg_detail_0", com.torvenix.retro.R.layout.activity_msg_detail);
      tagToLayoutId.put("layout/activity_msg_list_0", com.torvenix.retro.R.layout.activity_msg_list);
      tagToLayoutId.put("layout/activity_pay_pop_0", com.torvenix.retro.R.layout.activity_pay_pop);
      tagToLayoutId.put("layout/activity_script_bg_setting_0", com.torvenix.retro.R.layout.activity_script_bg_setting);
      tagToLayoutId.put("layout/activity_script_create_0", com.torvenix.retro.R.layout.activity_script_create);
      tagToLayoutId.put("layout/activity_script_custom_image_show_0", com.torvenix.retro.R.layout.activity_script_custom_image_show);
      tagToLayoutId.put("layout/activity_script_detail_0", com.torvenix.retro.R.layout.activity_script_detail);
      tagToLayoutId.put("layout/activity_script_edit_pop_0", com.torvenix.retro.R.layout.activity_script_edit_pop);
      tagToLayoutId.put("layout/activity_script_model_0", com.torvenix.retro.R.layout.activity_script_model);
      tagToLayoutId.put("layout/activity_script_model_question_0", com.torvenix.retro.R.layout.activity_script_model_question);
      tagToLayoutId.put("layout/activity_script_more_function_0", com.torvenix.retro.R.layout.activity_script_more_function);
      tagToLayoutId.put("layout/activity_script_open_disclosure_0", com.torvenix.retro.R.layout.activity_script_open_disclosure);
      tagToLayoutId.put("layout/activity_script_search_0", com.torvenix.retro.R.layout.activity_script_search);
      tagToLayoutId.put("layout/activity_script_tag_create_0", com.torvenix.retro.R.layout.activity_script_tag_create);
      tagToLayoutId.put("layout/activity_script_talk_0", com.torvenix.retro.R.layout.activity_script_talk);
      tagToLayoutId.put("layout/activity_setting_0", com.torvenix.retro.R.layout.activity_setting);
      tagToLayoutId.put("layout/activity_splash_0", com.torvenix.retro.R.layout.activity_splash);
      tagToLayoutId.put("layout/activity_user_info_setting_0", com.torvenix.retro.R.layout.activity_user_info_setting);
      tagToLayoutId.put("layout/activity_user_report_0", com.torvenix.retro.R.layout.activity_user_report);
      tagToLayoutId.put("layout/activity_web_view_0", com.torvenix.retro.R.layout.activity_web_view);
      tagToLayoutId.put("layout/fragment_diamond_detail_0", com.torvenix.retro.R.layout.fragment_diamond_detail);
      tagToLayoutId.put("layout/fragment_home_0", com.torvenix.retro.R.layout.fragment_home);
      tagToLayoutId.put("layout/fragment_home_img_0", com.torvenix.retro.R.layout.fragment_home_img);
      tagToLayoutId.put("layout/fragment_mine_0", com.torvenix.retro.R.layout.fragment_mine);
      tagToLayoutId.put("layout/fragment_msg_0", com.torvenix.retro.R.layout.fragment_msg);
      tagToLayoutId.put("layout/item_member_center_coin_0", com.torvenix.retro.R.layout.item_member_center_coin);
      tagToLayoutId.put("layout/item_member_center_diamond_0", com.torvenix.retro.R.layout.item_member_center_diamond);
      tagToLayoutId.put("layout/item_script_img_0", com.torvenix.retro.R.layout.item_script_img);
      tagToLayoutId.put("layout/item_script_style_img_0", com.torvenix.retro.R.layout.item_script_style_img);
      // Last of 41 entries, one per constant. A layout added elsewhere but not here makes
      // getLayoutId return 0 for its tag.
      tagToLayoutId.put("layout/item_system_feedback_item_0", com.torvenix.retro.R.layout.item_system_feedback_item);
    }
  }
}
