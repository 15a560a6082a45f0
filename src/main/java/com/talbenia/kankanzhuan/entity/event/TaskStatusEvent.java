package com.talbenia.kankanzhuan.entity.event;

/**
 * A task or reward finished: its id, order id and the coins it gave.
 */
public class TaskStatusEvent {
    public String taskId;
    public String orderId;
    public int coin;

    public TaskStatusEvent(String taskId, String orderId, int coin) {
        this.taskId = taskId;
        this.orderId = orderId;
        this.coin = coin;
    }
}
