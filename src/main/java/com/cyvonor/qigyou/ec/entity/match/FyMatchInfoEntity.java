/*
 * Wraps a list of match records directly as data, with no response code field, and each MatchInfo
 * holds nine string fields read and written through plain accessors. The list reference is stored
 * and returned as given, so changes made through a returned list show in the bean, and it stays
 * null until setData runs.
 */
package com.cyvonor.qigyou.ec.entity.match;

import java.io.Serializable;
import java.util.List;

public class FyMatchInfoEntity implements Serializable {

    /**
     * Unlike FyMatchEntity, whose data is a DataBean, here data is the list itself, so getData()
     * yields the items with no wrapper in between.
     */
    private List<FyMatchInfoEntity.MatchInfo> data;

    public List<FyMatchInfoEntity.MatchInfo> getData() {
        return data;
    }

    public void setData(List<FyMatchInfoEntity.MatchInfo> data) {
        this.data = data;
    }

    /**
     * A separate type from FyMatchEntity.MatchInfo despite the shared simple name; the two have
     * only matchTitle in common.
     */
    public static class MatchInfo implements Serializable {

        private String recordNumber;
        private String matchImg;
        private String sendNotice;
        private String matchDesc;
        private String matchTitle;
        /**
         * Status, colour and record time are stored as strings, with no allowed values or format
         * checked here.
         */
        private String recordStatus;
        private String colour;
        private String promotionInfo;
        private String recordTime;

        public String getRecordNumber() {
            return recordNumber;
        }

        public void setRecordNumber(String recordNumber) {
            this.recordNumber = recordNumber;
        }

        public String getMatchImg() {
            return matchImg;
        }

        public void setMatchImg(String matchImg) {
            this.matchImg = matchImg;
        }

        public String getSendNotice() {
            return sendNotice;
        }

        public void setSendNotice(String sendNotice) {
            this.sendNotice = sendNotice;
        }

        public String getMatchDesc() {
            return matchDesc;
        }

        public void setMatchDesc(String matchDesc) {
            this.matchDesc = matchDesc;
        }

        public String getMatchTitle() {
            return matchTitle;
        }

        public void setMatchTitle(String matchTitle) {
            this.matchTitle = matchTitle;
        }

        public String getRecordStatus() {
            return recordStatus;
        }

        public void setRecordStatus(String recordStatus) {
            this.recordStatus = recordStatus;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public String getPromotionInfo() {
            return promotionInfo;
        }

        public void setPromotionInfo(String promotionInfo) {
            this.promotionInfo = promotionInfo;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }
    }
}
