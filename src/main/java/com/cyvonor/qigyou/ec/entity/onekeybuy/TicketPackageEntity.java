/*
 * Holds one ticket package as flat fields plus a list of nested project entries, each carrying
 * only a project name. The prices and the sales count are Strings while ticketIntegralRatio is an
 * int, so any arithmetic on prices needs parsing first. Every member is a plain getter or setter
 * with no checks.
 */
package com.cyvonor.qigyou.ec.entity.onekeybuy;

import java.io.Serializable;
import java.util.List;

public class TicketPackageEntity implements Serializable {

    private String packageTicketId;
    private String ticketListImageUrl;
    private String ticketName;
    private String ticketPrice;
    private String ticketRealPrice;
    private String ticketSalesNum;
    /**
     * An int that reads 0 until set, so an absent ratio looks the same as a ratio of zero.
     */
    private int ticketIntegralRatio;
    /**
     * Null until set. Serializing this object succeeds only if the list assigned is a serializable
     * implementation; its ProjectResuleEntity entries are already Serializable.
     */
    private List<TicketPackageEntity.ProjectResuleEntity> projectResultList;

    public String getPackageTicketId() {
        return packageTicketId;
    }

    public void setPackageTicketId(String packageTicketId) {
        this.packageTicketId = packageTicketId;
    }

    public String getTicketListImageUrl() {
        return ticketListImageUrl;
    }

    public void setTicketListImageUrl(String ticketListImageUrl) {
        this.ticketListImageUrl = ticketListImageUrl;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public String getTicketRealPrice() {
        return ticketRealPrice;
    }

    public void setTicketRealPrice(String ticketRealPrice) {
        this.ticketRealPrice = ticketRealPrice;
    }

    public String getTicketSalesNum() {
        return ticketSalesNum;
    }

    public void setTicketSalesNum(String ticketSalesNum) {
        this.ticketSalesNum = ticketSalesNum;
    }

    public int getTicketIntegralRatio() {
        return ticketIntegralRatio;
    }

    public void setTicketIntegralRatio(int ticketIntegralRatio) {
        this.ticketIntegralRatio = ticketIntegralRatio;
    }

    public List<TicketPackageEntity.ProjectResuleEntity> getProjectResultList() {
        return projectResultList;
    }

    public void setProjectResultList(List<TicketPackageEntity.ProjectResuleEntity> projectResultList) {
        this.projectResultList = projectResultList;
    }

    /**
     * Static nested, so it can be built without a TicketPackageEntity; its one field is null until
     * set.
     */
    public static class ProjectResuleEntity implements Serializable {

        private String projectName;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
