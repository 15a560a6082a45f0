/*
 * Serializable holder of a string code and a DataBean with two lists of Frame entries, frameArray
 * and proFrameArray, which share one element type. Frame carries an id, a name and a url as
 * strings plus two independent boolean flags, check and select. Nothing here keeps those flags
 * consistent across entries, so marking one frame selected does not clear the others.
 */
package com.cyvonor.qigyou.ec.entity.equity;

import java.io.Serializable;
import java.util.List;

public class EquityMemProHeadEntity implements Serializable {

    private String code;
    private EquityMemProHeadEntity.DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public EquityMemProHeadEntity.DataBean getData() {
        return data;
    }

    public void setData(EquityMemProHeadEntity.DataBean data) {
        this.data = data;
    }

    public static class Frame implements Serializable {

        private String frameId;
        private boolean check;
        private String frameUrl;
        /**
         * check and select are separate primitive flags, both false by default; callers decide
         * what each one means.
         */
        private boolean select;
        private String frameName;

        public String getFrameId() {
            return frameId;
        }

        public void setFrameId(String frameId) {
            this.frameId = frameId;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getFrameUrl() {
            return frameUrl;
        }

        public void setFrameUrl(String frameUrl) {
            this.frameUrl = frameUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getFrameName() {
            return frameName;
        }

        public void setFrameName(String frameName) {
            this.frameName = frameName;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * Both lists are stored and returned by reference and stay null if never set, so callers
         * should treat null like an empty list.
         */
        private List<EquityMemProHeadEntity.Frame> frameArray;
        private List<EquityMemProHeadEntity.Frame> proFrameArray;

        public List<EquityMemProHeadEntity.Frame> getFrameArray() {
            return frameArray;
        }

        public void setFrameArray(List<EquityMemProHeadEntity.Frame> frameArray) {
            this.frameArray = frameArray;
        }

        public List<EquityMemProHeadEntity.Frame> getProFrameArray() {
            return proFrameArray;
        }

        public void setProFrameArray(List<EquityMemProHeadEntity.Frame> proFrameArray) {
            this.proFrameArray = proFrameArray;
        }
    }
}
