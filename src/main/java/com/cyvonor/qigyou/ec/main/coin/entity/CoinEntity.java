/*
 * Coin response model that adds no fields to BaseEntity.
 */
package com.cyvonor.qigyou.ec.main.coin.entity;

import com.cyvonor.qigyou.entity.BaseEntity;

public class CoinEntity extends BaseEntity {
}
