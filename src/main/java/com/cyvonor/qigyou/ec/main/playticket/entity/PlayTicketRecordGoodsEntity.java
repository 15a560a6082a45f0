package com.cyvonor.qigyou.ec.main.playticket.entity;

import java.io.Serializable;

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

        public static class PackageListBean implements Serializable {

            private String packageName;
            private String packageImage;
            private String exchangeCoin;
            private String backgroundImage;
            private String consumeTicket;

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

            public String getConsumeTicket() {
                return consumeTicket;
            }

            public void setConsumeTicket(String consumeTicket) {
                this.consumeTicket = consumeTicket;
            }
        }
    }

    public static class HeaderBean implements Serializable {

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
