/*
 * Models a response whose body holds a list of buttons, each described by type, url, buttonId,
 * buttonName and buttonPic strings. Both levels and each list entry are Serializable and can be
 * passed in an Intent or Bundle.
 */
package com.cyvonor.qigyou.ec.entity.mime;

import java.io.Serializable;
import java.util.List;

public class MimeCenterButtonEntity implements Serializable {

    /**
     * Null when the response has no body.
     */
    private MimeCenterButtonEntity.BodyBean body;

    public MimeCenterButtonEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(MimeCenterButtonEntity.BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        /**
         * May be null or empty. The entries keep the order received, and nothing here sorts or
         * filters them.
         */
        private List<MimeCenterButtonEntity.BodyBean.ButtonListBean> buttonList;

        public List<MimeCenterButtonEntity.BodyBean.ButtonListBean> getButtonList() {
            return buttonList;
        }

        public void setButtonList(List<MimeCenterButtonEntity.BodyBean.ButtonListBean> buttonList) {
            this.buttonList = buttonList;
        }

        public static class ButtonListBean implements Serializable {

            /**
             * Plain text. Nothing here maps type to an action or decides when url is used.
             */
            private String type;
            private String url;
            private String buttonId;
            private String buttonName;
            /**
             * Kept as received text, and nothing in this class loads it.
             */
            private String buttonPic;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getButtonId() {
                return buttonId;
            }

            public void setButtonId(String buttonId) {
                this.buttonId = buttonId;
            }

            public String getButtonName() {
                return buttonName;
            }

            public void setButtonName(String buttonName) {
                this.buttonName = buttonName;
            }

            public String getButtonPic() {
                return buttonPic;
            }

            public void setButtonPic(String buttonPic) {
                this.buttonPic = buttonPic;
            }
        }
    }
}
