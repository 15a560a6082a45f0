/*
 * Carries the data for one upload, such as text, type, location, topic, attachment details and
 * local image paths, between Android components through Parcelable. A caller fills it with the
 * no-arg constructor and setters. writeToParcel then writes the ten fields in a fixed order, and
 * CREATOR rebuilds the object through the Parcel constructor, which reads them back in that same
 * order. The image path list is declared first but travels eighth in the parcel, after videoImg.
 */
package com.cyvonor.qigyou.ec.entity.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TribeUploadInfoEntity implements Parcelable {

    private List<String> unUploadImagePaths; // 要上传的图片本地磁盘路径
    private String relatedImg; // 附件路径
    private String relatedType; // 信息类型
    private String info; // 信息内容
    private String city; // 发布地点
    private String topicId; // 标签id
    private String attachmentType; // 附件类型
    private String videoImg; // 视频封面地址
    private String coverImage;
    private String title;

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * Leaves every field null; callers fill it through the setters before parceling.
     */
    public TribeUploadInfoEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: seven strings, the path list, then
     * coverImage and title. A new field needs its read and write at the same position. For
     * example, a write added after info without a matching read would land in city and shift every
     * later field by one.
     */
    public TribeUploadInfoEntity(Parcel in) {
        relatedImg = in.readString();
        relatedType = in.readString();
        info = in.readString();
        city = in.readString();
        topicId = in.readString();
        attachmentType = in.readString();
        videoImg = in.readString();
        // Pairs with writeStringList; a null list written there comes back as null, not as an
        // empty list.
        unUploadImagePaths = in.createStringArrayList();
        coverImage = in.readString();
        title = in.readString();
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild instances from a
     * parcel.
     */
    public static final Creator<TribeUploadInfoEntity> CREATOR = new Creator<TribeUploadInfoEntity>() {
        @Override
        public TribeUploadInfoEntity createFromParcel(Parcel in) {
            return new TribeUploadInfoEntity(in);
        }

        @Override
        public TribeUploadInfoEntity[] newArray(int size) {
            // Returns an array whose slots are all null.
            return new TribeUploadInfoEntity[size];
        }
    };

    public List<String> getUnUploadImagePaths() {
        return unUploadImagePaths;
    }

    public void setUnUploadImagePaths(List<String> unUploadImagePaths) {
        this.unUploadImagePaths = unUploadImagePaths;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRelatedImg() {
        return relatedImg;
    }

    public void setRelatedImg(String relatedImg) {
        this.relatedImg = relatedImg;
    }

    public String getRelatedType() {
        return relatedType;
    }

    public void setRelatedType(String relatedType) {
        this.relatedType = relatedType;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(relatedImg);
        parcel.writeString(relatedType);
        parcel.writeString(info);
        parcel.writeString(city);
        parcel.writeString(topicId);
        parcel.writeString(attachmentType);
        parcel.writeString(videoImg);
        parcel.writeStringList(unUploadImagePaths);
        parcel.writeString(coverImage);
        parcel.writeString(title);
    }
}
