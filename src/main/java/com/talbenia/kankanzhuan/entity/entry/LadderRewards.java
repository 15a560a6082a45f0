/*
 * Holds one ladder reward step as six private fields with plain getters and setters and no logic.
 * finishStatus reads 0 until set, which is not the claimable value 2, so a step whose status never
 * arrives reads as not claimable.
 */
package com.talbenia.kankanzhuan.entity.entry;

/**
 * One step of the daily ladder reward; finishStatus 2 can be claimed.
 */
public class LadderRewards {
    private String rewardId;
    private int coin;
    private int finishStatus;
    /**
     * The three progress values are stored as given; this class neither relates them to one
     * another nor computes one from another.
     */
    private int differProgressCount;
    private int progressCountNew;
    private int progressSchedule;

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getFinishStatus() {
        return finishStatus;
    }

    public void setFinishStatus(int finishStatus) {
        this.finishStatus = finishStatus;
    }

    public int getDifferProgressCount() {
        return differProgressCount;
    }

    public void setDifferProgressCount(int differProgressCount) {
        this.differProgressCount = differProgressCount;
    }

    public int getProgressCountNew() {
        return progressCountNew;
    }

    public void setProgressCountNew(int progressCountNew) {
        this.progressCountNew = progressCountNew;
    }

    public int getProgressSchedule() {
        return progressSchedule;
    }

    public void setProgressSchedule(int progressSchedule) {
        this.progressSchedule = progressSchedule;
    }
}
