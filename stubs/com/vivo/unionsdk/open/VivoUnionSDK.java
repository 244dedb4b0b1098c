// Stand-in for Vivo's union SDK (sign-in and billing), not the real service: it signs in
// the account a test or the example signed in here, answers every payment unpaid unless a
// test set the next result, and keeps the paid orders until their transaction numbers are
// reported complete.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VivoUnionSDK
{
    public static final int PAY_UNPAID = -2;

    public static Activity privacyAgreedActivity;

    public static String loginResultCode;

    public static String loginResultMessage;

    public static VivoRoleInfo roleInfo;

    private static VivoAccountCallback accountCallback;

    private static String userName;

    private static String userId;

    private static String token;

    private static int nextPayResult = PAY_UNPAID;

    private static final Map<OrderResultInfo, String> unsettledOrders = new LinkedHashMap<>();

    private static MissOrderEventHandler missOrderEventHandler;

    public static String signIn(String name, String id)
    {
        userName = name;
        userId = id;
        token = UUID.randomUUID().toString();
        return token;
    }

    public static void signOut()
    {
        token = null;
        accountCallback.onVivoAccountLogout(0);
    }

    public static void setNextPayResult(int code)
    {
        nextPayResult = code;
    }

    public static void onPrivacyAgreed(Activity activity)
    {
        privacyAgreedActivity = activity;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback)
    {
        accountCallback = callback;
    }

    /**
     * Unlike Vivo's SDK, which shows its sign-in screen, this stub calls back at once: with the
     * account signed in here, or with a cancel if none is.
     */
    public static void login(Activity activity)
    {
        if (token == null)
        {
            accountCallback.onVivoAccountLoginCancel();
        }
        else
        {
            accountCallback.onVivoAccountLogin(userName, userId, token);
        }
    }

    public static void reportLoginResult(Activity activity, String code, String message)
    {
        loginResultCode = code;
        loginResultMessage = message;
    }

    /**
     * Unlike Vivo's SDK, which opens its payment screen for the player, this stub shows no screen:
     * it answers at once with the code a test set, then resets to unpaid.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback)
    {
        int code = nextPayResult;
        nextPayResult = PAY_UNPAID;
        OrderResultInfo result = new OrderResultInfo(payInfo.cpOrderNo, UUID.randomUUID().toString());
        if (code == 0 || code == -100)
        {
            unsettledOrders.put(result, payInfo.extUid);
        }
        callback.onVivoPayResult(code, result);
    }

    public static void reportOrderComplete(List<String> ids, boolean success)
    {
        unsettledOrders.keySet().removeIf(order -> ids.contains(order.getTransNo()));
    }

    public static void registerMissOrderEventHandler(Activity activity, MissOrderEventHandler handler)
    {
        missOrderEventHandler = handler;
    }

    public static void queryMissOrderResult(String uid)
    {
        List<OrderResultInfo> orders = new ArrayList<>();
        for (Map.Entry<OrderResultInfo, String> order : unsettledOrders.entrySet())
        {
            if (uid.equals(order.getValue()))
            {
                orders.add(order.getKey());
            }
        }
        missOrderEventHandler.process(orders);
    }

    public static void reportRoleInfo(VivoRoleInfo info)
    {
        roleInfo = info;
    }

    public static void exit(Activity activity, VivoExitCallback callback)
    {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
