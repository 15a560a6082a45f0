/*
 * Describes one integral-store item in detail, nested four levels deep. A top-level code and data
 * section leads to a data section holding goods information and a timed-sale block. The goods
 * information holds names, texts, images, counts and a list of standards, and each standard holds
 * named items with uuids. Every class is Serializable, so the whole tree can be serialized
 * together as long as each nested type keeps implementing Serializable. There is no logic: each
 * getter returns exactly what its setter stored, and unset references stay null.
 */
package com.cyvonor.qigyou.ec.entity.integral;

import java.io.Serializable;
import java.util.List;

public class IntegralStoreDetaiEntiry implements Serializable {

    private IntegralStoreDetaiEntiry.DataBean data;
    private String code;

    public IntegralStoreDetaiEntiry.DataBean getData() {
        return data;
    }

    public void setData(IntegralStoreDetaiEntiry.DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set, so a reader must check it before calling its getters.
         */
        private IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean goodsInfo;
        /**
         * Separate from goodsInfo and may be null on its own even when goodsInfo is set.
         */
        private IntegralStoreDetaiEntiry.DataBean.Seckill intSeckill;

        public IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public IntegralStoreDetaiEntiry.DataBean.Seckill getIntSeckill() {
            return intSeckill;
        }

        public void setIntSeckill(IntegralStoreDetaiEntiry.DataBean.Seckill intSeckill) {
            this.intSeckill = intSeckill;
        }

        public static class GoodsInfoBean implements Serializable {

            /**
             * The boolean flags default to false when never set. Getter prefixes are mixed:
             * getProGoods and getStoreGood use get, while isMustAddress uses is.
             */
            private boolean proGoods;
            private String goodsDesc;
            private String goodsRule;
            private String tips;
            /**
             * Image list kept by reference. Index 0 exists only when the list is non-null and
             * non-empty.
             */
            private List<String> goodsImgs;
            private String goodsName;
            private String goodsDetDesc;
            private boolean mustAddress;
            private String discountDisplay;
            /**
             * integral is an int while discountIntegral beside it is a String, so showing both
             * together needs a conversion, e.g. String.valueOf(integral) or
             * Integer.parseInt(discountIntegral).
             */
            private int integral;
            private String discountIntegral;
            /**
             * totalLimit, saledNum, memberLimit and boughtNum are all Strings. Comparing them,
             * e.g. boughtNum "3" against memberLimit "5", needs parsing first, because String
             * order puts "10" before "5".
             */
            private String totalLimit;
            private String saledNum;
            private String memberLimit;
            private String boughtNum;
            /**
             * Each entry is a named standard with its own item list, giving two levels: the
             * standard name, then each item's name and uuid.
             */
            private List<IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean> standard;
            private String goodsId;
            /**
             * storeGood and proGoods are separate fields, so both can be true at once.
             */
            private boolean storeGood;
            private String shareUrl;
            private String goodsDetName;

            public boolean getProGoods() {
                return proGoods;
            }

            public void setProGoods(boolean proGoods) {
                this.proGoods = proGoods;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public String getGoodsRule() {
                return goodsRule;
            }

            public void setGoodsRule(String goodsRule) {
                this.goodsRule = goodsRule;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public List<String> getGoodsImgs() {
                return goodsImgs;
            }

            public void setGoodsImgs(List<String> goodsImgs) {
                this.goodsImgs = goodsImgs;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsDetDesc() {
                return goodsDetDesc;
            }

            public void setGoodsDetDesc(String goodsDetDesc) {
                this.goodsDetDesc = goodsDetDesc;
            }

            public boolean isMustAddress() {
                return mustAddress;
            }

            public void setMustAddress(boolean mustAddress) {
                this.mustAddress = mustAddress;
            }

            public String getDiscountDisplay() {
                return discountDisplay;
            }

            public void setDiscountDisplay(String discountDisplay) {
                this.discountDisplay = discountDisplay;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public String getDiscountIntegral() {
                return discountIntegral;
            }

            public void setDiscountIntegral(String discountIntegral) {
                this.discountIntegral = discountIntegral;
            }

            public String getTotalLimit() {
                return totalLimit;
            }

            public void setTotalLimit(String totalLimit) {
                this.totalLimit = totalLimit;
            }

            public String getSaledNum() {
                return saledNum;
            }

            public void setSaledNum(String saledNum) {
                this.saledNum = saledNum;
            }

            public String getMemberLimit() {
                return memberLimit;
            }

            public void setMemberLimit(String memberLimit) {
                this.memberLimit = memberLimit;
            }

            public String getBoughtNum() {
                return boughtNum;
            }

            public void setBoughtNum(String boughtNum) {
                this.boughtNum = boughtNum;
            }

            public List<IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean> getStandard() {
                return standard;
            }

            public void setStandard(List<IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean> standard) {
                this.standard = standard;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public boolean getStoreGood() {
                return storeGood;
            }

            public void setStoreGood(boolean storeGood) {
                this.storeGood = storeGood;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getGoodsDetName() {
                return goodsDetName;
            }

            public void setGoodsDetName(String goodsDetName) {
                this.goodsDetName = goodsDetName;
            }

            /**
             * A named group of items. name and item are independent fields, so either can be null.
             */
            public static class StandardBean implements Serializable {

                private List<IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean.ItemBean> item;
                private String name;

                public List<IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean.ItemBean> getItem() {
                    return item;
                }

                public void setItem(List<IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean.ItemBean> item) {
                    this.item = item;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * One item, carrying a uuid string beside its name.
                 */
                public static class ItemBean implements Serializable {

                    private String name;
                    private String uuid;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getUuid() {
                        return uuid;
                    }

                    public void setUuid(String uuid) {
                        this.uuid = uuid;
                    }
                }
            }
        }

        /**
         * startTime and endTime are Strings while serverTime is an int, so comparing the server
         * time with the window needs the Strings converted to a number first.
         */
        public static class Seckill implements Serializable {

            private String startTime;
            /**
             * An int holds at most 2147483647. A count of seconds since 1970 fits, but a count of
             * milliseconds since 1970 would not.
             */
            private int serverTime;
            private String endTime;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getServerTime() {
                return serverTime;
            }

            public void setServerTime(int serverTime) {
                this.serverTime = serverTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
