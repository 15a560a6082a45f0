/*
 * Models a ranking payload: a code and a list of Data rows, each with a rank, a name, a candidate
 * number, a total and an image string. The list is stored and returned as given, so row order is
 * whatever the setter received.
 */
package com.cyvonor.qigyou.ec.entity.match;

import java.io.Serializable;
import java.util.List;

public class FyMatchRankEntity implements Serializable {

    private String code;
    private List<FyMatchRankEntity.Data> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<FyMatchRankEntity.Data> getData() {
        return data;
    }

    public void setData(List<FyMatchRankEntity.Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * Rank is a string, so sorting rows by it compares text and puts "10" before "2"; parse it
         * first for numeric order.
         */
        private String rank;
        private String name;
        private String candidateNo;
        private String cTotal;
        private String img;

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCandidateNo() {
            return candidateNo;
        }

        public void setCandidateNo(String candidateNo) {
            this.candidateNo = candidateNo;
        }

        /**
         * The getter is named getcTotal and the setter setCTotal; both read and write the same
         * cTotal field.
         */
        public String getcTotal() {
            return cTotal;
        }

        public void setCTotal(String cTotal) {
            this.cTotal = cTotal;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
