/*
 * Carries the points rules as four text fields inside a single Data object: the definition, how
 * points are used, how they are gained and the deduction rule. Nothing is parsed or checked, and
 * each field is null until set.
 */
package com.cyvonor.qigyou.ec.entity.point;

import com.cyvonor.qigyou.entity.BaseEntity;

public class PointRuleEntity extends BaseEntity{
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so a Data object can only be created through an enclosing
     * PointRuleEntity instance.
     */
    public  class  Data{
        private String pointsDef;
        private String howTouser;
        private String howToget;
        private String deductRule;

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
