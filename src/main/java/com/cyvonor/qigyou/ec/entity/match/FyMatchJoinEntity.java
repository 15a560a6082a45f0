/*
 * Models an entry form payload: a code and a DataBean holding protocol text and name, an image, a
 * title, an entry count, a team flag and a list of Details that each describe one input. Each
 * Details carries an id, a current value, a required flag, an input type, prompt text, a name and
 * a list of input text strings. The boolean fields are primitives, so an unset flag reads as false
 * rather than null, while every other field reads null until set.
 */
package com.cyvonor.qigyou.ec.entity.match;

import java.io.Serializable;
import java.util.List;

public class FyMatchJoinEntity implements Serializable {

    private FyMatchJoinEntity.DataBean data;
    private String code;

    public FyMatchJoinEntity.DataBean getData() {
        return data;
    }

    public void setData(FyMatchJoinEntity.DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Nothing here checks that value fits inputType or is one of inputText; filling and validating
     * the value is left to callers.
     */
    public static class Details implements Serializable {

        private String id;
        private String value;
        /**
         * Primitive boolean, so a Details whose flag was never set reports isRequired() as false.
         */
        private boolean required;
        private String inputType;
        private String promptText;
        private String infoName;
        /**
         * The getter returns the stored reference, so editing the returned list edits this
         * Details.
         */
        private List<String> inputText;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public String getInputType() {
            return inputType;
        }

        public void setInputType(String inputType) {
            this.inputType = inputType;
        }

        public String getPromptText() {
            return promptText;
        }

        public void setPromptText(String promptText) {
            this.promptText = promptText;
        }

        public String getInfoName() {
            return infoName;
        }

        public void setInfoName(String infoName) {
            this.infoName = infoName;
        }

        public List<String> getInputText() {
            return inputText;
        }

        public void setInputText(List<String> inputText) {
            this.inputText = inputText;
        }
    }

    public static class DataBean implements Serializable {

        private String entryProtocoInfo;
        private String entryProtocolName;
        /**
         * The list order is kept exactly as given to the setter; no sorting or deduplication
         * happens here.
         */
        private List<FyMatchJoinEntity.Details> details;
        private String entryImg;
        /**
         * Primitive, so isTeam() returns false unless setTeam(true) has been called.
         */
        private boolean team;
        private String matchTitle;
        /**
         * Kept as a string, so comparing or incrementing the count needs parsing by the caller.
         */
        private String entryCount;

        public String getEntryProtocoInfo() {
            return entryProtocoInfo;
        }

        public void setEntryProtocoInfo(String entryProtocoInfo) {
            this.entryProtocoInfo = entryProtocoInfo;
        }

        public String getEntryProtocolName() {
            return entryProtocolName;
        }

        public void setEntryProtocolName(String entryProtocolName) {
            this.entryProtocolName = entryProtocolName;
        }

        public List<FyMatchJoinEntity.Details> getDetails() {
            return details;
        }

        public void setDetails(List<FyMatchJoinEntity.Details> details) {
            this.details = details;
        }

        public String getEntryImg() {
            return entryImg;
        }

        public void setEntryImg(String entryImg) {
            this.entryImg = entryImg;
        }

        public boolean isTeam() {
            return team;
        }

        public void setTeam(boolean team) {
            this.team = team;
        }

        public String getMatchTitle() {
            return matchTitle;
        }

        public void setMatchTitle(String matchTitle) {
            this.matchTitle = matchTitle;
        }

        public String getEntryCount() {
            return entryCount;
        }

        public void setEntryCount(String entryCount) {
            this.entryCount = entryCount;
        }
    }
}
