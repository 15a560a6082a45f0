/*
 * Plain holder for one project's name with counts of used and remaining times; both counts default
 * to 0, and nothing here ties them together or checks their range.
 */
package com.cyvonor.qigyou.ec.entity.ticket;

public class ProjectInfo {

    private String projectName;
    private int usedTimes;
    private int remainingTimes;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getUsedTimes() {
        return usedTimes;
    }

    public void setUsedTimes(int usedTimes) {
        this.usedTimes = usedTimes;
    }

    public int getRemainingTimes() {
        return remainingTimes;
    }

    public void setRemainingTimes(int remainingTimes) {
        this.remainingTimes = remainingTimes;
    }
}
