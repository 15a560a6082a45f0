/*
 * Describes a result holding a newcomer flag, a list of SuitList entries in tcs and a list of
 * ProModuels entries. Like EquityMemProImagesEntity, it does not extend BaseEntity and declares
 * its own message and code. Data, SuitList and ProModuels are non-static inner classes, so each
 * instance needs an enclosing EquityMemProSuitEntity.
 */
package com.cyvonor.qigyou.ec.entity.equity;

import java.util.List;

public class EquityMemProSuitEntity {
    private String message;
    private String code;
    private Data data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        /**
         * Primitive boolean, so an unset value reads as false.
         */
        private boolean newcomer;
        /**
         * Both lists are null until set, so code that iterates them must check first.
         */
        private List<SuitList> tcs;
        private List<ProModuels> proModuels;

        public boolean isNewcomer() {
            return newcomer;
        }

        public void setNewcomer(boolean newcomer) {
            this.newcomer = newcomer;
        }

        public List<SuitList> getTcs() {
            return tcs;
        }

        public void setTcs(List<SuitList> tcs) {
            this.tcs = tcs;
        }

        public List<ProModuels> getProModuels() {
            return proModuels;
        }

        public void setProModuels(List<ProModuels> proModuels) {
            this.proModuels = proModuels;
        }
    }

    /**
     * Each entry mixes strings with int and boolean fields. The ints default to 0, so an entry
     * built without a durTime or tcAmount reads as 0 rather than missing.
     */
    public class SuitList {
        private String uuid;
        private String tcName;
        private int tcAmount;
        private int durTime;
        private boolean continuous;
        private int firstAmount;
        private int sendDay;
        private String tcDesc;
        /**
         * The accessors isSelect and setSelect name the bean property select, while the field
         * itself is isSelect, so code that maps by field name and code that goes through the
         * accessors see different names.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The parameter is select and is assigned to the field isSelect without this., which is
         * unambiguous because the names differ.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getTcName() {
            return tcName;
        }

        public void setTcName(String tcName) {
            this.tcName = tcName;
        }

        public int getTcAmount() {
            return tcAmount;
        }

        public void setTcAmount(int tcAmount) {
            this.tcAmount = tcAmount;
        }

        public int getDurTime() {
            return durTime;
        }

        public void setDurTime(int durTime) {
            this.durTime = durTime;
        }

        public boolean isContinuous() {
            return continuous;
        }

        public void setContinuous(boolean continuous) {
            this.continuous = continuous;
        }

        public int getFirstAmount() {
            return firstAmount;
        }

        public void setFirstAmount(int firstAmount) {
            this.firstAmount = firstAmount;
        }

        public int getSendDay() {
            return sendDay;
        }

        public void setSendDay(int sendDay) {
            this.sendDay = sendDay;
        }

        public String getTcDesc() {
            return tcDesc;
        }

        public void setTcDesc(String tcDesc) {
            this.tcDesc = tcDesc;
        }
    }

    /**
     * Holds the same three moduel fields as EquityMemProShelfInterestsEntity.Data but lacks remark
     * and skipUrl, so the two types are not interchangeable.
     */
    public class ProModuels {
        private String moduelName;
        private String moduelImg;
        private String moduelType;

        public String getModuelName() {
            return moduelName;
        }

        public void setModuelName(String moduelName) {
            this.moduelName = moduelName;
        }

        public String getModuelImg() {
            return moduelImg;
        }

        public void setModuelImg(String moduelImg) {
            this.moduelImg = moduelImg;
        }

        public String getModuelType() {
            return moduelType;
        }

        public void setModuelType(String moduelType) {
            this.moduelType = moduelType;
        }
    }
}
