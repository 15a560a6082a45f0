/*
 * Holds a list of exchangeable items, each with string id, image, name, price and stock fields, as
 * a serializable holder.
 */
package com.cyvonor.qigyou.ec.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponExchangeEntity implements Serializable {

    /**
     * Null until setData is called, and the getter returns this same list, so callers that add or
     * remove items change this entity's contents.
     */
    private List<CouponExchangeEntity.DataBean> data;

    public List<CouponExchangeEntity.DataBean> getData() {
        return data;
    }

    public void setData(List<CouponExchangeEntity.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String img;
        private String exchangeName;
        /**
         * price and stock are kept as strings, so showing them needs no conversion, but ordering
         * by price or testing stock needs parsing first.
         */
        private String price;
        private String stock;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}
