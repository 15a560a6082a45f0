/*
 * Wraps a single Exchange record inside a BaseEntity subclass; the record holds three string
 * values, count, coin and exchangeCount, and each is null until set.
 */
package com.cyvonor.qigyou.ec.entity.daycoin;

import com.cyvonor.qigyou.entity.BaseEntity;

public class DayCoinExchangeEntity extends BaseEntity {

    private Exchange data;

    public Exchange getData() {
        return data;
    }

    public void setData(Exchange data) {
        this.data = data;
    }

    public class Exchange {
        private String count;
        private String coin;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getExchangeCount() {
            return exchangeCount;
        }

        public void setExchangeCount(String exchangeCount) {
            this.exchangeCount = exchangeCount;
        }

        /**
         * Declared after its accessors, which Java allows; it is still a field of Exchange like
         * the other two.
         */
        private String exchangeCount;


        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }
    }

}
