/*
 * Mirrors a JSON reply shaped as header and body. The header holds an integer code. The body holds
 * a member notice block, a validity rule text and a theme settings block. The notice block gives
 * the latest notice (id, creation time, message) and an unread count, and the theme block holds
 * five strings. Every value except the code is a String, so counts and colours arrive as text and
 * must be parsed where they are used. All classes implement Serializable, so the whole tree can be
 * written as one object.
 */
package com.cyvonor.qigyou.ec.main.index.entity;

import java.io.Serializable;

public class InitSettingEntity implements Serializable {

    private InitSettingEntity.HeaderBean header;
    private InitSettingEntity.BodyBean body;

    public InitSettingEntity.HeaderBean getHeader() {
        return header;
    }

    public void setHeader(InitSettingEntity.HeaderBean header) {
        this.header = header;
    }

    public InitSettingEntity.BodyBean getBody() {
        return body;
    }

    public void setBody(InitSettingEntity.BodyBean body) {
        this.body = body;
    }

    public static class HeaderBean implements Serializable {

        /**
         * The only int in the tree, so an unset header reads as 0 while every other unset field
         * reads as null.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public static class BodyBean implements Serializable {

        /**
         * MemberNotice is declared at the outer level rather than inside BodyBean, but in this
         * tree it is reached through the body.
         */
        private InitSettingEntity.MemberNotice memberNotice;
        /**
         * Rule text kept as given. Nothing here interprets it.
         */
        private String validityRule;
        private InitSettingEntity.BodyBean.ThemeSettingsBean themeSettings;

        public InitSettingEntity.MemberNotice getMemberNotice() {
            return memberNotice;
        }

        public void setMemberNotice(InitSettingEntity.MemberNotice memberNotice) {
            this.memberNotice = memberNotice;
        }

        public String getValidityRule() {
            return validityRule;
        }

        public void setValidityRule(String validityRule) {
            this.validityRule = validityRule;
        }

        public InitSettingEntity.BodyBean.ThemeSettingsBean getThemeSettings() {
            return themeSettings;
        }

        public void setThemeSettings(InitSettingEntity.BodyBean.ThemeSettingsBean themeSettings) {
            this.themeSettings = themeSettings;
        }

        /**
         * Five text settings. None is checked or converted here, so an empty or missing value
         * reaches the reader unchanged.
         */
        public static class ThemeSettingsBean implements Serializable {

            private String integralIcon;
            private String integralMail;
            /**
             * The colour stays a string, and turning it into a colour int is left to the code that
             * applies it.
             */
            private String colorValue;
            private String tribeIcon;
            private String androidTribe;

            public String getIntegralIcon() {
                return integralIcon;
            }

            public void setIntegralIcon(String integralIcon) {
                this.integralIcon = integralIcon;
            }

            public String getIntegralMail() {
                return integralMail;
            }

            public void setIntegralMail(String integralMail) {
                this.integralMail = integralMail;
            }

            public String getColorValue() {
                return colorValue;
            }

            public void setColorValue(String colorValue) {
                this.colorValue = colorValue;
            }

            public String getTribeIcon() {
                return tribeIcon;
            }

            public void setTribeIcon(String tribeIcon) {
                this.tribeIcon = tribeIcon;
            }

            public String getAndroidTribe() {
                return androidTribe;
            }

            public void setAndroidTribe(String androidTribe) {
                this.androidTribe = androidTribe;
            }
        }
    }

    /**
     * Pairs the newest notice with the unread total, so one reply can both show a preview and set
     * a badge.
     */
    public static class MemberNotice implements Serializable {

        private InitSettingEntity.MemberNotice.LastNoticeBean lastNotice;
        /**
         * Count as text, e.g. "3"; it stays null unless set, so check for null and parse it before
         * any arithmetic.
         */
        private String unReadCount;

        public InitSettingEntity.MemberNotice.LastNoticeBean getLastNotice() {
            return lastNotice;
        }

        public void setLastNotice(InitSettingEntity.MemberNotice.LastNoticeBean lastNotice) {
            this.lastNotice = lastNotice;
        }

        public String getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(String unReadCount) {
            this.unReadCount = unReadCount;
        }

        public static class LastNoticeBean implements Serializable {

            private String noticeId;
            /**
             * Creation time is kept as plain text in whatever format the reply uses. Nothing here
             * parses or orders it.
             */
            private String createTime;
            private String message;

            public String getNoticeId() {
                return noticeId;
            }

            public void setNoticeId(String noticeId) {
                this.noticeId = noticeId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}
