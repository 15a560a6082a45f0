/*
 * Holds a list of status types under a data wrapper and lets each item cross Android component
 * boundaries as a Parcelable. The outer object holds one DataBean, which holds the list; each item
 * carries an id, a name, a description, a count, an image string and a selection flag.
 * writeToParcel and the Parcel constructor must move the same five fields in the same order.
 */
package com.cyvonor.qigyou.ec.entity.show;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvonor.qigyou.entity.BaseEntity;

import java.util.List;

public class TopicList extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<StatuType> statusTypeList;

        public List<StatuType> getStatusTypeList() {
            return statusTypeList;
        }

        public void setStatusTypeList(List<StatuType> statusTypeList) {
            this.statusTypeList = statusTypeList;
        }

        /**
         * Static nested, so the CREATOR can build items without a DataBean instance; its only
         * declared constructor takes a Parcel.
         */
        public static class StatuType implements Parcelable{
            // isSelect is not parcelled
            protected StatuType(Parcel in) {
                // Reads mirror writeToParcel exactly: three strings, an int, then a string; a
                // changed order would put values in the wrong fields. isSelect keeps its
                // initializer value, so an item selected before parcelling arrives unselected.
                statusTypeId = in.readString();
                statusTypeName = in.readString();
                dynamicDesc = in.readString();
                count = in.readInt();
                statusTypeImage = in.readString();
            }

            /**
             * Android looks up this public static final CREATOR field to rebuild items; newArray
             * returns an array of nulls of the requested size.
             */
            public static final Creator<StatuType> CREATOR = new Creator<StatuType>() {
                @Override
                public StatuType createFromParcel(Parcel in) {
                    return new StatuType(in);
                }

                @Override
                public StatuType[] newArray(int size) {
                    return new StatuType[size];
                }
            };

            public String getStatusTypeImage() {
                return statusTypeImage;
            }

            public void setStatusTypeImage(String statusTypeImage) {
                this.statusTypeImage = statusTypeImage;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            private String statusTypeId;
            private String statusTypeName;
            private String dynamicDesc;
            private int count;
            private String statusTypeImage;
            private boolean isSelect = false;

            public String getStatusTypeId() {
                return statusTypeId;
            }

            public void setStatusTypeId(String statusTypeId) {
                this.statusTypeId = statusTypeId;
            }

            public String getStatusTypeName() {
                return statusTypeName;
            }

            public void setStatusTypeName(String statusTypeName) {
                this.statusTypeName = statusTypeName;
            }

            public String getDynamicDesc() {
                return dynamicDesc;
            }

            public void setDynamicDesc(String dynamicDesc) {
                this.dynamicDesc = dynamicDesc;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            @Override
            public int describeContents() {
                // Zero means the parcel carries no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order is the layout the Parcel constructor reads back; a new field must go
                // at the same position in both methods.
                dest.writeString(statusTypeId);
                dest.writeString(statusTypeName);
                dest.writeString(dynamicDesc);
                dest.writeInt(count);
                dest.writeString(statusTypeImage);
            }
        }
    }
}
