package com.cyvonor.qigyou.ec.entity.order;

/**
 *提交取消订单的实体
 */
public class OrderCancelEntity {
}
