/*
 * Plain data holders: an outer object with message and code strings wraps a DataBean, which holds
 * two lists, one of BannerListBean and one of StatusListBean. Values arrive only through the
 * setters, and nothing is checked or converted on the way in. Only StatusListBean and its nested
 * StatusTypeBean implement Parcelable, so a single status item, with its type, can be passed
 * through an Android Parcel or Bundle, while the outer object and the banner items cannot.
 * Parcelling depends on order: each writeToParcel and its matching Parcel constructor must handle
 * the same fields in the same sequence.
 */
package com.cyvonor.qigyou.ec.entity.index;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Implements neither Parcelable nor Serializable, so a whole instance cannot be put in a Parcel.
 * Pass individual StatusListBean items instead.
 */
public class DynamicListEntity {

    private String message;
    /**
     * Stays null until setData runs, so a chain such as getData().getStatusList() needs a null
     * check at each step.
     */
    private DataBean data;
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
     * Neither list is initialised here, so each getter returns null until its setter runs. A null
     * list and an empty list are therefore two different states for callers.
     */
    public static class DataBean {
        private List<BannerListBean> bannerList;
        private List<StatusListBean> statusList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<StatusListBean> getStatusList() {
            return statusList;
        }

        public void setStatusList(List<StatusListBean> statusList) {
            this.statusList = statusList;
        }

        /**
         * Unlike StatusListBean, this class has no Parcelable support. Its two int fields read as
         * 0 when never set.
         */
        public static class BannerListBean {

            private int contentType;
            private String htmlUrl;
            private String imageUrl;
            private String title;
            private int type;
            private String uuid;

            public String getHtmlUrl() {
                return htmlUrl;
            }

            public void setHtmlUrl(String htmlUrl) {
                this.htmlUrl = htmlUrl;
            }

            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }

        /**
         * A single status entry holding author info, counters, media and share strings, a nested
         * StatusTypeBean and two string lists. It is the only part of this file, apart from
         * StatusTypeBean, that can be written to and rebuilt from a Parcel.
         */
        public static class StatusListBean implements Parcelable{

            private String headUrl;
            private String nickName;
            private String statusId;
            private String statusDescription;
            private String statusReleaseTime;
            /**
             * This int is separate from the String statusReleaseTime above it. Both are parcelled,
             * one with writeString and one with writeInt.
             */
            private int statusReleaseTimes;
            private int statusViewNum;
            /**
             * Not written by writeToParcel, so an item rebuilt from a Parcel has this at 0. The
             * same holds for signMedal below.
             */
            private int statusIsTop;
            private int statusSupportFlag;
            private String statusGpsCity;
            private int statusCommentNum;
            private int statusSupportNum;
            private String statusVideoUrl;
            private String statusVideoImg;
            private String statusVideoUrlUp;
            private String statusVideoIamgUp;
            private String statusReleaseType;
            private String userId;
            private String statusReleaseId;
            private String statusShareUrl;
            private String statusShareTitle;
            private String statusShareContent;
            private int statusShareNum;
            private int signMedal;
            /**
             * Set explicitly to false. In a Parcel it travels as one byte, 1 for true and 0 for
             * false.
             */
            private boolean isFailure = false;
            private StatusTypeBean statusType;
            /**
             * Both string lists are parcelled with writeStringList. On the way back they come from
             * createStringArrayList, so whatever List type was set, the rebuilt item holds an
             * ArrayList, or null if null was written.
             */
            private List<String> statusSmallImgs;
            private List<String> tmpImgs;
            /**
             * level, frameUrl and the three tellUs fields have accessors but are not part of
             * writeToParcel. On an item rebuilt from a Parcel they read as null.
             */
            private String level;
            private String frameUrl;
            private String tellUsTitel;
            private String tellUsInfo;
            private String tellUsPhone;

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getTellUsTitel() {
                return tellUsTitel;
            }

            public void setTellUsTitel(String tellUsTitel) {
                this.tellUsTitel = tellUsTitel;
            }

            public String getTellUsInfo() {
                return tellUsInfo;
            }

            public void setTellUsInfo(String tellUsInfo) {
                this.tellUsInfo = tellUsInfo;
            }

            public String getTellUsPhone() {
                return tellUsPhone;
            }

            public void setTellUsPhone(String tellUsPhone) {
                this.tellUsPhone = tellUsPhone;
            }

            public String getFrameUrl() {
                return frameUrl;
            }

            public void setFrameUrl(String frameUrl) {
                this.frameUrl = frameUrl;
            }

            public String getStatusVideoUrlUp() {
                return statusVideoUrlUp;
            }

            public void setStatusVideoUrlUp(String statusVideoUrlUp) {
                this.statusVideoUrlUp = statusVideoUrlUp;
            }

            public String getStatusVideoIamgUp() {
                return statusVideoIamgUp;
            }

            public void setStatusVideoIamgUp(String statusVideoIamgUp) {
                this.statusVideoIamgUp = statusVideoIamgUp;
            }

            public int getStatusShareNum() {
                return statusShareNum;
            }

