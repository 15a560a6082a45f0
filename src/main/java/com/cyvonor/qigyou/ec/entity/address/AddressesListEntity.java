/*
 * A response bean made of a string code and a data object that holds the list of addresses. The
 * outer class and DataBean are Serializable, while each AddressListBean is Parcelable. An
 * AddressListBean writes its six string fields to a Parcel and reads them back in the same order
 * through CREATOR.
 */
package com.cyvonor.qigyou.ec.entity.address;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class AddressesListEntity implements Serializable {

    private String code;
    private AddressesListEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public AddressesListEntity.DataBean getData() {
        return data;
    }

    public void setData(AddressesListEntity.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stays null until setAddressList is called.
         */
        private List<AddressesListEntity.DataBean.AddressListBean> addressList;

        public List<AddressesListEntity.DataBean.AddressListBean> getAddressList() {
            return addressList;
        }

        public void setAddressList(List<AddressesListEntity.DataBean.AddressListBean> addressList) {
            this.addressList = addressList;
        }

        public static class AddressListBean implements Parcelable {

            private String addressId;
            private String addressName;
            private String addressPhoneNum;
            private String addressCity;
            private String addressDetail;
            private String addressDefault;

            public String getAddressId() {
                return addressId;
            }

            public void setAddressId(String addressId) {
                this.addressId = addressId;
            }

            public String getAddressName() {
                return addressName;
            }

            public void setAddressName(String addressName) {
                this.addressName = addressName;
            }

            public String getAddressPhoneNum() {
                return addressPhoneNum;
            }

            public void setAddressPhoneNum(String addressPhoneNum) {
                this.addressPhoneNum = addressPhoneNum;
            }

            public String getAddressCity() {
                return addressCity;
            }

            public void setAddressCity(String addressCity) {
                this.addressCity = addressCity;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public void setAddressDetail(String addressDetail) {
                this.addressDetail = addressDetail;
            }

            public String getAddressDefault() {
                return addressDefault;
            }

            public void setAddressDefault(String addressDefault) {
                this.addressDefault = addressDefault;
            }

            /**
             * A no-arg constructor for building a bean field by field through the setters.
             */
            public AddressListBean() {
            }

            protected AddressListBean(Parcel in) {
                // Reads must follow the exact order of writeToParcel. Because all six fields are
                // strings, swapping two lines would put values into the wrong fields without any
                // error.
                addressId = in.readString();
                addressName = in.readString();
                addressPhoneNum = in.readString();
                addressCity = in.readString();
                addressDetail = in.readString();
                addressDefault = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order defines the parcel layout that the Parcel constructor reads
                // back, so a new field must go in at the same place in both. Null fields survive
                // the round trip, because writeString and readString both handle null.
                dest.writeString(addressId);
                dest.writeString(addressName);
                dest.writeString(addressPhoneNum);
                dest.writeString(addressCity);
                dest.writeString(addressDetail);
                dest.writeString(addressDefault);
            }

            @Override
            public int describeContents() {
                // 0 because the bean holds only strings and no file descriptors.
                return 0;
            }

            /**
             * Parcelable requires this static CREATOR; Android uses it to rebuild single beans and
             * arrays of beans from a parcel.
             */
            public static final Creator<AddressListBean> CREATOR = new Creator<AddressListBean>() {
                @Override
                public AddressListBean createFromParcel(Parcel in) {
                    return new AddressListBean(in);
                }

                @Override
                public AddressListBean[] newArray(int size) {
                    // Returns an array of nulls of the given size for the parcel to fill.
                    return new AddressListBean[size];
                }
            };
        }
    }
}
