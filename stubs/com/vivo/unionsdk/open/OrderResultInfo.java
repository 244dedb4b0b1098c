// Stand-in for Vivo's union SDK (sign-in and billing): the result of one order.
package com.vivo.unionsdk.open;

public class OrderResultInfo
{
    private final String cpOrderNumber;

    private final String transNo;

    OrderResultInfo(String cpOrderNumber, String transNo)
    {
        this.cpOrderNumber = cpOrderNumber;
        this.transNo = transNo;
    }

    public String getCpOrderNumber()
    {
        return cpOrderNumber;
    }

    public String getTransNo()
    {
        return transNo;
    }
}
