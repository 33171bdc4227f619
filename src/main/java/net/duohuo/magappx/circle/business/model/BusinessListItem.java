/*
 * Holds one MerchantRecommentBean through a getter and setter; that nested class declares no
 * fields or methods of its own.
 */
package net.duohuo.magappx.circle.business.model;

public class BusinessListItem {

    private MerchantRecommentBean merchantRecommentBean;

    public MerchantRecommentBean getMerchantRecommentBean() {
        return merchantRecommentBean;
    }

    public void setMerchantRecommentBean(MerchantRecommentBean merchantRecommentBean) {
        this.merchantRecommentBean = merchantRecommentBean;
    }

    public static class MerchantRecommentBean {
    }
}
