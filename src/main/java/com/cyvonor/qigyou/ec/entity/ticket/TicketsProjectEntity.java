/*
 * Three Strings for one project's price, name and introduction, serving as the list element type
 * of TicketsInfoEntity.DataBean. projectPrice is text, so a value such as "12.5" needs
 * Double.parseDouble before arithmetic.
 */
package com.cyvonor.qigyou.ec.entity.ticket;

import java.io.Serializable;

public class TicketsProjectEntity implements Serializable {

    private String projectPrice;
    private String projectName;
    private String projectIntroduction;

    public String getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(String projectPrice) {
        this.projectPrice = projectPrice;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectIntroduction() {
        return projectIntroduction;
    }

    public void setProjectIntroduction(String projectIntroduction) {
        this.projectIntroduction = projectIntroduction;
    }
}
