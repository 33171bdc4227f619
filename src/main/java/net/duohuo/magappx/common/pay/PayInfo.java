package net.duohuo.magappx.common.pay;

/**
 * An order to pay, as the server or a web page hands it to PayPopWindow: its title and amount,
 * the order numbers sent back when paying, and which pay channels it allows.
 */
public class PayInfo {
    private String title;
    private float money;
    private String orderNum;
    private String unionOrderNum;
    private String type;
    /**
     * Starts with a PayWay whose channels are all 0, so getPayWay is not null unless
     * setPayWay(null) is called.
     */
    private PayWay payWay = new PayWay();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getUnionOrderNum() {
        return unionOrderNum;
    }

    public void setUnionOrderNum(String unionOrderNum) {
        this.unionOrderNum = unionOrderNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PayWay getPayWay() {
        return payWay;
    }

    public void setPayWay(PayWay payWay) {
        this.payWay = payWay;
    }

    /**
     * Per channel: 1 when it may be used (the wallet also -171: shown, not preselected).
     */
    public static class PayWay {
        /**
         * Each channel stays 0 until it is set, which means it is not marked usable.
         */
        private int wallet;
        private int alipay;
        private int weixin;

        public int getWallet() {
            return wallet;
        }

        public void setWallet(int wallet) {
            this.wallet = wallet;
        }

        public int getAlipay() {
            return alipay;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
        }

        public int getWeixin() {
            return weixin;
        }

        public void setWeixin(int weixin) {
            this.weixin = weixin;
        }
    }
}