            public void setStatusShareNum(int statusShareNum) {
                this.statusShareNum = statusShareNum;
            }

            public String getStatusShareTitle() {
                return statusShareTitle;
            }

            public void setStatusShareTitle(String statusShareTitle) {
                this.statusShareTitle = statusShareTitle;
            }

            public String getStatusShareUrl() {
                return statusShareUrl;
            }

            public void setStatusShareUrl(String statusShareUrl) {
                this.statusShareUrl = statusShareUrl;
            }

            public String getStatusShareContent() {
                return statusShareContent;
            }

            public void setStatusShareContent(String statusShareContent) {
                this.statusShareContent = statusShareContent;
            }

            public String getStatusReleaseType() {
                return statusReleaseType;
            }

            public void setStatusReleaseType(String statusReleaseType) {
                this.statusReleaseType = statusReleaseType;
            }

            public String getStatusVideoUrl() {
                return statusVideoUrl;
            }

            public void setStatusVideoUrl(String statusVideoUrl) {
                this.statusVideoUrl = statusVideoUrl;
            }

            public String getStatusVideoImg() {
                return statusVideoImg;
            }

            public void setStatusVideoImg(String statusVideoImg) {
                this.statusVideoImg = statusVideoImg;
            }

            /**
             * Writes the same isFailure field as setFailure further down, so either setter gives
             * the same result.
             */
            public void setIsFailure(boolean failure) {
                isFailure = failure;
            }

            public boolean isFailure() {
                return isFailure;
            }

            public int getSignMedal() {
                return signMedal;
            }

            public void setSignMedal(int signMedal) {
                this.signMedal = signMedal;
            }

            public List<String> getTmpImgs() {
                return tmpImgs;
            }

            public void setTmpImgs(List<String> tmpImgs) {
                this.tmpImgs = tmpImgs;
            }

            public String getStatusReleaseId() {
                return statusReleaseId;
            }

