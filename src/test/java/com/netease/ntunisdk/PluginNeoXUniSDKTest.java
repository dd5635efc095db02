/*
 * Drives PluginNeoXUniSDK as the engine would and checks what reached each side. setUp starts
 * every test from a fresh activity and a plugin whose onCreate has been run and whose posted init
 * answer has been drained. Tests call the plugin, drain the main looper so answers posted by
 * AtlasGameSDKApi arrive, and then assert on log entries. Entries under ShadowPluginNeoXUniSDK.TAG
 * hold the calls back into the engine, such as NativeOnLoginDone(0). Entries under
 * AtlasGameSDKApi.TAG hold each SDK call with its arguments. AtlasGameSDKApi keeps its pay switch
 * in a static field, so tearDown resets it after each test.
 */
package com.netease.ntunisdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.atlas.gamesdk.AtlasGameSDKApi;
import com.netease.engine.ShadowPluginNeoXUniSDK;
import com.netease.neox.PluginNeoXUniSDK;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.base.ShareInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** PluginNeoXUniSDK as the engine drives it, on the 37wan channel that SdkMgr creates. */
@RunWith(RobolectricTestRunner.class)
public class PluginNeoXUniSDKTest {
    private Activity activity;
    private PluginNeoXUniSDK plugin;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new PluginNeoXUniSDK();
        plugin.onCreate(activity, null);
        // Lets the init answer posted by sqSDKInit run, so every test begins after
        // NativeOnFinishInit(0).
        idle();
    }

    @After
    public void tearDown() {
        // paying is static in AtlasGameSDKApi and outlives a test; without this reset, purchases
        // in later tests would answer paid once one test had set it.
        AtlasGameSDKApi.setPaying(false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gathers the messages of all entries logged under one tag, in log order.
     */
    private static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    private static List<String> engine() {
        return logs(ShadowPluginNeoXUniSDK.TAG);
    }

    /**
     * Throws IndexOutOfBoundsException when nothing has been logged under the engine tag, since
     * get(-1) is then attempted.
     */
    private static String lastEngine() {
        List<String> calls = engine();
        return calls.get(calls.size() - 1);
    }

    private static List<String> atlas() {
        return logs(AtlasGameSDKApi.TAG);
    }

    @Test
    public void startEndsInitWithFeaturesAndListeners() {
        // onCreate led to exactly one engine call, a successful init with code 0.
        assertEquals(Arrays.asList("NativeOnFinishInit(0)"), engine());
        assertTrue(plugin.isInit());
        assertEquals("37wan", plugin.getChannel());
        for (String feature : new String[]{"FEATURE_HAS_LOGOUT", "FEATURE_HAS_MANAGER", "FEATURE_HAS_SHARE",
                "FEATURE_HAS_CONVERSATION", "FEATURE_HAS_FAQS"}) {
            assertTrue(feature, plugin.hasFeature(feature));
        }
        assertFalse(plugin.hasFeature("FEATURE_HAS_PAUSE_VIEW"));
        // With no exit view on this channel, the engine is told NativeOnOpenExitViewFailed at
        // once, before any idle; the exit dialog that follows is checked in
        // exitViewFallsBackToDialogThatExits.
        plugin.ntOpenExitView();
        assertEquals("NativeOnOpenExitViewFailed()", lastEngine());
    }

    @Test
    public void failedInitLeavesListenersUnsetAndNtInitTriesAgain() {
        PluginNeoXUniSDK fresh = new PluginNeoXUniSDK();
        SdkMgr.init(activity);
        // finishInit is called directly with code 1, so the engine sees a failed init without any
        // SDK call behind it.
        fresh.finishInit(1);
        assertEquals("NativeOnFinishInit(1)", lastEngine());
        assertFalse(fresh.isInit());
        // With init failed, ntOpenExitView sends nothing to the engine: the last engine call is
        // still the failed init.
        fresh.ntOpenExitView();
        assertEquals("NativeOnFinishInit(1)", lastEngine());

        fresh.ntInit();
        idle();
        assertTrue(fresh.isInit());
        assertEquals("NativeOnFinishInit(0)", lastEngine());
        // Once init has succeeded, a further ntInit adds no AtlasGameSDK entries, so sqSDKInit is
        // not called a second time.
        int inits = atlas().size();
        fresh.ntInit();
        assertEquals(inits, atlas().size());
    }

    @Test
    public void loginReachesEngineWithSessionAndAuthType() {
        plugin.ntLogin();
        idle();
        assertEquals("NativeOnLoginDone(0)", lastEngine());
        assertTrue(plugin.hasLogin());
        // The SESSION and UIN properties mirror SdkMgr's login session and uid after a successful
        // login.
        assertEquals(plugin.getPropStr("SESSION"), SdkMgr.getInst().getLoginSession());
        assertNotNull(plugin.getPropStr("SESSION"));
        assertEquals(plugin.getPropStr("UIN"), SdkMgr.getInst().getLoginUid());
        assertFalse(SdkMgr.getInst().getLoginUid().isEmpty());
        // With no LOGIN_TYPE set, the login answer maps to auth type 1, named native.
        assertEquals(1, plugin.getAuthType());
        assertEquals("native", plugin.getAuthTypeName());
    }

    @Test
    public void loginTypeChoosesTheFlow() {
        // Each row gives the LOGIN_TYPE set, the Atlas call expected, and the auth type and name
        // after the answer. Type 3 opens the login view, which the SDK answers as a normal user,
        // so it ends as 1/native just like type 1.
        Object[][] cases = {
                {1, "sqSDKAutoLogin", 1, "native"},
                {2, "sqSDKGuestLogin", 2, "guest"},
                {4, "sqSDKFacebookLogin", 4, "facebook"},
                {3, "sqSDKPresentLoginView", 1, "native"},
        };
        for (Object[] c : cases) {
            plugin.setPropInt("LOGIN_TYPE", (Integer) c[0]);
            plugin.ntLogin();
            // Login answers are posted, so the auth type is read only after the looper has run
            // them.
            idle();
            List<String> calls = atlas();
            assertEquals(c[1], calls.get(calls.size() - 1));
            assertEquals(c[2], plugin.getAuthType());
            assertEquals(c[3], plugin.getAuthTypeName());
        }
    }

    @Test
    public void failedLoginGivesCode10AndForgetsTheUser() {
        plugin.ntLogin();
        idle();
        // The first login succeeds so there is a signed-in user to forget. failNextLogin affects
        // one call only, because the SDK sets its code back to 1 after using it.
        AtlasGameSDKApi.failNextLogin(0, "closed");
        plugin.ntLogin();
        idle();
        // SDK code 0 reaches the engine as login code 10.
        assertEquals("NativeOnLoginDone(10)", lastEngine());
        assertFalse(plugin.hasLogin());
        // After the failure SdkMgr holds the signed-out values: session not_login and an empty
        // uid.
        assertEquals("not_login", SdkMgr.getInst().getLoginSession());
        assertEquals("", SdkMgr.getInst().getLoginUid());
        assertEquals(0, plugin.getAuthType());
        assertEquals("unlogin", plugin.getAuthTypeName());
    }

    @Test
    public void logoutClearsSessionAndOpensLoginViewAgain() {
        plugin.setPropInt("LOGIN_TYPE", 2);
        plugin.ntLogin();
        idle();
        plugin.ntLogout();
        // runOneTask delivers only the logout answer, so the state between logout and the
        // automatic relogin can be checked. The login view has already been requested, but its
        // answer is still queued.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(plugin.hasLogin());
        assertEquals("not_login", SdkMgr.getInst().getLoginSession());
        assertEquals("unlogin", plugin.getAuthTypeName());
        List<String> calls = atlas();
        assertEquals("sqSDKPresentLoginView", calls.get(calls.size() - 1));
        // The queued login-view answer now runs and signs the user in again, this time as native
        // rather than guest.
        idle();
        assertEquals("NativeOnLoginDone(0)", lastEngine());
        assertEquals("native", plugin.getAuthTypeName());
    }

    @Test
    public void purchaseIsUnpaidUnlessTheBillingStandInPays() throws Exception {
        plugin.regProduct("gem_60", "60 gems", 0.99f, 60, new String[]{"37wan"}, new String[]{"com.zmq.gem60"});
        plugin.setUserInfo("USERINFO_HOSTID", "1001");
        OrderInfo order = plugin.newOrderInfo("gem_60");
        plugin.ntCheckOrder(order);
        idle();
        // The purchase carries USERINFO_HOSTID as serverCode and the 37wan SDK pid as productId,
        // along with the plugin's own order id.
        assertTrue(atlas().get(atlas().size() - 1).contains("serverCode=1001, productId=com.zmq.gem60, orderId=" + order.getOrderId()));
        // Strips the NativeOnOrderCheckDone( wrapper and the closing parenthesis to parse the
        // order JSON the engine received.
        JSONObject unpaid = new JSONObject(lastEngine().replaceAll("^NativeOnOrderCheckDone\\((.*)\\)$", "$1"));
        // SDK code 0 becomes orderStatus 3, with the SDK's msg copied into orderErrReason.
        assertEquals(3, unpaid.getInt("orderStatus"));
        assertEquals("unpaid: no billing service here", unpaid.getString("orderErrReason"));

        AtlasGameSDKApi.setPaying(true);
        plugin.ntCheckOrder(plugin.newOrderInfo("gem_60"));
        idle();
        // With paying set, the SDK answers code 1, which becomes orderStatus 2.
        assertTrue(lastEngine().contains("\"orderStatus\":2"));
    }

    @Test
    public void orderPidFallsBackToProductIdWithRoleDefaults() {
        plugin.ntCheckOrder(plugin.newOrderInfo("coin_10"));
        idle();
        String call = atlas().get(atlas().size() - 1);
        // With no role info and no registered product, the purchase uses roleId 0, an empty
        // roleName, roleLevel 1, serverCode 0 and the bare product id coin_10.
        assertTrue(call, call.startsWith("sqSDKInAppPurchase: roleId=0, roleName=, roleLevel=1, serverCode=0, productId=coin_10,"));
    }

    @Test
    public void shareReachesEngineWithChannelId() {
        plugin.ntShare(plugin.newShareInfo("{\"text\":\"Join me\"}"));
        idle();
        // The first argument is the channel id. Text present gives true; an empty share info gives
        // false, because the SDK finds neither text nor image.
        assertEquals("NativeOnShareFinished(37wan, true, null)", lastEngine());
        plugin.ntShare(plugin.newShareInfo("{}"));
        idle();
        assertEquals("NativeOnShareFinished(37wan, false, null)", lastEngine());
    }

    @Test
    public void trackCustomEventReachesTheAtlasReports() {
        plugin.ntTrackCustomEvent("buy", "{\"channel\":\"facebook\",\"value\":9.99,\"currency\":\"USD\"}");
        plugin.ntTrackCustomEvent("buy", "{\"channel\":\"Google\",\"value\":9.99}");
        plugin.ntTrackCustomEvent("buy", "{\"channel\":\"appsflyer\",\"value\":{\"level\":3}}");
        plugin.ntTrackCustomEvent("buy", "not json");
        plugin.ntTrackCustomEvent("buy", "{\"channel\":\"twitter\",\"value\":1}");
        // Only the facebook and Google events reach a report. An appsflyer event with an object
        // value, text that is not JSON, and an unknown channel send nothing. subList(2, …) skips
        // the two entries logged during setUp.
        assertEquals(Arrays.asList("sqSDKReportFacebookEvent: name=buy, value=9.99, currency=USD",
                "sqSDKReportGoogleEvent: name=buy, value=9.99"), atlas().subList(2, atlas().size()));
    }

    @Test
    public void roleInfoAndServiceViewsReachTheAtlasSdk() {
        plugin.setUserInfo("USERINFO_HOSTID", "7");
        plugin.setUserInfo("USERINFO_UID", "r1");
        plugin.setUserInfo("USERINFO_NAME", "Ann");
        assertEquals("Ann", plugin.getUserInfo("USERINFO_NAME"));
        plugin.ntUpLoadUserInfo();
        plugin.ntOpenManager();
        plugin.ntShowFAQs();
        plugin.ntShowConversation();
        plugin.ntGetAnnouncementInfo();
        idle();
        // Each service view maps to one Atlas call, in the order the plugin methods were called.
        assertEquals(Arrays.asList("sqSDKReportServerCode: serverCode=7, roleId=r1, roleName=Ann",
                "sqSDKPresentUserCenterView", "sqSDKPresentFAQView", "sqSDKPresentOnlineChatView",
                "sqSDKPresentNoticeView"), atlas().subList(2, atlas().size()));
        // Online chat takes no callback, so only user center, FAQ and notice log onViewDismiss
        // under the tag UniSDK 37wan.
        assertTrue(logs("UniSDK 37wan").containsAll(Arrays.asList(
                "userCenter: onViewDismiss", "faq: onViewDismiss", "notice: onViewDismiss")));
    }

    @Test
    public void exitViewFallsBackToDialogThatExits() {
        plugin.ntOpenExitView();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit game", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to exit the game?", shadowOf(dialog).getMessage().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The positive button tells the engine NativeOnExitApp and finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("NativeOnExitApp()", lastEngine());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleAndExitReachTheAtlasHooks() {
        plugin.onPause(activity);
        plugin.onResume(activity);
        plugin.onStop(activity);
        plugin.onRestart(activity);
        plugin.onActivityResult(activity, 5, 1, null);
        plugin.exit();
        // Each lifecycle call is forwarded under its own name. onActivityResult passes its codes
        // and the null intent unchanged, and exit() reaches the SDK as onDestroy.
        assertEquals(Arrays.asList("onPause", "onResume", "onStop", "onRestart", "onActivityResult: 5/1/null", "onDestroy"),
                atlas().subList(2, atlas().size()));
    }

    @Test
    public void productAndSdkPidArraysKeepTheirLengthRules() {
        // sword has two channels and two pids of equal length. shield has one channel but two
        // pids, and getSdkPidKeys gives null for it below. bow is registered from JSON.
        plugin.regProduct("sword", "Sword", 1.99f, 100, new String[]{"37wan", "google"}, new String[]{"p.sword", "g.sword"});
        plugin.regProduct("shield", "Shield", 2.99f, 100, new String[]{"37wan"}, new String[]{"p.shield", "extra"});
        plugin.regProduct("{\"productId\":\"bow\",\"sdkPids\":{\"37wan\":\"p.bow\"}}");
        assertTrue(plugin.hasProduct("bow"));
        assertFalse(plugin.hasProduct("axe"));

        String[] keys = plugin.getProductListKeys();
        // Values come back in the order of the keys passed in.
        OrderInfo.ProductInfo[] values = plugin.getProductListValues(keys);
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], values[i].productId);
        }
        // A key array one shorter than the product list gives null rather than a partial array.
        assertNull(plugin.getProductListValues(Arrays.copyOf(keys, keys.length - 1)));

        OrderInfo.ProductInfo sword = OrderInfo.getProductList().get("sword");
        String[] pidKeys = plugin.getSdkPidKeys(sword);
        String[] pidValues = plugin.getSdkPidValues(sword, pidKeys);
        // Key order comes from a map, so the expected pid depends on whichever channel came first.
        assertEquals(pidKeys[0].equals("37wan") ? "p.sword" : "g.sword", pidValues[0]);
        // Asking with fewer keys than the product has pids gives null.
        assertNull(plugin.getSdkPidValues(sword, new String[]{"37wan"}));
        assertNull(plugin.getSdkPidKeys(OrderInfo.getProductList().get("shield")));

        // The order takes its product's pid map: bow gives [37wan] and [p.bow]. A key array longer
        // than that map gives null, and so does an order for the unregistered axe.
        OrderInfo order = plugin.newOrderInfo("bow");
        assertArrayEquals(new String[]{"37wan"}, plugin.getSdkPidKeys(order));
        assertArrayEquals(new String[]{"p.bow"}, plugin.getSdkPidValues(order, new String[]{"37wan"}));
        assertNull(plugin.getSdkPidValues(order, new String[]{"37wan", "google"}));
        assertNull(plugin.getSdkPidKeys(plugin.newOrderInfo("axe")));
        // getSdkPids is overridden to return null, to check that both accessors then give null
        // rather than throw.
        OrderInfo noPidMap = new OrderInfo("axe") {
            @Override
            public Map<String, String> getSdkPids() {
                return null;
            }
        };
        assertNull(plugin.getSdkPidKeys(noPidMap));
        assertNull(plugin.getSdkPidValues(noPidMap, new String[]{"37wan"}));
    }

    @Test
    public void shareTextMapsAndUserListKeepTheirRules() {
        ShareInfo info = plugin.newShareInfo("{\"text\":\"hi\",\"toUserList\":[\"a\",\"b\"]}");
        // No text map is set yet, so the keys are null.
        assertNull(plugin.getTextMsgKeys(info));
        plugin.setTextMsg(info, new String[]{"k1", "k2"}, new String[]{"v1", "v2"});
        String[] keys = plugin.getTextMsgKeys(info);
        assertEquals(2, keys.length);
        // Values follow the order of the keys passed in, which itself comes from a map; replacing
        // k with v gives the matching value.
        assertEquals(keys[0].replace('k', 'v'), plugin.getTextMsgValues(info, keys)[0]);
        assertNull(plugin.getTextMsgValues(info, new String[]{"k1"}));
        // Arrays of unequal length (one key, two values) leave the map at its two entries, and
        // empty arrays leave the sub text map unset.
        plugin.setTextMsg(info, new String[]{"k3"}, new String[]{"v3", "v4"});
        plugin.setSubTextMsg(info, new String[0], new String[0]);
        assertEquals(2, plugin.getTextMsgKeys(info).length);
        assertNull(plugin.getSubTextMsgKeys(info));

        List<String> users = info.getToUserList();
        assertArrayEquals(new String[]{"a", "b"}, plugin.getToUserList(info));
        // setToUserList(null) empties the existing list in place instead of replacing it. The same
        // list object remains, now empty, and getToUserList gives null for an empty list.
        plugin.setToUserList(info, null);
        assertSame(users, info.getToUserList());
        assertTrue(users.isEmpty());
        assertNull(plugin.getToUserList(info));

        // A JSON round trip through toJSONString keeps the text and the text map.
        ShareInfo copy = plugin.newShareInfo(plugin.toJSONString(info));
        assertEquals("hi", copy.getText());
        assertEquals(info.getTextMsg(), copy.getTextMsg());
    }

    @Test
    public void checkedOrdersStayUntilRemovedAndShowAsJson() throws Exception {
        // With no order checked yet, the result is an empty array, not null.
        assertEquals(0, plugin.ntGetCheckedOrders().length);
        OrderInfo order = plugin.newOrderInfo("gem_60");
        plugin.ntCheckOrder(order);
        idle();
        OrderInfo[] checked = plugin.ntGetCheckedOrders();
        assertEquals(1, checked.length);
        assertEquals(order.getOrderId(), new JSONObject(plugin.toJSONString(checked[0])).getString("orderId"));
        // newOrderInfo(OrderInfo) keeps the order id of the order passed in.
        assertEquals(order.getOrderId(), plugin.newOrderInfo(order).getOrderId());
        // toJSONString on a plain String gives null.
        assertNull(plugin.toJSONString("text"));
        // Removing by order id drops the order from the checked list.
        plugin.ntRemoveCheckedOrders(order.getOrderId());
        assertEquals(0, plugin.ntGetCheckedOrders().length);
    }
}
