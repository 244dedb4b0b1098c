/*
 * Payment side of the bridge. callPay checks the subclass's isPayable before doPay runs. The
 * subclass then reports the outcome through the send methods, which pack order id, product id and
 * extra into one JSON string for the game object PayAgent.
 */
package com.chillyroomsdk.sdkbridge.pay;

import com.chillyroomsdk.sdkbridge.BaseAgent;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePayAgent extends BaseAgent
{
    protected BasePayAgent()
    {
        super("PayAgent");
    }

    public abstract boolean isPayable(String productId);

    public abstract void onUnPayable(String extras);

    public abstract void doPay(
            String orderId, String productId, String productName, String price, String extras);

    /**
     * Only extras reaches onUnPayable; the order and product ids are not passed on for a refused
     * product.
     */
    public void callPay(
            String orderId, String productId, String productName, String price, String extras)
    {
        if (isPayable(productId))
        {
            doPay(orderId, productId, productName, price, extras);
        }
        else
        {
            onUnPayable(extras);
        }
    }

    public void callConfirmPaySuccess(String orderId)
    {
    }

    protected void sendPaySuccess(String orderId, String productId, String extra)
    {
        sendMessage("recvPaySuccess", payResult(orderId, productId, extra));
    }

    protected void sendPayCancel(String orderId, String productId, String extra)
    {
        sendMessage("recvPayCancel", payResult(orderId, productId, extra));
    }

    protected void sendPayFail(String orderId, String productId, String extra)
    {
        sendMessage("recvPayFail", payResult(orderId, productId, extra));
    }

    /**
     * Keys keep insertion order. For orderId o0, productId gems and extra "" this gives
     * {"orderId":"o0","productId":"gems","extra":""}. A null value drops its key from the JSON.
     */
    private String payResult(String orderId, String productId, String extra)
    {
        try
        {
            JSONObject result = new JSONObject();
            result.put("orderId", orderId);
            result.put("productId", productId);
            result.put("extra", extra);
            return result.toString();
        }
        catch (JSONException e)
        {
            // The checked exception is rethrown unchecked, so the send methods need no throws
            // clause.
            throw new RuntimeException(e);
        }
    }
}
