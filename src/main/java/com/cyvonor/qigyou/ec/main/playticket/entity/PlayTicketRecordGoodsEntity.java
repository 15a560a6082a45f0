/*
 * Serializable model of a goods-list response for ticket exchange. The header carries an int code
 * and a message. The body carries an exchange-rule text and a list of packages. Each package has a
 * name, an image, a background image, a coin amount, a ticket cost and an id. All fields are plain
 * fields with getters and setters and no validation; unset objects stay null and ints read 0.
 */
package com.cyvonor.qigyou.ec.main.playticket.entity;

import java.io.Serializable;
import java.util.List;

public class PlayTicketRecordGoodsEntity implements Serializable {

    private PlayTicketRecordGoodsEntity.BodyBean body;
    private PlayTicketRecordGoodsEntity.HeaderBean header;

    public PlayTicketRecordGoodsEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(PlayTicketRecordGoodsEntity.BodyBean body) {
        this.body = body;
    }

    public PlayTicketRecordGoodsEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(PlayTicketRecordGoodsEntity.HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean implements Serializable {

        private String exchangeRule;
        /**
         * Null until set; callers that render it must check for null before iterating.
         */
        private List<PlayTicketRecordGoodsEntity.BodyBean.PackageListBean> packageList;

        public String getExchangeRule() {
            return exchangeRule;
        }

        public void setExchangeRule(String exchangeRule) {
            this.exchangeRule = exchangeRule;
        }

        public List<PlayTicketRecordGoodsEntity.BodyBean.PackageListBean> getPackageList() {
            return packageList;
        }

        public void setPackageList(List<PlayTicketRecordGoodsEntity.BodyBean.PackageListBean> packageList) {
            this.packageList = packageList;
        }

        /**
         * One exchangeable package. Its fields mix types: exchangeCoin and packageId are Strings
         * while consumeTicket is an int.
         */
        public static class PackageListBean implements Serializable {

            private String packageName;
            private String packageImage;
            /**
             * A String here, so coin amounts must be parsed before any comparison or arithmetic.
             */
            private String exchangeCoin;
            private String backgroundImage;
            /**
             * An int here, whereas PlayTicketOrderEntity keeps consumeTicket as a String; code
             * that copies between the two models has to convert.
             */
            private int consumeTicket;
            /**
             * A String identifier, null until set; nothing here checks its format.
             */
            private String packageId;

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getPackageImage() {
                return packageImage;
            }

            public void setPackageImage(String packageImage) {
                this.packageImage = packageImage;
            }

            public String getExchangeCoin() {
                return exchangeCoin;
            }

            public void setExchangeCoin(String exchangeCoin) {
                this.exchangeCoin = exchangeCoin;
            }

            public String getBackgroundImage() {
                return backgroundImage;
            }

            public void setBackgroundImage(String backgroundImage) {
                this.backgroundImage = backgroundImage;
            }

            public int getConsumeTicket() {
                return consumeTicket;
            }

            public void setConsumeTicket(int consumeTicket) {
                this.consumeTicket = consumeTicket;
            }

            public String getPackageId() {
                return packageId;
            }

            public void setPackageId(String packageId) {
                this.packageId = packageId;
            }
        }
    }

    public static class HeaderBean implements Serializable {

        /**
         * A primitive int, so a missing code reads as 0, while message stays null.
         */
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
