// Stand-in for Vivo's union SDK (sign-in and billing): the payment callback.
package com.vivo.unionsdk.open;

public interface VivoPayCallback
{
    void onVivoPayResult(int code, OrderResultInfo orderResultInfo);
}
