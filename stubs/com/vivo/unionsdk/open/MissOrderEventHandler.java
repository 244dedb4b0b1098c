// Stand-in for Vivo's union SDK (sign-in and billing): receives paid orders not yet settled.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler
{
    void process(List<OrderResultInfo> orders);
}
