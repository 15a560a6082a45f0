/*
 * Models a topic-list response. Its data holds a DataBean whose list contains StatuType entries,
 * each with an id, name, description, count and image string. StatuType implements Parcelable so
 * entries can travel through an Android Parcel: writeToParcel writes the five fields, and CREATOR
 * rebuilds them through the protected Parcel constructor, which reads them back in the same order.
 * DataBean and StatuType are static nested classes, so unlike the point entities they need no
 * enclosing instance.
 */
package com.cyvonor.qigyou.ec.main.show.entity;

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

        public static class StatuType implements Parcelable {

            private String statusTypeId;
            private String statusTypeName;
            private String dynamicDesc;

            private int count;

            private String statusTypeImage;

            /**
             * Reads must match writeToParcel exactly in order and type: three strings, an int,
             * then a string. Swapping two reads, or adding a field on one side only, shifts every
             * later value. This is the sole constructor, so a StatuType comes only from a Parcel
             * or from code in this package or a subclass.
             */
            protected StatuType(Parcel in) {
                statusTypeId = in.readString();
                statusTypeName = in.readString();
                dynamicDesc = in.readString();
                count = in.readInt();
                statusTypeImage = in.readString();
            }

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


            /**
             * flags is ignored. The write order here is the contract the Parcel constructor
             * depends on.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(statusTypeId);
                dest.writeString(statusTypeName);
                dest.writeString(dynamicDesc);
                dest.writeInt(count);
                dest.writeString(statusTypeImage);
            }

            /**
             * Returning 0 declares that the contents hold no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up a public static field named CREATOR to unparcel a Parcelable, so
             * this name must not change. newArray returns an array of nulls of the requested size.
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
        }
    }
}
