/*
 * Feeds server replies straight into core.fsm and checks which SDK callbacks they reach. setUp
 * wraps a SimpleOpentalkSdkCallback in InnerCallback and records the three watched callbacks as
 * strings in events, in the order they fire, so one list comparison checks both results and order.
 */
package com.ellebex.opentalk.core;

import static org.junit.Assert.assertEquals;

import com.ellebex.opentalk.sdk.InnerCallback;
import com.ellebex.opentalk.sdk.SimpleOpentalkSdkCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Rules by which server replies on the WebSocket are read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class WsReplyRulesTest {

    private final List<String> events = new ArrayList<>();
    private OpentalkCore core;

    @Before
    public void setUp() {
        core = new OpentalkCore();
        core.init(RuntimeEnvironment.getApplication(), new InnerCallback(core, new SimpleOpentalkSdkCallback() {
            @Override
            public void onTemporaryAdd(boolean result) {
                events.add("add " + result);
            }

            @Override
            public void onTemporaryRemove(boolean result) {
                events.add("remove " + result);
            }

            @Override
            public void onUserReLogin() {
                events.add("relogin");
            }
        }), null);
    }

    @Test
    public void temporaryAddSucceedsOnlyOnErr1000_removeOnlyOnErr0() throws Exception {
        // 8025 replies reach onTemporaryAdd and 8026 replies onTemporaryRemove, with opposite
        // success codes: add is true for err 1000 and false for err 0, remove is true for err 0
        // and false for err 1000.
        core.fsm.dispatchCommand(8025, new JSONObject("{\"err\":1000,\"gid\":7}"), 1L);
        core.fsm.dispatchCommand(8025, new JSONObject("{\"err\":0,\"gid\":7}"), 2L);
        core.fsm.dispatchCommand(8026, new JSONObject("{\"err\":0,\"gid\":7}"), 3L);
        core.fsm.dispatchCommand(8026, new JSONObject("{\"err\":1000,\"gid\":7}"), 4L);
        assertEquals("[add true, add false, remove true, remove false]", events.toString());
    }

    @Test
    public void heartbeatReplyWithReloginErrorReportsRelogin() throws Exception {
        // err 0 reports nothing, while err 10011 reports onUserReLogin.
        core.fsm.handleSystemError(new JSONObject("{\"err\":0}"));
        core.fsm.handleSystemError(new JSONObject("{\"err\":10011}"));
        assertEquals("[relogin]", events.toString());
    }
}
