/*
 * Holds a cart response made of a code, a message and a list of Data items. Each Data item is one
 * goods line with its quantity, discount strings, store flag and a local selection flag. Data
 * parcels all twelve of its values and reads them back in the same order, including a three-state
 * byte that keeps a null isStoreGood apart from false. The outer object parcels only code and
 * message, so a copy rebuilt through CREATOR has data null.
 */
package com.cyvonor.qigyou.ec.entity.integral;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShoppingCarEntity implements Parcelable {


    public static final Creator<ShoppingCarEntity> CREATOR = new Creator<ShoppingCarEntity>() {
        @Override
        public ShoppingCarEntity createFromParcel(Parcel in) {
            return new ShoppingCarEntity(in);
        }

        @Override
        public ShoppingCarEntity[] newArray(int size) {
            return new ShoppingCarEntity[size];
        }
    };

    public String code;
    public String message;
    /**
     * Null until setData is called or the field is assigned directly, since it is public; it is
     * not carried through the parcel.
     */
    public List<Data> data;

    /**
     * The only constructor, and protected; it reads code then message, the order writeToParcel
     * writes them in.
     */
    protected ShoppingCarEntity(Parcel in) {
        code = in.readString();
        message = in.readString();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }


    public static class Data implements Parcelable {
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
        public String uuid;

        public String goodsId;
        public int exCartNum;
        public String standardDetail;
        public String goodsName;
        public String integral;
        public boolean mustAddress;
        public String goodsImg;
        /**
         * Starts false and is parceled as the last byte, so a selection made on one side survives
         * a parcel round trip.
         */
        public boolean isSelect = false;
        private String discountDisplay;
        private String discountIntegral;
        /**
         * Boxed so it can be null as distinct from false; getStoreGood() returns it as is, and
         * unboxing a null into a boolean throws NullPointerException.
         */
        private Boolean isStoreGood;

        /**
         * Reads the same twelve values writeToParcel writes, in the same order, so the two methods
         * must change together.
         */
        protected Data(Parcel in) {
            uuid = in.readString();
            goodsId = in.readString();
            exCartNum = in.readInt();
            standardDetail = in.readString();
            goodsName = in.readString();
            integral = in.readString();
            mustAddress = in.readByte() != 0;
            goodsImg = in.readString();
            discountDisplay=in.readString();
            discountIntegral=in.readString();
            byte tmpIsStoreGood = in.readByte();
            // Decodes 0 to null, 1 to true and any other byte to false. For example, a written 2
            // gives 2 != 0, so the value is not null, and then 2 == 1 is false, so the result is
            // Boolean.FALSE.
            isStoreGood = tmpIsStoreGood == 0 ? null : tmpIsStoreGood == 1;
            isSelect = in.readByte() != 0;
        }

        public Boolean getStoreGood() {
            return isStoreGood;
        }

        public void setStoreGood(Boolean storeGood) {
            isStoreGood = storeGood;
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


        public int getExCartNum() {
            return exCartNum;
        }

        public void setExCartNum(int exCartNum) {
            this.exCartNum = exCartNum;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }


        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uuid);
            dest.writeString(goodsId);
            dest.writeInt(exCartNum);
            dest.writeString(standardDetail);
            dest.writeString(goodsName);
            dest.writeString(integral);
            dest.writeByte((byte) (mustAddress ? 1 : 0));
            dest.writeString(goodsImg);
            dest.writeString(discountDisplay);
            dest.writeString(discountIntegral);
            // Encodes null as 0, true as 1 and false as 2, so the reader can restore all three
            // states.
            dest.writeByte((byte) (isStoreGood == null ? 0 : isStoreGood ? 1 : 2));
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }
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
        dest.writeString(code);
        dest.writeString(message);
    }
}
