/*
 * Empty subclass of BaseEntity that adds no fields or behaviour of its own.
 */
package com.cyvonor.qigyou.ec.entity.coin;

import com.cyvonor.qigyou.entity.BaseEntity;

public class CoinEntity extends BaseEntity {

}
