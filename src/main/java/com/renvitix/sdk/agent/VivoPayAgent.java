/*
 * Connects the game's payment calls to the Vivo union SDK and turns SDK results into the base
 * agent's pay events. init registers a handler for orders the SDK reports as missed; each is
 * listed by CP order number, marked complete by its transaction number, and the list is sent as
 * recvHistoryOrders. doPay builds a VivoPayInfo from extras and maps the payV2 result code to
 * success, cancel or fail. callGetHistoryOrders results arrive through the handler from init, so
 * init must run first.
 */
package com.renvitix.sdk.agent;

import com.chillyroomsdk.sdkbridge.BasePlayerActivity;
import com.chillyroomsdk.sdkbridge.pay.BasePayAgent;
import com.chillyroomsdk.sdkbridge.util.LogUtil;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class VivoPayAgent extends BasePayAgent
{

    final String TAG = "VivoPayAgent";

    @Override
    public void init(String jsonArgs)
    {
        LogUtil.Log(TAG, "initPay");

        VivoUnionSDK.registerMissOrderEventHandler(UnityPlayer.currentActivity, new MissOrderEventHandler()
        {
            @Override
            public void process(List<OrderResultInfo> list)
            {
                JSONArray values = new JSONArray();
                for (int i = 0; i < list.size(); i++)
                {
                    try
                    {
                        JSONObject result = new JSONObject();
                        // One object per order, keyed by CP order number; for orders A and B the
                        // payload is [{"orderId":"A"},{"orderId":"B"}], and an empty list sends
                        // [].
                        result.put("orderId", list.get(i).getCpOrderNumber());
                        values.put(result);
                    }
                    catch (JSONException e)
                    {
                        // A put failure aborts the whole batch: later orders are not reported and
                        // recvHistoryOrders is not sent.
                        throw new RuntimeException(e);
                    }

                    // Missed orders are reported with suc true, while the direct success path in
                    // doPay passes false.
                    reportPayResult(list.get(i).getTransNo(), true);
                }

                LogUtil.Log(TAG, "sendHistoryOrders, values = " + values);

                sendMessage("recvHistoryOrders", values.toString());
            }
        });

        sendSdkInitSuccess("");
    }

    @Override
    public boolean isPayable(String productId)
    {
        LogUtil.Log(TAG, "isPayable");
        // Every product id is accepted without any check.
        return true;
    }

    @Override
    public void onUnPayable(String extras)
    {
        LogUtil.Log(TAG, "onUnPayable");
    }

    @Override
    public void doPay(
            final String orderId, final String productId, final String productName, String price,
            String extras)
    {
        LogUtil.Log(TAG, String.format(
                "doPay, orderId:%s; productId:%s; productName:%s; price:%s; extra:%s",
                orderId, productId, productName, price, extras));

        // The pay account is read from the shared user info, so it must be set before doPay; the
        // same id is passed to setExtUid.
        String uid = BasePlayerActivity.userInfo.UserId;
        LogUtil.Log(TAG, "PayUid = " + uid);

        String notifyUrl;
        String appId;
        String sign;

        try
        {
            // extras must be a JSON object holding notifyUrl, appId and sign; a missing key or bad
            // JSON throws before payV2, so no pay event is sent for this order.
            JSONObject paySite = new JSONObject(extras);
            notifyUrl = paySite.getString("notifyUrl");
            appId = paySite.getString("appId");
            sign = paySite.getString("sign");
        }
        catch (JSONException e)
        {
            throw new RuntimeException(e);
        }

        VivoPayInfo payInfo = new VivoPayInfo.Builder()
                .setAppId(appId)
                .setCpOrderNo(orderId)      // CP订单号
                .setOrderAmount(price)
                .setProductName(productName)// 商品名
                .setProductDesc(productName)// 商品描述
                .setNotifyUrl(notifyUrl)    // 支付成功后的回调地址
                .setExtInfo("")          // 回调时原样返回 （自定义传输参数）
                .setExtUid(uid)// 拉起支付界面时，需明确支付账户，与创建订单传入的用户id信息保持一致
                .setVivoSignature(sign) // 支付信息签名
                .build();

        VivoUnionSDK.payV2(UnityPlayer.currentActivity, payInfo, new VivoPayCallback()
        {
            @Override
            public void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo)
            {
                LogUtil.Log(TAG, "onVivoPayResult: " + orderResultInfo.getTransNo());
                LogUtil.Log(TAG, "CpOrderNumber: " + orderId + " resultCode = " + resultCode);
                // Code 0 reports the transaction and sends success, -1 sends cancel, -100 sends
                // success without reporting, and any other code sends fail.
                if (resultCode == 0)
                {
                    LogUtil.Log(TAG, "paySuccess");
                    reportPayResult(orderResultInfo.getTransNo(), false);
                    sendPaySuccess(orderId, productId, "");
                }
                else if (resultCode == -1)
                {
                    sendPayCancel(orderId, productId, "");
                }
                else if (resultCode == -100)
                {
                    sendPaySuccess(orderId, productId, "");
                }
                else
                {
                    sendPayFail(orderId, productId, "");
                }
            }

        });

    }

    @Override
    public void callConfirmPaySuccess(String orderId)
    {
        super.callConfirmPaySuccess(orderId);

        // The given order id is reported complete with suc true, after the base class handles the
        // confirmation.
        reportPayResult(orderId, true);
    }

    public void callGetHistoryOrders(String uid)
    {
        LogUtil.Log(TAG, "callGetHistoryOrders, uid = " + uid);

        VivoUnionSDK.queryMissOrderResult(uid);
    }

    public void reportPayResult(String orderId, boolean suc)
    {
        LogUtil.Log(TAG, "reportOrderComplete, order = " + orderId);

        // reportOrderComplete takes a list, so the single id is wrapped in a one-element list.
        List<String> list = new ArrayList<>();
        list.add(orderId);
        VivoUnionSDK.reportOrderComplete(list, suc);
    }
}
