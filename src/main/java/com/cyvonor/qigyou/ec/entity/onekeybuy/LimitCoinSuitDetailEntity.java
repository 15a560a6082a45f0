/*
 * Models a detail response for one package: a header with an int code and a body that wraps a
 * single DetailBean. The detail bean gathers store facts (short name, id, phone, address), package
 * facts (code, name, image, description, pictures, tags), prices, coin and integral values, device
 * restrictions and the time window for use. Every accessor only reads or overwrites one field;
 * nothing derives one value from another, so keeping related fields consistent, such as begin and
 * end times, is up to whoever fills the bean.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.io.Serializable;
import java.util.List;

public class LimitCoinSuitDetailEntity implements Serializable {

    /**
     * Null until setBody is called; reading the detail requires a non-null body and a non-null
     * detail beneath it.
     */
    private LimitCoinSuitDetailEntity.BodyBean body;
    private LimitCoinSuitDetailEntity.HeaderBean header;

    public LimitCoinSuitDetailEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(LimitCoinSuitDetailEntity.BodyBean body) {
        this.body = body;
    }

    public LimitCoinSuitDetailEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(LimitCoinSuitDetailEntity.HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean implements Serializable {

        /**
         * The body holds one detail object rather than a list, unlike the list response in
         * LimitCoinSuitEntity.
         */
        private LimitCoinSuitDetailEntity.BodyBean.DetailBean detail;

        public LimitCoinSuitDetailEntity.BodyBean.DetailBean getDetail() {
            return detail;
        }

        public void setDetail(LimitCoinSuitDetailEntity.BodyBean.DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean implements Serializable {

            /**
             * Store fields sit on the package detail itself rather than in a nested store bean, so
             * one detail object covers both.
             */
            private String storeShortName;
            private String packageImage;
            private String packageName;
            /**
             * Stored as a float, whereas originalPrice beside it is a String, so comparing the two
             * needs a parse step; float also cannot hold most decimal fractions exactly, for
             * example 0.1f is only close to one tenth.
             */
            private float packagePrice;
            /**
             * Held as a String; nothing here converts it to a number.
             */
            private String giveIntegral;
            /**
             * Primitive int, so an unset value reads as 0.
             */
            private int packageCoin;
            private String packageCode;
            private String storeId;
            private String storePhone;
            /**
             * Restriction text is stored as given; it is not derived from restrictDeviceNameList
             * or from the usage times.
             */
            private String restrictTimeDesc;
            private String originalPrice;
            private String storeAddress;
            private String packageDes;
            /**
             * Lists are stored and returned by reference, so the caller and this bean share one
             * list; each is null until its setter runs.
             */
            private List<String> picList;
            /**
             * An int that defaults to 0; nothing here ties its value to the size of
             * restrictDeviceNameList.
             */
            private int usableMachine;
            private List<String> restrictDeviceNameList;
            /**
             * Plain int defaulting to 0; no code here interprets it or links it to useHour, the
             * usePeriod times or dateDes.
             */
            private int dateType;
            private String useHour;
            /**
             * Begin and end times are separate Strings with no ordering check, so an end earlier
             * than the begin is accepted as given.
             */
            private String usePeriodBeginTime;
            private String usePeriodEndTime;
            private String dateDes;
            /**
             * Shared by reference like picList; the list response's ListBean carries a tagList of
             * the same element type.
             */
            private List<String> tagList;

            public String getStoreShortName() {
                return storeShortName;
            }

            public void setStoreShortName(String storeShortName) {
                this.storeShortName = storeShortName;
            }

            public String getPackageImage() {
                return packageImage;
            }

            public void setPackageImage(String packageImage) {
                this.packageImage = packageImage;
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

            public String getGiveIntegral() {
                return giveIntegral;
            }

            public void setGiveIntegral(String giveIntegral) {
                this.giveIntegral = giveIntegral;
            }

            public int getPackageCoin() {
                return packageCoin;
            }

            public void setPackageCoin(int packageCoin) {
                this.packageCoin = packageCoin;
            }

            public String getPackageCode() {
                return packageCode;
            }

            public void setPackageCode(String packageCode) {
                this.packageCode = packageCode;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getStorePhone() {
                return storePhone;
            }

            public void setStorePhone(String storePhone) {
                this.storePhone = storePhone;
            }

            public String getRestrictTimeDesc() {
                return restrictTimeDesc;
            }

            public void setRestrictTimeDesc(String restrictTimeDesc) {
                this.restrictTimeDesc = restrictTimeDesc;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public String getPackageDes() {
                return packageDes;
            }

            public void setPackageDes(String packageDes) {
                this.packageDes = packageDes;
            }

            public List<String> getPicList() {
                return picList;
            }

            public void setPicList(List<String> picList) {
                this.picList = picList;
            }

            public int getUsableMachine() {
                return usableMachine;
            }

            public void setUsableMachine(int usableMachine) {
                this.usableMachine = usableMachine;
            }

            public List<String> getRestrictDeviceNameList() {
                return restrictDeviceNameList;
            }

            public void setRestrictDeviceNameList(List<String> restrictDeviceNameList) {
                this.restrictDeviceNameList = restrictDeviceNameList;
            }

            public int getDateType() {
                return dateType;
            }

            public void setDateType(int dateType) {
                this.dateType = dateType;
            }

            public String getUseHour() {
                return useHour;
            }

            public void setUseHour(String useHour) {
                this.useHour = useHour;
            }

            public String getUsePeriodBeginTime() {
                return usePeriodBeginTime;
            }

            public void setUsePeriodBeginTime(String usePeriodBeginTime) {
                this.usePeriodBeginTime = usePeriodBeginTime;
            }

            public String getUsePeriodEndTime() {
                return usePeriodEndTime;
            }

            public void setUsePeriodEndTime(String usePeriodEndTime) {
                this.usePeriodEndTime = usePeriodEndTime;
            }

            public String getDateDes() {
                return dateDes;
            }

            public void setDateDes(String dateDes) {
                this.dateDes = dateDes;
            }

            public List<String> getTagList() {
                return tagList;
            }

            public void setTagList(List<String> tagList) {
                this.tagList = tagList;
            }
        }
    }

    /**
     * This header has only an int code and no message, unlike the header in CheckPackageEntity; an
     * unset code reads as 0.
     */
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
