/*
 * Carries a code string and a list of goods entries. Each entry is a flat Serializable holder of
 * seven String fields with no logic. data is itself the list rather than an object wrapping one,
 * so readers iterate getData() directly after a null check.
 */
package com.cyvonor.qigyou.ec.entity.integral;

import java.io.Serializable;
import java.util.List;

public class SignPushGoodsEntity implements Serializable {

    private String code;
    /**
     * Null until set. An empty list and null are different states, and a reader must handle both.
     */
    private List<SignPushGoodsEntity.Data> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<SignPushGoodsEntity.Data> getData() {
        return data;
    }

    public void setData(List<SignPushGoodsEntity.Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private String goodsId;
        private String goodsImg;
        private String goodsName;
        private String goodsDesc;
        /**
         * discountDisplay, discountIntegral and integral are all Strings here, while the store
         * detail goods info stores integral as an int. Code moving values between the two must
         * convert, e.g. Integer.parseInt("50") gives 50.
         */
        private String discountDisplay;
        private String discountIntegral;
        private String integral;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getDiscountDisplay() {
            return discountDisplay;
        }

        public void setDiscountDisplay(String discountDisplay) {
            this.discountDisplay = discountDisplay;
        }

        public String getDiscountIntegral() {
            return discountIntegral;
        }

        public void setDiscountIntegral(String discountIntegral) {
            this.discountIntegral = discountIntegral;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
