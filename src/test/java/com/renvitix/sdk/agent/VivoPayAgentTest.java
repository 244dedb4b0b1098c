/*
 * Checks the Vivo pay agent. It covers how payV2 result codes map to the game's recv messages,
 * that extras without a sign are refused, and that a paid order the game never heard about is
 * returned once by the history query.
 */
package com.renvitix.sdk.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.chillyroomsdk.sdkbridge.BasePlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VivoPayAgentTest
{
    /**
     * The extras carry the notify URL, app id and sign. The expected messages show none of this in
     * the extra field.
     */
    private static final String EXTRAS =
            "{\"notifyUrl\":\"https://localhost/notify\",\"appId\":\"app\",\"sign\":\"signed\"}";

    private VivoPayAgent agent;

    @Before
    public void start()
    {
        Robolectric.buildActivity(BasePlayerActivity.class).setup();
        agent = (VivoPayAgent) BasePlayerActivity.payAgent;
        agent.init("{}");
        UnityPlayer.messages.clear();
    }

    @Test
    public void payResultCodesReachTheGame()
    {
        // Each set result applies only to the next payV2 call. Codes 0 and -100 both give success
        // and -1 gives cancel. o3 has no result set, so it gets PAY_UNPAID (-2) and fails.
        VivoUnionSDK.setNextPayResult(0);
        agent.callPay("o0", "gems", "Gems", "6", EXTRAS);
        VivoUnionSDK.setNextPayResult(-1);
        agent.callPay("o1", "gems", "Gems", "6", EXTRAS);
        VivoUnionSDK.setNextPayResult(-100);
        agent.callPay("o2", "gems", "Gems", "6", EXTRAS);
        agent.callPay("o3", "gems", "Gems", "6", EXTRAS);

        assertEquals(Arrays.asList(
                "PayAgent.recvPaySuccess: {\"orderId\":\"o0\",\"productId\":\"gems\",\"extra\":\"\"}",
                "PayAgent.recvPayCancel: {\"orderId\":\"o1\",\"productId\":\"gems\",\"extra\":\"\"}",
                "PayAgent.recvPaySuccess: {\"orderId\":\"o2\",\"productId\":\"gems\",\"extra\":\"\"}",
                "PayAgent.recvPayFail: {\"orderId\":\"o3\",\"productId\":\"gems\",\"extra\":\"\"}"),
                UnityPlayer.messages);
    }

    @Test
    public void extrasWithoutSignThrow()
    {
        // Only the missing sign differs from EXTRAS, so the expected throw marks that key as
        // required.
        assertThrows(RuntimeException.class, () -> agent.callPay(
                "o4", "gems", "Gems", "6", "{\"notifyUrl\":\"n\",\"appId\":\"app\"}"));
    }

    @Test
    public void unreportedPaidOrderComesBackOnceFromHistory()
    {
        // UserId is set first so that both orders are expected to be filed under the uid the
        // history query later asks for.
        BasePlayerActivity.userInfo.UserId = "history-user";
        // payV2 keeps both codes unsettled. The order paid with 0 is expected to be reported
        // complete at once, which leaves only lost for the history query.
        VivoUnionSDK.setNextPayResult(-100);
        agent.callPay("lost", "gems", "Gems", "6", EXTRAS);
        VivoUnionSDK.setNextPayResult(0);
        agent.callPay("reported", "gems", "Gems", "6", EXTRAS);
        UnityPlayer.messages.clear();

        // Only reportOrderComplete removes an order. The first query must return lost and settle
        // it, so the second query finds nothing.
        agent.callGetHistoryOrders("history-user");
        agent.callGetHistoryOrders("history-user");

        assertEquals(Arrays.asList("PayAgent.recvHistoryOrders: [{\"orderId\":\"lost\"}]",
                "PayAgent.recvHistoryOrders: []"), UnityPlayer.messages);
    }
}
