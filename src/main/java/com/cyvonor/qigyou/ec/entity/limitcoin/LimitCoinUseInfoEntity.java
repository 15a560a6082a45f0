/*
 * Holds restricted-coin usage details. A header carries an int code, and a body carries the store
 * name, total and remaining coin, and a list of detail entries. Each entry has a source name,
 * type, coin amount and creation time. Every type is a Serializable field holder with no logic,
 * and readers walk getBody() then getDetail(), checking each for null.
 */
package com.cyvonor.qigyou.ec.entity.limitcoin;

import java.io.Serializable;
import java.util.List;

public class LimitCoinUseInfoEntity implements Serializable {

    private LimitCoinUseInfoEntity.HeaderBean header;
    private LimitCoinUseInfoEntity.BodyBean body;

    public LimitCoinUseInfoEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(LimitCoinUseInfoEntity.HeaderBean header) {
        this.header = header;
    }

    public LimitCoinUseInfoEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(LimitCoinUseInfoEntity.BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        private String storeName;
        /**
         * Stored by reference, in whatever order the setter received it.
         */
        private List<LimitCoinUseInfoEntity.BodyBean.DetailBean> detail;
        /**
         * totalCoin and remainCoin are Strings set independently, and nothing here checks that
         * remainCoin is at most totalCoin. Comparing them needs parsing, since as Strings "9"
         * sorts after "10".
         */
        private String totalCoin;
        private String remainCoin;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public List<LimitCoinUseInfoEntity.BodyBean.DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<LimitCoinUseInfoEntity.BodyBean.DetailBean> detail) {
            this.detail = detail;
        }

        public String getTotalCoin() {
            return totalCoin;
        }

        public void setTotalCoin(String totalCoin) {
            this.totalCoin = totalCoin;
        }

        public String getRemainCoin() {
            return remainCoin;
        }

        public void setRemainCoin(String remainCoin) {
            this.remainCoin = remainCoin;
        }

        public static class DetailBean implements Serializable {

            private String sourceName;
            /**
             * type and coin are Strings that this class neither interprets nor validates.
             */
            private String type;
            private String coin;
            private String createTime;

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }

    public static class HeaderBean implements Serializable {

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
