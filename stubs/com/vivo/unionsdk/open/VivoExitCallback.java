// Stand-in for Vivo's union SDK (sign-in and billing): the exit dialog's callback.
package com.vivo.unionsdk.open;

public interface VivoExitCallback
{
    void onExitCancel();

    void onExitConfirm();
}
