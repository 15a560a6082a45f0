/*
 * Holds one exchange-record response as plain nested objects with no logic of their own. A
 * top-level code and message sit beside a DataBean, which pairs a RecordInfoBean with a
 * ShareInfoBean. The RecordInfoBean describes the exchanged goods, the code issued for it,
 * delivery details and voucher-shop details. Every member is a private field behind a getter and
 * setter that store and return the value as given, so nothing is validated, converted or defaulted
 * beyond Java's own field defaults. Callers reach record details through
 * getData().getRecordInfo(), and either step returns null until it has been set.
 */
package com.cyvonor.qigyou.ec.entity.integral;

public class IntegralRecordInfoEntity {

    private DataBean data;
    private String message;
    /**
     * Kept as text rather than a number, so any check on it is a string comparison (equals, not
     * ==), and a missing value stays null rather than 0.
     */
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
     * Grouping object under data; its two children are set independently, so either may be null
     * while the other is present.
     */
    public static class DataBean {

        private RecordInfoBean recordInfo;
        private ShareInfoBean shareInfo;

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public RecordInfoBean getRecordInfo() {
            return recordInfo;
        }

        public void setRecordInfo(RecordInfoBean recordInfo) {
            this.recordInfo = recordInfo;
        }

        /**
         * Share state for the record, kept apart from the record details so it can be absent on
         * its own.
         */
        public static class ShareInfoBean {
            /**
             * The field is named isShared, but the accessors isShared() and setShared() describe a
             * bean property named shared, so anything that binds by field name sees isShared and
             * anything that binds by property sees shared.
             */
            private boolean isShared;
            /**
             * Independent of isShared: nothing here ties the two together, so a true flag does not
             * guarantee a non-null URL.
             */
            private String shareUrl;

            public boolean isShared() {
                return isShared;
            }

            public void setShared(boolean shared) {
                isShared = shared;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }

        /**
         * Flat record of one exchange, with the goods identity, its integral value, status codes,
         * the code issued, the delivery contact, logistics and voucher-shop fields all stored side
         * by side as received.
         */
        public static class RecordInfoBean {
            private String exchangeId;
            private String goodsId;
            private String goodsImg;
            /**
             * exchangeTime and codeTime, like every other time here, are raw strings; no date
             * parsing or format check happens in this class.
             */
            private String exchangeTime;
            private String goodsName;
            /**
             * An int here, while IntegralSureOrderEntity and ShoppingCarEntity.Data keep integral
             * as a String; moving a value between them needs an explicit conversion such as
             * Integer.parseInt, which throws on non-numeric text.
             */
            private int integral;
            /**
             * This and the other int status or type fields have no named constants in this class;
             * an unset one reads as 0, so a real 0 cannot be told apart from a missing value.
             */
            private int exchangeStatus;
            private String codeNum;
            private String codeTime;
            private int codeStatus;
            private String userRemark;
            private int goodsType;
            /**
             * Delivery contact fields (userName, phoneNum, address) are stored exactly as set,
             * with no format check or trimming.
             */
            private String userName;
            private String phoneNum;
            private String address;
            private String logisticsCompany;
            private String logisticsNo;
            private int sendStatus;
            private int exchangeType;
            private int exNum;
            /**
             * Free text, mirrored by the same-named field in IntegralSureOrderEntity and
             * ShoppingCarEntity.Data.
             */
            private String standardDetail;
            private String mercVoucher;
            /**
             * Defaults to false when never set, so a record without this value reads as not
             * requiring an address.
             */
            private boolean mustAddress;
            private String voucherId;
            private String notice;
            private int goodsOnline;
            private String qrCode;
            private int exchangeSource;

            /**
             * The shop fields below are separate strings with no grouping object, and each can be
             * null on its own.
             */
            private String storeName;
            private String voucherShopName;
            private String voucherShopCity;
            private String voucherShopAddress;
            private String voucherShopTel;
            private String voucherShopJD;
            private String voucherShopWD;

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public int getExchangeSource() {
                return exchangeSource;
            }

            public void setExchangeSource(int exchangeSource) {
                this.exchangeSource = exchangeSource;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public int getGoodsOnline() {
                return goodsOnline;
            }

            public void setGoodsOnline(int goodsOnline) {
                this.goodsOnline = goodsOnline;
            }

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

            public String getMercVoucher() {
                return mercVoucher;
            }

            public void setMercVoucher(String mercVoucher) {
                this.mercVoucher = mercVoucher;
            }

            /**
             * The is-prefixed getter follows bean naming, so the property seen by bean-based tools
             * is mustAddress.
             */
            public boolean isMustAddress() {
                return mustAddress;
            }

            public void setMustAddress(boolean mustAddress) {
                this.mustAddress = mustAddress;
            }

            public String getExchangeId() {
                return exchangeId;
            }

            public void setExchangeId(String exchangeId) {
                this.exchangeId = exchangeId;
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

            public String getExchangeTime() {
                return exchangeTime;
            }

            public void setExchangeTime(String exchangeTime) {
                this.exchangeTime = exchangeTime;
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

            public int getExchangeStatus() {
                return exchangeStatus;
            }

            public void setExchangeStatus(int exchangeStatus) {
                this.exchangeStatus = exchangeStatus;
            }

            public String getCodeNum() {
                return codeNum;
            }

            public void setCodeNum(String codeNum) {
                this.codeNum = codeNum;
            }

            public String getCodeTime() {
                return codeTime;
            }

            public void setCodeTime(String codeTime) {
                this.codeTime = codeTime;
            }

            public int getCodeStatus() {
                return codeStatus;
            }

            public void setCodeStatus(int codeStatus) {
                this.codeStatus = codeStatus;
            }

            public String getUserRemark() {
                return userRemark;
            }

            public void setUserRemark(String userRemark) {
                this.userRemark = userRemark;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLogisticsCompany() {
                return logisticsCompany;
            }

            public void setLogisticsCompany(String logisticsCompany) {
                this.logisticsCompany = logisticsCompany;
            }

            public String getLogisticsNo() {
                return logisticsNo;
            }

            public void setLogisticsNo(String logisticsNo) {
                this.logisticsNo = logisticsNo;
            }

            public int getSendStatus() {
                return sendStatus;
            }

            public void setSendStatus(int sendStatus) {
                this.sendStatus = sendStatus;
            }

            public int getExchangeType() {
                return exchangeType;
            }

            public void setExchangeType(int exchangeType) {
                this.exchangeType = exchangeType;
            }
            public int getExNum() {
                return exNum;
            }

            public void setExNum(int exNum) {
                this.exNum = exNum;
            }
            public String getStandardDetail() {
                return standardDetail;
            }

            public void setStandardDetail(String standardDetail) {
                this.standardDetail = standardDetail;
            }
        }
    }
}
