/*
 * Serializable model of a pay-types response. The header carries an int code. The body carries a
 * switchOpen string and a list of payment settings, each with a payType int, a marketing
 * description and a select flag. Every field is a plain field with a getter and setter and no
 * validation: unset objects stay null, ints read 0 and booleans read false.
 */
package com.cyvonor.qigyou.ec.main.order.entity;

import java.io.Serializable;
import java.util.List;

public class OrderPayTypesEntity implements Serializable {

    private OrderPayTypesEntity.HeaderBean header;
    private OrderPayTypesEntity.BodyBean body;

    public OrderPayTypesEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(OrderPayTypesEntity.HeaderBean header) {
        this.header = header;
    }

    public OrderPayTypesEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(OrderPayTypesEntity.BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        /**
         * A String, not a boolean; how its value is interpreted is left to the caller.
         */
        private String switchOpen;
        /**
         * Null until set, so callers that iterate it must check for null first.
         */
        private List<OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean> unionpayPaymentSettings;

        public String getSwitchOpen() {
            return switchOpen;
        }

        public void setSwitchOpen(String switchOpen) {
            this.switchOpen = switchOpen;
        }

        public List<OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean> getUnionpayPaymentSettings() {
            return unionpayPaymentSettings;
        }

        public void setUnionpayPaymentSettings(List<OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean> unionpayPaymentSettings) {
            this.unionpayPaymentSettings = unionpayPaymentSettings;
        }

        public static class UnionpayPaymentSettingsBean implements Serializable {

            /**
             * false until setSelect is called; it is mutable, so callers can change it on the
             * object they hold.
             */
            private boolean select;
            /**
             * A primitive int, so an absent value reads as 0.
             */
            private int payType;
            private String marketDes;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getMarketDes() {
                return marketDes;
            }

            public void setMarketDes(String marketDes) {
                this.marketDes = marketDes;
            }
        }
    }

    public static class HeaderBean implements Serializable {

        /**
         * A primitive int, so a missing code reads as 0 rather than null.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
