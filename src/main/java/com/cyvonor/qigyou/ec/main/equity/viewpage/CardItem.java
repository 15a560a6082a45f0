/*
 * Holds one image URL string behind a plain getter and setter.
 */
package com.cyvonor.qigyou.ec.main.equity.viewpage;

public class CardItem {

    private String imagUrl;

    public String getImagUrl() {
        return imagUrl;
    }

    public void setImagUrl(String imagUrl) {
        this.imagUrl = imagUrl;
    }
}