            public void setStatusReleaseId(String statusReleaseId) {
                this.statusReleaseId = statusReleaseId;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getStatusCommentNum() {
                return statusCommentNum;
            }

            public void setStatusCommentNum(int statusCommentNum) {
                this.statusCommentNum = statusCommentNum;
            }

            public String getStatusDescription() {
                return statusDescription;
            }

            public void setStatusDescription(String statusDescription) {
                this.statusDescription = statusDescription;
            }

            public String getStatusGpsCity() {
                return statusGpsCity;
            }

            public void setStatusGpsCity(String statusGpsCity) {
                this.statusGpsCity = statusGpsCity;
            }

            public String getStatusId() {
                return statusId;
            }

            public void setStatusId(String statusId) {
                this.statusId = statusId;
            }

            public String getStatusReleaseTime() {
                return statusReleaseTime;
            }

            public void setStatusReleaseTime(String statusReleaseTime) {
                this.statusReleaseTime = statusReleaseTime;
            }

            public int getStatusReleaseTimes() {
                return statusReleaseTimes;
            }

            public void setStatusReleaseTimes(int statusReleaseTimes) {
                this.statusReleaseTimes = statusReleaseTimes;
            }

            public int getStatusSupportFlag() {
                return statusSupportFlag;
            }

            public void setStatusSupportFlag(int statusSupportFlag) {
                this.statusSupportFlag = statusSupportFlag;
            }

            public int getStatusSupportNum() {
                return statusSupportNum;
            }

            public void setStatusSupportNum(int statusSupportNum) {
                this.statusSupportNum = statusSupportNum;
            }

            public StatusTypeBean getStatusType() {
                return statusType;
            }

            public void setStatusType(StatusTypeBean statusType) {
                this.statusType = statusType;
            }

            public void setStatusIsTop(int statusIsTop) {
                this.statusIsTop = statusIsTop;
            }

            public int getStatusIsTop() {
                return statusIsTop;
            }

            public void setFailure(boolean failure) {
                isFailure = failure;
            }

            public int getStatusViewNum() {
                return statusViewNum;
            }

            public void setStatusViewNum(int statusViewNum) {
                this.statusViewNum = statusViewNum;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public List<String> getStatusSmallImgs() {
                return statusSmallImgs;
            }

            public void setStatusSmallImgs(List<String> statusSmallImgs) {
                this.statusSmallImgs = statusSmallImgs;
            }

            /**
             * Nested inside StatusListBean and written through writeParcelable, so it needs its
             * own CREATOR and Parcel constructor. Its two strings go out and come back in the same
             * order.
             */
            public static class StatusTypeBean implements Parcelable {

                private String statusTypeId;
                private String statusTypeName;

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

                @Override
                public int describeContents() {
                    // Zero means the parcel carries no file descriptors; only strings are written.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Read back in this exact order by the Parcel constructor below. Swapping
                    // these two writes without swapping the reads would put the id into the name
                    // and the name into the id.
                    dest.writeString(this.statusTypeId);
                    dest.writeString(this.statusTypeName);
                }

                /**
                 * Needed because declaring the Parcel constructor removes Java's implicit
                 * no-argument constructor.
                 */
                public StatusTypeBean() {
                }

                /**
                 * Reached only through CREATOR.createFromParcel, and reads the fields in the order
                 * writeToParcel wrote them.
                 */
                protected StatusTypeBean(Parcel in) {
                    this.statusTypeId = in.readString();
                    this.statusTypeName = in.readString();
                }

                /**
                 * Android looks up this public static field by the name CREATOR when
                 * readParcelable rebuilds a StatusTypeBean. Renaming it or making it non-static
                 * stops unparcelling.
                 */
                public static final Creator<StatusTypeBean> CREATOR = new Creator<StatusTypeBean>() {
                    @Override
                    public StatusTypeBean createFromParcel(Parcel source) {
                        return new StatusTypeBean(source);
                    }

                    @Override
                    public StatusTypeBean[] newArray(int size) {
                        return new StatusTypeBean[size];
                    }
                };
            }

            @Override
            public int describeContents() {
                // Zero because none of the values written below are file descriptors.
                return 0;
            }

            /**
             * Parcel values carry no names, only positions, so every write here must have a read
             * at the same position in the Parcel constructor. For example, if statusShareNum were
             * moved after statusShareTitle in this method only, readInt would consume the start of
             * the title's string data, and every later field would be read from the wrong place.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.headUrl);
                dest.writeString(this.nickName);
                dest.writeInt(this.statusCommentNum);
                dest.writeString(this.statusDescription);
                dest.writeString(this.statusGpsCity);
                dest.writeString(this.statusId);
                dest.writeString(this.statusReleaseTime);
                dest.writeInt(this.statusReleaseTimes);
                dest.writeInt(this.statusSupportFlag);
                dest.writeInt(this.statusSupportNum);
                dest.writeString(this.statusReleaseType);
                dest.writeString(this.statusVideoUrl);
                dest.writeString(this.statusVideoImg);
                dest.writeString(this.statusVideoUrlUp);
                dest.writeString(this.statusVideoIamgUp);
                dest.writeInt(this.statusShareNum);
                dest.writeString(this.statusShareTitle);
                dest.writeString(this.statusShareUrl);
                dest.writeString(this.statusShareContent);
                // A boolean is stored as one byte here and turned back by testing for a non-zero
                // value.
                dest.writeByte(this.isFailure ? (byte) 1 : (byte) 0);
                // writeParcelable writes the class name followed by the object's own fields. A
                // null statusType is written as a null marker and comes back as null.
                dest.writeParcelable(this.statusType, flags);
                dest.writeInt(this.statusViewNum);
                dest.writeString(this.userId);
                // A null list is written with a length of -1, which createStringArrayList reads
                // back as null. A non-null list comes back as a new ArrayList with the same
                // strings.
                dest.writeStringList(this.statusSmallImgs);
                dest.writeStringList(this.tmpImgs);
                dest.writeString(this.statusReleaseId);
            }

            /**
             * Needed alongside the Parcel constructor so the class can still be built empty and
             * filled through setters.
             */
            public StatusListBean() {
            }

            /**
             * Mirrors writeToParcel line for line, and any change to one must be made to the other
             * at the same position. Fields that writeToParcel skips keep their Java defaults here.
             */
            protected StatusListBean(Parcel in) {
                this.headUrl = in.readString();
                this.nickName = in.readString();
                this.statusCommentNum = in.readInt();
                this.statusDescription = in.readString();
                this.statusGpsCity = in.readString();
                this.statusId = in.readString();
                this.statusReleaseTime = in.readString();
                this.statusReleaseTimes = in.readInt();
                this.statusSupportFlag = in.readInt();
                this.statusSupportNum = in.readInt();
                this.statusReleaseType = in.readString();
                this.statusVideoUrl = in.readString();
                this.statusVideoImg = in.readString();
                this.statusVideoUrlUp = in.readString();
                this.statusVideoIamgUp = in.readString();
                this.statusShareNum = in.readInt();
                this.statusShareTitle = in.readString();
                this.statusShareUrl = in.readString();
                this.statusShareContent = in.readString();
                // Any non-zero byte becomes true, so 1 written by writeToParcel reads back as
                // true.
                this.isFailure = in.readByte() != 0;
                // The class loader is used to resolve the class name that writeParcelable stored
                // before the StatusTypeBean fields.
                this.statusType = in.readParcelable(StatusTypeBean.class.getClassLoader());
                this.statusViewNum = in.readInt();
                this.userId = in.readString();
                this.statusSmallImgs = in.createStringArrayList();
                this.tmpImgs = in.createStringArrayList();
                this.statusReleaseId = in.readString();
            }

            /**
             * Looked up by name through reflection when a StatusListBean is read from a Parcel, so
             * it must stay public, static and named CREATOR.
             */
            public static final Creator<StatusListBean> CREATOR = new Creator<StatusListBean>() {
                @Override
                public StatusListBean createFromParcel(Parcel source) {
                    return new StatusListBean(source);
                }

                @Override
                public StatusListBean[] newArray(int size) {
                    // Lets the framework build typed arrays, such as when a Parcel holds an array
                    // of status items.
                    return new StatusListBean[size];
                }
            };
        }
    }
}
