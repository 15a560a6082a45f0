/*
 * Stores one exchange-code record as a flat set of fields with a getter and a setter for each, and
 * does no checks or conversion. Only packageType, cCoin and cStatus are ints; the rest, including
 * the count, time and ids, are kept as text.
 */
package com.cyvonor.qigyou.ec.entity.mime;

public class ExchangeCode {
    /**
     * packageType, cCoin and cStatus default to 0 when not set, so a missing value reads the same
     * as zero.
     */
    private int packageType;
    private int cCoin;
    private String storeName;
    private String brandLogo;
    /**
     * qrCodeKey and uuid are opaque strings and are only stored and returned here.
     */
    private String qrCodeKey;
    private String uuid;
    private int cStatus;
    private String cCode;
    /**
     * cCount is text, unlike cCoin, so arithmetic on it needs a parse that can fail on empty or
     * non-numeric input.
     */
    private String cCount;
    private String cPackagesId;
    private String cPackageName;
    private String cOrderId;
    /**
     * cTime is kept as a raw string, and no date parsing or formatting happens in this class.
     */
    private String cTime;
    /**
     * storeId is text here, while MimeDollEntity keeps dollStoreId as an int, so matching the two
     * needs a conversion.
     */
    private String storeId;

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getcCoin() {
        return cCoin;
    }

    public void setcCoin(int cCoin) {
        this.cCoin = cCoin;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getcStatus() {
        return cStatus;
    }

    public void setcStatus(int cStatus) {
        this.cStatus = cStatus;
    }

    public String getcCode() {
        return cCode;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }

    public String getcCount() {
        return cCount;
    }

    public void setcCount(String cCount) {
        this.cCount = cCount;
    }

    public String getcPackagesId() {
        return cPackagesId;
    }

    public void setcPackagesId(String cPackagesId) {
        this.cPackagesId = cPackagesId;
    }

    public String getcPackageName() {
        return cPackageName;
    }

    public void setcPackageName(String cPackageName) {
        this.cPackageName = cPackageName;
    }

    public String getcOrderId() {
        return cOrderId;
    }

    public void setcOrderId(String cOrderId) {
        this.cOrderId = cOrderId;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
