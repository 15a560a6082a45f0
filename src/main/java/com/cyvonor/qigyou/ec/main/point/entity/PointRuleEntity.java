/*
 * Carries the points-rules response. Its data holds four text fields covering how to get points,
 * how to use them, the deduction rule and a definition. They are only stored and returned, never
 * parsed here.
 */
package com.cyvonor.qigyou.ec.main.point.entity;

import com.cyvonor.qigyou.entity.BaseEntity;

public class PointRuleEntity extends BaseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing PointRuleEntity. Each field
     * stays null until its setter runs.
     */
    public class Data{
        private String howToget;
        private String howTouser;
        private String deductRule;
        private String pointsDef;

        public String getPointsDef() {
            return pointsDef;
        }

        public void setPointsDef(String pointsDef) {
            this.pointsDef = pointsDef;
        }

        public String getHowTouser() {
            return howTouser;
        }

        public void setHowTouser(String howTouser) {
            this.howTouser = howTouser;
        }

        public String getHowToget() {
            return howToget;
        }

        public void setHowToget(String howToget) {
            this.howToget = howToget;
        }

        public String getDeductRule() {
            return deductRule;
        }

        public void setDeductRule(String deductRule) {
            this.deductRule = deductRule;
        }
    }
}
