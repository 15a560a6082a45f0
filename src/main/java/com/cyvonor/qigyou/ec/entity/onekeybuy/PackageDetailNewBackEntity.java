/*
 * Holds one package's detail as two nested parts: a header with an int code and a message string,
 * and a single body with names, prices, counts, flags and image lists. Every field is private and
 * reached only through its paired getter and setter. None of these methods checks, copies or
 * converts a value, so a later reader gets exactly what a caller set. The outer class and both
 * nested classes implement Serializable, so an instance can be written as one object graph.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.io.Serializable;
import java.util.List;

/**
 * Header and body both start as null, and nothing here creates them, so a reader must check each
 * before calling through it.
 */
public class PackageDetailNewBackEntity implements Serializable {

    private PackageDetailNewBackEntity.HeaderBean header;
    private PackageDetailNewBackEntity.BodyBean body;

    public PackageDetailNewBackEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(PackageDetailNewBackEntity.HeaderBean header) {
        this.header = header;
    }

    public PackageDetailNewBackEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(PackageDetailNewBackEntity.BodyBean body) {
        this.body = body;
    }

    /**
     * Static nested, so a HeaderBean needs no outer instance. Its code defaults to 0 until set,
     * which reads the same as an explicit 0.
     */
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

    /**
     * Unset primitive fields read as their defaults (0, 0.0f, false), so a missing count, price or
     * flag can't be told apart from a real zero or false here.
     */
    public static class BodyBean implements Serializable {

        /**
         * Serializing this bean succeeds only if the List objects stored here and in tags are
         * serializable implementations; the declared List type does not ensure that.
         */
        private List<String> detailImgUrls;
        private String remark;
        private String packageName;
        /**
         * The price is a float while packageOriginPrice below is an int, and the list entity in
         * this package keeps the origin price as a String, so copying between them needs a
         * conversion.
         */
        private float packagePrice;
        private int packageOriginPrice;
        private int bonusPoints;
        private boolean over;
        private List<String> tags;
        private int writeOffType;
        private int totalNum;
        private int totalSaleOrders;
        private String packageImgUrl;
        /**
         * Kept as a String although the other counts here are ints, so any arithmetic on it needs
         * parsing first.
         */
        private String gameCoinsNum;
        private int isEnableCoupon;
        private int complimentaryQd;

        public List<String> getDetailImgUrls() {
            return detailImgUrls;
        }

        public void setDetailImgUrls(List<String> detailImgUrls) {
            this.detailImgUrls = detailImgUrls;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public float getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(float packagePrice) {
            this.packagePrice = packagePrice;
        }

        public int getPackageOriginPrice() {
            return packageOriginPrice;
        }

        public void setPackageOriginPrice(int packageOriginPrice) {
            this.packageOriginPrice = packageOriginPrice;
        }

        public int getBonusPoints() {
            return bonusPoints;
        }

        public void setBonusPoints(int bonusPoints) {
            this.bonusPoints = bonusPoints;
        }

        public boolean isOver() {
            return over;
        }

        public void setOver(boolean over) {
            this.over = over;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public int getWriteOffType() {
            return writeOffType;
        }

        public void setWriteOffType(int writeOffType) {
            this.writeOffType = writeOffType;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getTotalSaleOrders() {
            return totalSaleOrders;
        }

        public void setTotalSaleOrders(int totalSaleOrders) {
            this.totalSaleOrders = totalSaleOrders;
        }

        public String getPackageImgUrl() {
            return packageImgUrl;
        }

        public void setPackageImgUrl(String packageImgUrl) {
            this.packageImgUrl = packageImgUrl;
        }

        public String getGameCoinsNum() {
            return gameCoinsNum;
        }

        public void setGameCoinsNum(String gameCoinsNum) {
            this.gameCoinsNum = gameCoinsNum;
        }

        public int getIsEnableCoupon() {
            return isEnableCoupon;
        }

        public void setIsEnableCoupon(int isEnableCoupon) {
            this.isEnableCoupon = isEnableCoupon;
        }

        public int getComplimentaryQd() {
            return complimentaryQd;
        }

        public void setComplimentaryQd(int complimentaryQd) {
            this.complimentaryQd = complimentaryQd;
        }
    }
}
