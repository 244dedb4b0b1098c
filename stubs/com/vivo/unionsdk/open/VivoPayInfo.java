// Stand-in for Vivo's union SDK (sign-in and billing): what one payment asks for. It keeps
// the order number and the paying account, the only parts the stand-in reads.
package com.vivo.unionsdk.open;

public class VivoPayInfo
{
    String cpOrderNo;

    String extUid;

    public static class Builder
    {
        private final VivoPayInfo info = new VivoPayInfo();

        public Builder setAppId(String appId)
        {
            return this;
        }

        public Builder setCpOrderNo(String cpOrderNo)
        {
            info.cpOrderNo = cpOrderNo;
            return this;
        }

        public Builder setOrderAmount(String orderAmount)
        {
            return this;
        }

        public Builder setProductName(String productName)
        {
            return this;
        }

        public Builder setProductDesc(String productDesc)
        {
            return this;
        }

        public Builder setNotifyUrl(String notifyUrl)
        {
            return this;
        }

        public Builder setExtInfo(String extInfo)
        {
            return this;
        }

        public Builder setExtUid(String extUid)
        {
            info.extUid = extUid;
            return this;
        }

        public Builder setVivoSignature(String vivoSignature)
        {
            return this;
        }

        public VivoPayInfo build()
        {
            return info;
        }
    }
}
