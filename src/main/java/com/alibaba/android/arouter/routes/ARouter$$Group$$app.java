/*
 * Registers the screens of the "app" route group in the router's shared path table. The router
 * calls loadInto with its path map. Each put pairs a path key with a RouteMeta that holds the
 * activity class to start, a lowercase copy of the path, the group name, the extras that can be
 * injected into that activity, a priority and an extra int. A lookup for "/app/MainActivity"
 * matches that exact mixed-case key and resolves to MainActivity.class. Adding a screen takes one
 * more put with a key that is unique in this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torvenix.retro.view.AboutUsActivity;
import com.torvenix.retro.view.CancellationActivity;
import com.torvenix.retro.view.CustomScriptImageActivity;
import com.torvenix.retro.view.CustomScriptImageShowActivity;
import com.torvenix.retro.view.DiamondDetailActivity;
import com.torvenix.retro.view.FeedBackActivity;
import com.torvenix.retro.view.IdentitySettingActivity;
import com.torvenix.retro.view.ImageDetailActivity;
import com.torvenix.retro.view.LoginEmailActivity;
import com.torvenix.retro.view.MainActivity;
import com.torvenix.retro.view.MemberCenterActivity;
import com.torvenix.retro.view.MsgDetailActivity;
import com.torvenix.retro.view.MsgListActivity;
import com.torvenix.retro.view.PayPopActivity;
import com.torvenix.retro.view.ScriptBgSettingActivity;
import com.torvenix.retro.view.ScriptCreateActivity;
import com.torvenix.retro.view.ScriptDetailActivity;
import com.torvenix.retro.view.ScriptEditPopActivity;
import com.torvenix.retro.view.ScriptModelActivity;
import com.torvenix.retro.view.ScriptModelQuestionActivity;
import com.torvenix.retro.view.ScriptMoreFunctionActivity;
import com.torvenix.retro.view.ScriptOpenDisclosureActivity;
import com.torvenix.retro.view.ScriptSearchActivity;
import com.torvenix.retro.view.ScriptTagCreateActivity;
import com.torvenix.retro.view.ScriptTalkActivity;
import com.torvenix.retro.view.SettingActivity;
import com.torvenix.retro.view.SplashActivity;
import com.torvenix.retro.view.UserInfoSettingActivity;
import com.torvenix.retro.view.UserReportActivity;
import com.torvenix.retro.view.crop.CropImageActivity;
import com.torvenix.retro.view.web.EmptyWebViewActivity;
import com.torvenix.retro.view.web.H5PayActivity;
import com.torvenix.retro.view.web.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the library's route-group contract and holds no state of its own, so every result
 * goes into the map the caller passes in.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * The method only adds entries and never clears the map. A put with a key that is already
   * present replaces the earlier RouteMeta, so every path key below must stay distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments to build are, in order: route type, destination class, stored path, group,
    // parameter-type map, priority and extra. Here the stored path "/app/aboutusactivity" is the
    // key in lowercase, and the group "app" is the key's first segment. Null means the route
    // declares no injectable extras. The priority is -1, and -2147483648 is Integer.MIN_VALUE;
    // every route in this file uses that same pair.
    atlas.put("/app/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/app/aboutusactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CancellationActivity", RouteMeta.build(RouteType.ACTIVITY, CancellationActivity.class, "/app/cancellationactivity", "app", null, -1, -2147483648));
    // CropImageActivity lives in a crop subpackage, yet its key uses only the simple class name,
    // so paths do not follow package layout.
    atlas.put("/app/CropImageActivity", RouteMeta.build(RouteType.ACTIVITY, CropImageActivity.class, "/app/cropimageactivity", "app", null, -1, -2147483648));
    // A non-null map lists each injectable extra by name, with the type code the library uses when
    // it fills that field. The double-brace initializer creates an anonymous HashMap subclass that
    // holds these entries.
    atlas.put("/app/CustomScriptImageActivity", RouteMeta.build(RouteType.ACTIVITY, CustomScriptImageActivity.class, "/app/customscriptimageactivity", "app", new HashMap<String, Integer>() {{put("scriptSaveModel", 10); }}, -1, -2147483648));
    // The same codes recur across routes. "imgUri" uses code 10, just as "scriptSaveModel" does
    // above, and "isEdit" uses code 0, as it does on ScriptCreateActivity.
    atlas.put("/app/CustomScriptImageShowActivity", RouteMeta.build(RouteType.ACTIVITY, CustomScriptImageShowActivity.class, "/app/customscriptimageshowactivity", "app", new HashMap<String, Integer>() {{put("gender", 8); put("imgUri", 10); put("isEdit", 0); put("style", 8); put("prompt", 8); }}, -1, -2147483648));
    atlas.put("/app/DiamondDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DiamondDetailActivity.class, "/app/diamonddetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/EmptyWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, EmptyWebViewActivity.class, "/app/emptywebviewactivity", "app", null, -1, -2147483648));
    atlas.put("/app/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/app/feedbackactivity", "app", null, -1, -2147483648));
    atlas.put("/app/H5PayActivity", RouteMeta.build(RouteType.ACTIVITY, H5PayActivity.class, "/app/h5payactivity", "app", null, -1, -2147483648));
    atlas.put("/app/IdentitySettingActivity", RouteMeta.build(RouteType.ACTIVITY, IdentitySettingActivity.class, "/app/identitysettingactivity", "app", new HashMap<String, Integer>() {{put("scriptId", 8); put("scriptBean", 10); put("scriptUserInfo", 10); }}, -1, -2147483648));
    atlas.put("/app/ImageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ImageDetailActivity.class, "/app/imagedetailactivity", "app", new HashMap<String, Integer>() {{put("imgString", 8); put("uri", 10); }}, -1, -2147483648));
    atlas.put("/app/LoginEmailActivity", RouteMeta.build(RouteType.ACTIVITY, LoginEmailActivity.class, "/app/loginemailactivity", "app", new HashMap<String, Integer>() {{put("isBind", 0); }}, -1, -2147483648));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
    atlas.put("/app/MemberCenterActivity", RouteMeta.build(RouteType.ACTIVITY, MemberCenterActivity.class, "/app/membercenteractivity", "app", null, -1, -2147483648));
    atlas.put("/app/MsgDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MsgDetailActivity.class, "/app/msgdetailactivity", "app", new HashMap<String, Integer>() {{put("msgId", 8); }}, -1, -2147483648));
    atlas.put("/app/MsgListActivity", RouteMeta.build(RouteType.ACTIVITY, MsgListActivity.class, "/app/msglistactivity", "app", null, -1, -2147483648));
    atlas.put("/app/PayPopActivity", RouteMeta.build(RouteType.ACTIVITY, PayPopActivity.class, "/app/paypopactivity", "app", new HashMap<String, Integer>() {{put("showPayView", 0); put("payPackageBean", 10); }}, -1, -2147483648));
    // "scriptId" carries code 8 here, as it does on ScriptDetailActivity, IdentitySettingActivity,
    // ScriptTalkActivity and the other script screens. If a field's type changes in one activity,
    // its code here has to change to match.
    atlas.put("/app/ScriptBgSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptBgSettingActivity.class, "/app/scriptbgsettingactivity", "app", new HashMap<String, Integer>() {{put("defaultBg", 8); put("scriptId", 8); put("userBg", 8); }}, -1, -2147483648));
    atlas.put("/app/ScriptCreateActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptCreateActivity.class, "/app/scriptcreateactivity", "app", new HashMap<String, Integer>() {{put("isEdit", 0); put("scriptSaveModel", 10); }}, -1, -2147483648));
    atlas.put("/app/ScriptDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptDetailActivity.class, "/app/scriptdetailactivity", "app", new HashMap<String, Integer>() {{put("scriptId", 8); }}, -1, -2147483648));
    atlas.put("/app/ScriptEditPopActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptEditPopActivity.class, "/app/scripteditpopactivity", "app", new HashMap<String, Integer>() {{put("scriptSaveModel", 10); }}, -1, -2147483648));
    atlas.put("/app/ScriptModelActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptModelActivity.class, "/app/scriptmodelactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ScriptModelQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptModelQuestionActivity.class, "/app/scriptmodelquestionactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ScriptMoreFunctionActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptMoreFunctionActivity.class, "/app/scriptmorefunctionactivity", "app", new HashMap<String, Integer>() {{put("scriptId", 8); }}, -1, -2147483648));
    atlas.put("/app/ScriptOpenDisclosureActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptOpenDisclosureActivity.class, "/app/scriptopendisclosureactivity", "app", new HashMap<String, Integer>() {{put("isOpen", 0); }}, -1, -2147483648));
    atlas.put("/app/ScriptSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptSearchActivity.class, "/app/scriptsearchactivity", "app", null, -1, -2147483648));
    atlas.put("/app/ScriptTagCreateActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptTagCreateActivity.class, "/app/scripttagcreateactivity", "app", new HashMap<String, Integer>() {{put("tagString", 8); }}, -1, -2147483648));
    atlas.put("/app/ScriptTalkActivity", RouteMeta.build(RouteType.ACTIVITY, ScriptTalkActivity.class, "/app/scripttalkactivity", "app", new HashMap<String, Integer>() {{put("scriptId", 8); put("scriptBean", 10); }}, -1, -2147483648));
    atlas.put("/app/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/settingactivity", "app", null, -1, -2147483648));
    atlas.put("/app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splashactivity", "app", null, -1, -2147483648));
    atlas.put("/app/UserInfoSettingActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoSettingActivity.class, "/app/userinfosettingactivity", "app", new HashMap<String, Integer>() {{put("scriptId", 8); }}, -1, -2147483648));
    atlas.put("/app/UserReportActivity", RouteMeta.build(RouteType.ACTIVITY, UserReportActivity.class, "/app/userreportactivity", "app", null, -1, -2147483648));
    // The puts run in alphabetical order of key. That order only matters if two keys were equal,
    // because the map is looked up by path.
    atlas.put("/app/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/app/webviewactivity", "app", null, -1, -2147483648));
  }
}
