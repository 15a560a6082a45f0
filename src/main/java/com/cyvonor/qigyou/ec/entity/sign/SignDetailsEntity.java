/*
 * Models a nested tree: a code and message string plus a DataBean that groups a DataSignBean, a
 * list of Info entries and a DataAdvBean. DataSignBean holds the Reward list, the SignDisplayInfo
 * list and a continuous string, while DataAdvBean holds the InitialList list. Info,
 * SignDisplayInfo, Reward and InitialList are declared directly under SignDetailsEntity, so other
 * code names them as SignDetailsEntity.Reward and so on. Every level is Serializable and any level
 * can be null, so a path such as getData().getDataSign().getSignDisplay() needs a null check at
 * each step.
 */
package com.cyvonor.qigyou.ec.entity.sign;

import java.io.Serializable;
import java.util.List;

public class SignDetailsEntity implements Serializable {

    private SignDetailsEntity.DataBean data;
    private String code;
    private String message;

    public SignDetailsEntity.DataBean getData() {
        return data;
    }

    public void setData(SignDetailsEntity.DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Four String fields; integral is text, so a value such as "20" needs Integer.parseInt before
     * any sum, and parsing null throws NumberFormatException.
     */
    public static class Info implements Serializable {

        private String phone;
        private String integral;
        private String goodUrl;
        private String img;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getGoodUrl() {
            return goodUrl;
        }

        public void setGoodUrl(String goodUrl) {
            this.goodUrl = goodUrl;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public static class SignDisplayInfo implements Serializable {

        /**
         * Public and also given a getter and setter, so code may write it directly and bypass
         * setCouponAmount; as an int it reads 0 when unset.
         */
        public int couponAmount;
        private String gqsj;
        /**
         * Kept as a String while couponAmount is an int, so mixing the two in arithmetic needs a
         * parse first.
         */
        private String limitAmount;
        /**
         * Public like couponAmount and isToday; isSigned() reads it, setIsSigned writes it, and it
         * defaults to false.
         */
        public boolean isSigned;
        /**
         * Private unlike the other booleans, so it can change only through setReward; its getter
         * is isReward().
         */
        private boolean reward;
        private String date;
        /**
         * Public and defaulting to false; isToday() and setIsToday reach the same field that
         * direct access does.
         */
        public boolean isToday;

        public int getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(int couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getGqsj() {
            return gqsj;
        }

        public void setGqsj(String gqsj) {
            this.gqsj = gqsj;
        }

        public String getLimitAmount() {
            return limitAmount;
        }

        public void setLimitAmount(String limitAmount) {
            this.limitAmount = limitAmount;
        }

        public boolean isSigned() {
            return isSigned;
        }

        public void setIsSigned(boolean isSigned) {
            this.isSigned = isSigned;
        }

        public boolean isReward() {
            return reward;
        }

        public void setReward(boolean reward) {
            this.reward = reward;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public boolean isToday() {
            return isToday;
        }

        public void setIsToday(boolean isToday) {
            this.isToday = isToday;
        }
    }

    /**
     * Every field, including integral and couponMoney, is a String, so amounts need parsing, e.g.
     * "5" gives 5 with Integer.parseInt, and a value with a decimal point needs Double.parseDouble
     * instead. day and days are separate fields, so setting one leaves the other untouched.
     */
    public static class Reward implements Serializable {

        private String day;
        private String days;
        private String reward;
        private String integral;
        private String couponMoney;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }
    }

    /**
     * Groups the three sections; each is set on its own, so one may be present while the others
     * stay null.
     */
    public static class DataBean implements Serializable {

        private SignDetailsEntity.DataBean.DataSignBean dataSign;
        private List<SignDetailsEntity.Info> infoList;
        private SignDetailsEntity.DataBean.DataAdvBean dataAdv;

        public SignDetailsEntity.DataBean.DataSignBean getDataSign() {
            return dataSign;
        }

        public void setDataSign(SignDetailsEntity.DataBean.DataSignBean dataSign) {
            this.dataSign = dataSign;
        }

        public List<SignDetailsEntity.Info> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<SignDetailsEntity.Info> infoList) {
            this.infoList = infoList;
        }

        public SignDetailsEntity.DataBean.DataAdvBean getDataAdv() {
            return dataAdv;
        }

        public void setDataAdv(SignDetailsEntity.DataBean.DataAdvBean dataAdv) {
            this.dataAdv = dataAdv;
        }

        /**
         * rewardAll and signDisplay are independent lists; nothing ties their lengths or order
         * together, so an index into one does not pick the matching item in the other.
         */
        public static class DataSignBean implements Serializable {

            private List<SignDetailsEntity.Reward> rewardAll;
            private List<SignDetailsEntity.SignDisplayInfo> signDisplay;
            /**
             * Held as text; parse it before numeric use, e.g. Integer.parseInt("3") gives 3.
             */
            private String continuous;

            public List<SignDetailsEntity.Reward> getRewardAll() {
                return rewardAll;
            }

            public void setRewardAll(List<SignDetailsEntity.Reward> rewardAll) {
                this.rewardAll = rewardAll;
            }

            public List<SignDetailsEntity.SignDisplayInfo> getSignDisplay() {
                return signDisplay;
            }

            public void setSignDisplay(List<SignDetailsEntity.SignDisplayInfo> signDisplay) {
                this.signDisplay = signDisplay;
            }

            public String getContinuous() {
                return continuous;
            }

            public void setContinuous(String continuous) {
                this.continuous = continuous;
            }
        }

        /**
         * Wraps only the initialList list, so callers read getDataAdv().getInitialList() and must
         * check both for null.
         */
        public static class DataAdvBean implements Serializable {

            private List<SignDetailsEntity.InitialList> initialList;

            public List<SignDetailsEntity.InitialList> getInitialList() {
                return initialList;
            }

            public void setInitialList(List<SignDetailsEntity.InitialList> initialList) {
                this.initialList = initialList;
            }
        }
    }

    /**
     * contentType is an int and reads 0 when unset; imageUrl, htmlUrl and uuid are Strings that
     * stay null until set.
     */
    public static class InitialList implements Serializable {

        private String imageUrl;
        private int contentType;
        private String htmlUrl;
        private String uuid;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
