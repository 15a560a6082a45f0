package com.cyvonor.qigyou.ec.main.register.entity;

import java.io.Serializable;

public class XyEntity implements Serializable {
}
