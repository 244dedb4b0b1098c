// Stand-in for Vivo's union SDK (sign-in and billing): the sign-in callback.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback
{
    void onVivoAccountLogin(String userName, String userId, String token);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
