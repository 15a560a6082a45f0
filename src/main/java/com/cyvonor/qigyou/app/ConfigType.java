/*
 * Lists a smaller set of configuration entry names as enum constants.
 */
package com.cyvonor.qigyou.app;

public enum  ConfigType {
    API_HOST,
    APPLICATION_CONTEXT,
    CONFIG_READY,
    ICON;
}
