/*
 * Fallback for unregistered event names: it logs the received params as an error and returns null.
 */
package com.cyvonor.qigyou.ec.main.webfile.event;

import com.cyvonor.qigyou.util.log.AtmosLogger;

public class UndefineEvent extends Event {

    @Override
    public String execute(String params) {
        AtmosLogger.e("UndefineEvent", params);
        return null;
    }
}
