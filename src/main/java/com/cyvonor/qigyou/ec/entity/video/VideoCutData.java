/*
 * Pairs an int index with an image name; both constructors only assign fields, and the setters
 * replace values without checks.
 */
package com.cyvonor.qigyou.ec.entity.video;

import java.io.Serializable;

public class VideoCutData implements Serializable {

    private String imageName;
    private int index;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public VideoCutData() {
    }

    /**
     * Takes index first, then name; swapped arguments fail to compile because the types differ.
     */
    public VideoCutData(int index, String imageName) {
        this.index = index;
        this.imageName = imageName;
    }
}
