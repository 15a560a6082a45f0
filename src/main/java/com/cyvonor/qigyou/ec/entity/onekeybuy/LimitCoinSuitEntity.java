/*
 * Models a list response of packages: an int-coded header and a body holding a list of ListBean
 * summaries. Each summary keeps a package code, image, name, two prices and tags, all as Strings
 * or string lists, with no logic beyond reading and replacing fields.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.io.Serializable;
import java.util.List;

public class LimitCoinSuitEntity implements Serializable {

    private LimitCoinSuitEntity.BodyBean body;
    private LimitCoinSuitEntity.HeaderBean header;

    public LimitCoinSuitEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(LimitCoinSuitEntity.BodyBean body) {
        this.body = body;
    }

    public LimitCoinSuitEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(LimitCoinSuitEntity.HeaderBean header) {
        this.header = header;
    }

    public static class BodyBean implements Serializable {

        /**
         * The list is stored and returned by reference and stays null until setList is called, so
         * callers should check for null before iterating.
         */
        private List<LimitCoinSuitEntity.BodyBean.ListBean> list;

        public List<LimitCoinSuitEntity.BodyBean.ListBean> getList() {
            return list;
        }

        public void setList(List<LimitCoinSuitEntity.BodyBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * Field names repeat those of LimitCoinSuitDetailEntity's DetailBean, so a summary's
             * packageCode can be matched to a detail's packageCode.
             */
            private String packageCode;
            private String packageImage;
            private String packageName;
            /**
             * Both prices are Strings here, whereas the detail bean keeps packagePrice as a float,
             * so values moving between the two need conversion.
             */
            private String packagePrice;
            private String originalPrice;
            /**
             * Shared by reference; null unless set.
             */
            private List<String> tagList;

            public String getPackageCode() {
                return packageCode;
            }

            public void setPackageCode(String packageCode) {
                this.packageCode = packageCode;
            }

            public String getPackageImage() {
                return packageImage;
            }

            public void setPackageImage(String packageImage) {
                this.packageImage = packageImage;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getPackagePrice() {
                return packagePrice;
            }

            public void setPackagePrice(String packagePrice) {
                this.packagePrice = packagePrice;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public List<String> getTagList() {
                return tagList;
            }

            public void setTagList(List<String> tagList) {
                this.tagList = tagList;
            }
        }
    }

    public static class HeaderBean implements Serializable {

        /**
         * Primitive int with default 0 when never set.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
