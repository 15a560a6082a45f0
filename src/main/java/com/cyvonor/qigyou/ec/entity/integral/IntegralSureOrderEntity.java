/*
 * Carries one goods line for an order confirmation and can be rebuilt from a Parcel. It holds the
 * same goods fields a cart item holds, plus totalPrice, discount strings and two flags. CREATOR
 * hands the parcel to the protected constructor, which reads values strictly in sequence, so that
 * sequence has to match whatever wrote the parcel. Most goods fields are public and also have
 * accessors, so callers may reach them either way.
 */
package com.cyvonor.qigyou.ec.entity.integral;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegralSureOrderEntity implements Parcelable {
    /**
     * Static factory that Android's unparceling looks up by this exact name; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<IntegralSureOrderEntity> CREATOR = new Creator<IntegralSureOrderEntity>() {
        @Override
        public IntegralSureOrderEntity createFromParcel(Parcel in) {
            return new IntegralSureOrderEntity(in);
        }

        @Override
        public IntegralSureOrderEntity[] newArray(int size) {
            return new IntegralSureOrderEntity[size];
        }
    };
        public String uuid;
        public String goodsId;
        public int exCartNum;
        public String standardDetail;
        public String goodsName;
        /**
         * Kept as text here, so any arithmetic on it needs parsing first, which fails on
         * non-numeric values.
         */
        public String integral;
        public boolean mustAddress;
        public String goodsImg;

    /**
     * standarUuidList and isJD are not among the values the Parcel constructor reads, so a rebuilt
     * instance has them null and false.
     */
    public String standarUuidList;

    private String totalPrice;
    private String discountDisplay;
    private String discountIntegral;
    private boolean isStoreGood;
    private boolean isJD;

    public String getStandarUuidList() {
        return standarUuidList;
    }

    public void setStandarUuidList(String standarUuidList) {
        this.standarUuidList = standarUuidList;
    }

    public boolean isJD() {
        return isJD;
    }

    public void setJD(boolean JD) {
        isJD = JD;
    }

    /**
     * isStoreGood() and getStoreGood() both return the same field.
     */
    public boolean isStoreGood() {
        return isStoreGood;
    }

    /**
     * Leaves every field at its default (null, 0 or false) for callers that fill it through
     * setters.
     */
    public IntegralSureOrderEntity() {
    }

    /**
     * Reads twelve values in fixed order: uuid, goodsId, exCartNum, standardDetail, goodsName,
     * integral, the mustAddress byte, goodsImg, totalPrice, discountDisplay, discountIntegral and
     * the isStoreGood byte. Inserting or reordering a read shifts every later field.
     */
    protected IntegralSureOrderEntity(Parcel in) {
        uuid = in.readString();
        goodsId = in.readString();
        exCartNum = in.readInt();
        standardDetail = in.readString();
        goodsName = in.readString();
        integral = in.readString();
        // Any nonzero byte counts as true.
        mustAddress = in.readByte() != 0;
        goodsImg = in.readString();

        totalPrice=in.readString();

        discountDisplay=in.readString();
        discountIntegral=in.readString();
        // With the byte encoding ShoppingCarEntity.Data writes (0 for null, 1 for true, 2 for
        // false), a stored 2 also ends as false, and only 1 sets the flag.
        byte tmpIsStoreGood = in.readByte();
        // 0 means unset; a primitive field cannot hold null, so it stays false
        isStoreGood = tmpIsStoreGood == 1;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getExCartNum() {
        return exCartNum;
    }

    public void setExCartNum(int exCartNum) {
        this.exCartNum = exCartNum;
    }

    public String getStandardDetail() {
        return standardDetail;
    }

    public void setStandardDetail(String standardDetail) {
        this.standardDetail = standardDetail;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public boolean isMustAddress() {
        return mustAddress;
    }

    public void setMustAddress(boolean mustAddress) {
        this.mustAddress = mustAddress;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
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

    public boolean getStoreGood() {
        return isStoreGood;
    }

    public void setStoreGood(boolean storeGood) {
        isStoreGood = storeGood;
    }


    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
