/*
 * Pairs a path string with an int id; an unset id reads 0, so 0 cannot tell an unset id from a
 * real zero.
 */
package com.cyvonor.qigyou.ec.entity.show;

import java.io.Serializable;

public class ImagesBean implements Serializable {

    private String path;
    private int id;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
