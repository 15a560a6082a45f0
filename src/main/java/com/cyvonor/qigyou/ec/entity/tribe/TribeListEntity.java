/*
 * Holds a header and a list of post rows. The outer class and its HeaderBean use Java
 * Serializable, while BodyBean and its AttachmentResultListBean implement Parcelable:
 * writeToParcel writes their fields to a Parcel, and the Parcel constructor, which each CREATOR
 * calls, reads them back in the same order.
 */
package com.cyvonor.qigyou.ec.entity.tribe;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class TribeListEntity implements Serializable {

    private TribeListEntity.HeaderBean header;
    /**
     * Null until setBody runs; the list is kept by reference, so rows added to the caller's list
     * later appear here too.
     */
    private List<TribeListEntity.BodyBean> body;

    public TribeListEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(TribeListEntity.HeaderBean header) {
        this.header = header;
    }

    public List<TribeListEntity.BodyBean> getBody() {
        return body;
    }

    public void setBody(List<TribeListEntity.BodyBean> body) {
        this.body = body;
    }

    /**
     * Unlike the rest of this file, implements Parcelable rather than Serializable, so rows can be
     * passed through a Parcel, for example inside a Bundle.
     */
    public static class BodyBean implements Parcelable {

        private String id;
        private String coverImg;
        private String title;
        private String info;
        /**
         * Set by the one-argument constructor; the Parcel code stores it as one byte.
         */
        private boolean ad;
        private String hyxxInfo;
        private String hyxxTx;
        private String txFrame;
        private boolean supportInfo;
        private String supportCount;
        private String commentCount;
        private String time;
        private String city;
        private String topId;
        private int attachmentType;
        private String hyxx;
        private String topic;
        private List<TribeListEntity.BodyBean.AttachmentResultListBean> attachmentResultList;
        private String videoImg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public boolean isAd() {
            return ad;
        }

        public void setAd(boolean ad) {
            this.ad = ad;
        }

        public String getHyxxInfo() {
            return hyxxInfo;
        }

        public void setHyxxInfo(String hyxxInfo) {
            this.hyxxInfo = hyxxInfo;
        }

        public String getHyxxTx() {
            return hyxxTx;
        }

        public void setHyxxTx(String hyxxTx) {
            this.hyxxTx = hyxxTx;
        }

        public String getTxFrame() {
            return txFrame;
        }

        public void setTxFrame(String txFrame) {
            this.txFrame = txFrame;
        }

        public boolean isSupportInfo() {
            return supportInfo;
        }

        public void setSupportInfo(boolean supportInfo) {
            this.supportInfo = supportInfo;
        }

        public String getSupportCount() {
            return supportCount;
        }

        public void setSupportCount(String supportCount) {
            this.supportCount = supportCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getTopId() {
            return topId;
        }

        public void setTopId(String topId) {
            this.topId = topId;
        }

        public int getAttachmentType() {
            return attachmentType;
        }

        public void setAttachmentType(int attachmentType) {
            this.attachmentType = attachmentType;
        }

        public String getHyxx() {
            return hyxx;
        }

        public void setHyxx(String hyxx) {
            this.hyxx = hyxx;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public List<TribeListEntity.BodyBean.AttachmentResultListBean> getAttachmentResultList() {
            return attachmentResultList;
        }

        public void setAttachmentResultList(List<TribeListEntity.BodyBean.AttachmentResultListBean> attachmentResultList) {
            this.attachmentResultList = attachmentResultList;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        /**
         * Needed because declaring the other constructors removes Java's implicit no-argument one;
         * any code calling new BodyBean() depends on it.
         */
        public BodyBean() {
        }

        /**
         * Must read exactly what writeToParcel writes, in the same order and with matching read
         * and write methods: nineteen values, made up of strings, two booleans as bytes, one int
         * and one typed list. Adding a field means adding it at the same position in both places;
         * a gap or swap shifts every later read onto the wrong bytes.
         */
        protected BodyBean(Parcel in) {
            id = in.readString();
            coverImg = in.readString();
            title = in.readString();
            info = in.readString();
            // A boolean comes back from its byte: 1 gives true since 1 != 0, and 0 gives false.
            ad = in.readByte() != 0;
            hyxxInfo = in.readString();
            hyxxTx = in.readString();
            txFrame = in.readString();
            supportInfo = in.readByte() != 0;
            supportCount = in.readString();
            commentCount = in.readString();
            time = in.readString();
            city = in.readString();
            topId = in.readString();
            attachmentType = in.readInt();
            hyxx = in.readString();
            topic = in.readString();
            // Rebuilds the list with AttachmentResultListBean.CREATOR; a list written as null
            // comes back null, and an empty one comes back as an empty ArrayList.
            attachmentResultList = in.createTypedArrayList(TribeListEntity.BodyBean.AttachmentResultListBean.CREATOR);
            videoImg = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // flags are not used; the order of the writes below defines the layout that the Parcel
            // constructor reads.
            dest.writeString(id);
            dest.writeString(coverImg);
            dest.writeString(title);
            dest.writeString(info);
            // true becomes byte 1 and false byte 0, matching the != 0 test on reading.
            dest.writeByte((byte) (ad ? 1 : 0));
            dest.writeString(hyxxInfo);
            dest.writeString(hyxxTx);
            dest.writeString(txFrame);
            dest.writeByte((byte) (supportInfo ? 1 : 0));
            dest.writeString(supportCount);
            dest.writeString(commentCount);
            dest.writeString(time);
            dest.writeString(city);
            dest.writeString(topId);
            dest.writeInt(attachmentType);
            dest.writeString(hyxx);
            dest.writeString(topic);
            // Writes the size and then each element through its own writeToParcel; a null list is
            // written as a size of -1.
            dest.writeTypedList(attachmentResultList);
            dest.writeString(videoImg);
        }

        @Override
        public int describeContents() {
            // 0 means the flattened data holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up a public static field named CREATOR to rebuild a Parcelable, so
         * renaming or removing it breaks unparceling of this class.
         */
        public static final Creator<BodyBean> CREATOR = new Creator<BodyBean>() {
            @Override
            public BodyBean createFromParcel(Parcel in) {
                return new BodyBean(in);
            }

            @Override
            public BodyBean[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, used when an array of
                // these rows is read from a Parcel.
                return new BodyBean[size];
            }
        };

        /**
         * A placeholder row that the square list shows in place of a post (an ad slot).
         */
        public BodyBean(boolean ad) {
            // All other fields keep their defaults, so such a row returns null from getId,
            // getTitle and the other String getters, and 0 from getAttachmentType.
            this.ad = ad;
        }

        /**
         * Its Parcel layout is a single string, written in writeToParcel and read back in the
         * Parcel constructor.
         */
        public static class AttachmentResultListBean implements Parcelable {

            private String attachmentUrl;

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public void setAttachmentUrl(String attachmentUrl) {
                this.attachmentUrl = attachmentUrl;
            }

            /**
             * Kept for the same reason as BodyBean's no-argument constructor: another constructor
             * is declared.
             */
            public AttachmentResultListBean() {
            }

            protected AttachmentResultListBean(Parcel in) {
                attachmentUrl = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(attachmentUrl);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<AttachmentResultListBean> CREATOR = new Creator<AttachmentResultListBean>() {
                @Override
                public AttachmentResultListBean createFromParcel(Parcel in) {
                    return new AttachmentResultListBean(in);
                }

                @Override
                public AttachmentResultListBean[] newArray(int size) {
                    return new AttachmentResultListBean[size];
                }
            };
        }
    }

    /**
     * A Serializable code and message pair, 0 and null until set; not Parcelable, unlike the rows
     * it sits beside.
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
