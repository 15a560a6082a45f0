/*
 * Holds a list of project entries, each pairing a name, an int id and a selected flag, read and
 * written through plain getters and setters with no checks.
 */
package com.cyvonor.qigyou.ec.entity.ticket;

import java.io.Serializable;
import java.util.List;

public class TicketsScanProjectListEntity implements Serializable {

    /**
     * Null until setData runs; setData keeps the caller's list itself, so later changes to that
     * list show through getData.
     */
    private List<TicketsScanProjectListEntity.Data> data;

    public List<TicketsScanProjectListEntity.Data> getData() {
        return data;
    }

    public void setData(List<TicketsScanProjectListEntity.Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private String projectName;
        private int projectId;
        /**
         * Defaults to false and is set per entry; marking one entry does not unmark any other.
         */
        private boolean selected;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
