/*
 * Models a voting payload: a code, a message string and a DataBean with a vote image, totals, a
 * view count, an end time, a current time and a list of Candidate entries. Each Candidate holds an
 * image, name, description, vote count and candidate number as strings. Only curTime is numeric, a
 * primitive long that reads 0 until set, while every other field is a string or list that reads
 * null until set.
 */
package com.cyvonor.qigyou.ec.entity.match;

import java.io.Serializable;
import java.util.List;

public class FyMatchTicketEntity implements Serializable {

    private String code;
    private FyMatchTicketEntity.DataBean data;
    /**
     * A free-text message kept beside code; nothing here ties its content to the code value.
     */
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public FyMatchTicketEntity.DataBean getData() {
        return data;
    }

    public void setData(FyMatchTicketEntity.DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Candidate implements Serializable {

        private String img;
        private String name;
        private String candidateDesc;
        /**
         * Vote count is a string, so summing or ranking candidates by it needs parsing; compared
         * as text, "9" sorts after "10".
         */
        private String voteCount;
        private String candidateNo;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCandidateDesc() {
            return candidateDesc;
        }

        public void setCandidateDesc(String candidateDesc) {
            this.candidateDesc = candidateDesc;
        }

        public String getVoteCount() {
            return voteCount;
        }

        public void setVoteCount(String voteCount) {
            this.voteCount = voteCount;
        }

        public String getCandidateNo() {
            return candidateNo;
        }

        public void setCandidateNo(String candidateNo) {
            this.candidateNo = candidateNo;
        }
    }

    public static class DataBean implements Serializable {

        private String voteImgUrl;
        private String voteTotal;
        private String candidateCount;
        private String voteViews;
        private List<FyMatchTicketEntity.Candidate> voteCandidateList;
        /**
         * Holds a candidate number as its own string; nothing here links it to an entry in
         * voteCandidateList, so a lookup must match it against each Candidate's candidateNo.
         */
        private String voteCandidateNo;
        /**
         * The end time is a string while curTime is a long, so comparing them needs voteEndTime
         * parsed into the same unit first; no such conversion exists here.
         */
        private String voteEndTime;
        /**
         * Primitive long, so an unset value reads 0 rather than null and cannot be told apart from
         * a real zero.
         */
        private long curTime;

        public String getVoteImgUrl() {
            return voteImgUrl;
        }

        public void setVoteImgUrl(String voteImgUrl) {
            this.voteImgUrl = voteImgUrl;
        }

        public String getVoteTotal() {
            return voteTotal;
        }

        public void setVoteTotal(String voteTotal) {
            this.voteTotal = voteTotal;
        }

        public String getCandidateCount() {
            return candidateCount;
        }

        public void setCandidateCount(String candidateCount) {
            this.candidateCount = candidateCount;
        }

        public String getVoteViews() {
            return voteViews;
        }

        public void setVoteViews(String voteViews) {
            this.voteViews = voteViews;
        }

        public List<FyMatchTicketEntity.Candidate> getVoteCandidateList() {
            return voteCandidateList;
        }

        public void setVoteCandidateList(List<FyMatchTicketEntity.Candidate> voteCandidateList) {
            this.voteCandidateList = voteCandidateList;
        }

        public String getVoteCandidateNo() {
            return voteCandidateNo;
        }

        public void setVoteCandidateNo(String voteCandidateNo) {
            this.voteCandidateNo = voteCandidateNo;
        }

        public String getVoteEndTime() {
            return voteEndTime;
        }

        public void setVoteEndTime(String voteEndTime) {
            this.voteEndTime = voteEndTime;
        }

        public long getCurTime() {
            return curTime;
        }

        public void setCurTime(long curTime) {
            this.curTime = curTime;
        }
    }
}
