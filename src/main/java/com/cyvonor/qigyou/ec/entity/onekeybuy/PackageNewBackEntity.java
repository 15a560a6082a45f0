/*
 * Holds a list of packages under one header. The header has an int code and a message, and the
 * body is a List of BodyBean entries, one per package, each identified by an int packageId. All
 * members are plain accessors with no checks or copies, so getBody hands back the very list that
 * was set, and changes made through it show up in this object. The outer class and both nested
 * classes are Serializable.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.io.Serializable;
import java.util.List;

public class PackageNewBackEntity implements Serializable {

    private PackageNewBackEntity.HeaderBean header;
    /**
     * Null until setBody is called; an empty list and a null list are distinct states that a
     * reader must handle separately.
     */
    private List<PackageNewBackEntity.BodyBean> body;

    public PackageNewBackEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(PackageNewBackEntity.HeaderBean header) {
        this.header = header;
    }

    public List<PackageNewBackEntity.BodyBean> getBody() {
        return body;
    }

    /**
     * Stores the caller's list reference as it is, so later edits by the caller to that list also
     * change this object's body.
     */
    public void setBody(List<PackageNewBackEntity.BodyBean> body) {
        this.body = body;
    }

    /**
     * Each entry mixes types for related values: packagePrice is a float, packageOriginPrice and
     * orderSales are Strings, and totalSaleOrders is an int, so comparing or copying them needs
     * conversion. Unset ints read 0 and unset booleans read false.
     */
    public static class BodyBean implements Serializable {

        private int packageId;
        /**
         * A String name here, where the detail entity in this package carries writeOffType as an
         * int instead.
         */
        private String writeOffTypeName;
        private int totalNum;
        private int totalSaleOrders;
        private String packageImgUrl;
        private String packageName;
        private String gameCoinsNum;
        private float packagePrice;
        private int isEnableCoupon;
        private int bonusPoints;
        private int complimentaryQd;
        /**
         * A String here but an int in the detail entity of this package; for example, a value 30
         * set there must become "30" to be copied here.
         */
        private String packageOriginPrice;
        private String pointsName;
        private String orderSales;
        private boolean over;
        /**
         * Serializing an entry succeeds only if the List implementation assigned here is
         * serializable.
         */
        private List<String> tags;

        public int getPackageId() {
            return packageId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public String getWriteOffTypeName() {
            return writeOffTypeName;
        }

        public void setWriteOffTypeName(String writeOffTypeName) {
            this.writeOffTypeName = writeOffTypeName;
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

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getGameCoinsNum() {
            return gameCoinsNum;
        }

        public void setGameCoinsNum(String gameCoinsNum) {
            this.gameCoinsNum = gameCoinsNum;
        }

        public float getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(float packagePrice) {
            this.packagePrice = packagePrice;
        }

        public int getIsEnableCoupon() {
            return isEnableCoupon;
        }

        public void setIsEnableCoupon(int isEnableCoupon) {
            this.isEnableCoupon = isEnableCoupon;
        }

        public int getBonusPoints() {
            return bonusPoints;
        }

        public void setBonusPoints(int bonusPoints) {
            this.bonusPoints = bonusPoints;
        }

        public int getComplimentaryQd() {
            return complimentaryQd;
        }

        public void setComplimentaryQd(int complimentaryQd) {
            this.complimentaryQd = complimentaryQd;
        }

        public String getPackageOriginPrice() {
            return packageOriginPrice;
        }

        public void setPackageOriginPrice(String packageOriginPrice) {
            this.packageOriginPrice = packageOriginPrice;
        }

        public String getPointsName() {
            return pointsName;
        }

        public void setPointsName(String pointsName) {
            this.pointsName = pointsName;
        }

        public String getOrderSales() {
            return orderSales;
        }

        public void setOrderSales(String orderSales) {
            this.orderSales = orderSales;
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
    }

    /**
     * Declared after BodyBean, which Java allows because nested classes can be referred to before
     * their declaration. It has the same int code and message shape as the header of the detail
     * entity in this package.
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
}
