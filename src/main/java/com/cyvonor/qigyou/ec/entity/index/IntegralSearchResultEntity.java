/*
 * Plain data holders for a list of goods: an outer object with message and code strings wraps a
 * DataBean, which holds a list of GoodsListBean items. All three classes implement Serializable,
 * so a whole result, list included, can be written with Java serialization as long as the List
 * implementation in use is itself serializable. Values arrive only through setters, and nothing is
 * checked or converted.
 */
package com.cyvonor.qigyou.ec.entity.index;

import java.io.Serializable;
import java.util.List;

/**
 * None of the classes here declares serialVersionUID, so the runtime computes one from each
 * class's structure. Adding, removing or retyping a field changes that value, and data serialized
 * before the change then fails to deserialize with InvalidClassException.
 */
public class IntegralSearchResultEntity implements Serializable{

    private String message;
    private DataBean data;
    private String code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Also Serializable, so the whole chain from the outer object down to each goods item can be
     * serialized. goodsList stays null until setGoodsList is called.
     */
    public static class DataBean implements Serializable{

        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * A single goods or voucher item. It holds mostly strings plus three int counters, and
         * every field is set and read only through plain accessors.
         */
        public static class GoodsListBean implements Serializable{

            /**
             * exchangeNum : 有多少人兑换
             * goodDetailUrl : 商品连接
             * voucherShopAddress : 店铺地址
             * voucherShopCity : 店铺城市
             * voucherShopName : 店铺名称
             * voucherShopRange : 优惠券适用范围
             * voucherShopTel : 店铺电话
             */
            private String discountDisplay;
            /**
             * Stored as a String, while integral further down is an int. Code comparing the two
             * has to convert this one first, and nothing here checks that it holds a number.
             */
            private String discountIntegral;
            private String goodsId;
            private String goodsImg;
            private String goodsDesc;
            private String goodsName;
            private String goodDetailUrl;
            /**
             * The voucher fields from voucherId to voucherShopWD are all plain strings, so any
             * numeric or coordinate handling is left to callers.
             */
            private String voucherId;
            private String voucherShopAddress;
            private String voucherShopCity;
            private String voucherShopJD;
            private String voucherShopName;
            private String voucherShopRange;
            private String voucherShopTel;
            private String voucherShopWD;
            /**
             * One String, not a list, so any splitting into separate tags happens outside this
             * class.
             */
            private String tags;

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            /**
             * These three counters are primitives. An unset value reads as 0 and cannot be told
             * apart from an explicit 0.
             */
            private int integral;
            private int exchangeNum;
            private int totalLimit;

            public String getVoucherId() {
                return voucherId;
            }

            public void setVoucherId(String voucherId) {
                this.voucherId = voucherId;
            }

            public String getVoucherShopName() {
                return voucherShopName;
            }

            public void setVoucherShopName(String voucherShopName) {
                this.voucherShopName = voucherShopName;
            }

            public String getVoucherShopCity() {
                return voucherShopCity;
            }

            public void setVoucherShopCity(String voucherShopCity) {
                this.voucherShopCity = voucherShopCity;
            }

            public String getVoucherShopAddress() {
                return voucherShopAddress;
            }

            public void setVoucherShopAddress(String voucherShopAddress) {
                this.voucherShopAddress = voucherShopAddress;
            }

            public String getVoucherShopTel() {
                return voucherShopTel;
            }

            public void setVoucherShopTel(String voucherShopTel) {
                this.voucherShopTel = voucherShopTel;
            }

            public String getVoucherShopRange() {
                return voucherShopRange;
            }

            public void setVoucherShopRange(String voucherShopRange) {
                this.voucherShopRange = voucherShopRange;
            }

            public String getVoucherShopJD() {
                return voucherShopJD;
            }

            public void setVoucherShopJD(String voucherShopJD) {
                this.voucherShopJD = voucherShopJD;
            }

            public String getVoucherShopWD() {
                return voucherShopWD;
            }

            public void setVoucherShopWD(String voucherShopWD) {
                this.voucherShopWD = voucherShopWD;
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

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getExchangeNum() {
                return exchangeNum;
            }

            public void setExchangeNum(int exchangeNum) {
                this.exchangeNum = exchangeNum;
            }

            public String getGoodDetailUrl() {
                return goodDetailUrl;
            }

            public void setGoodDetailUrl(String goodDetailUrl) {
                this.goodDetailUrl = goodDetailUrl;
            }

            public int getTotalLimit() {
                return totalLimit;
            }

            public void setTotalLimit(int totalLimit) {
                this.totalLimit = totalLimit;
            }
        }
    }
}
