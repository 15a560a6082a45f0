/*
 * Fallback handler for unregistered names: it logs the parameters as an error and returns null.
 */
package com.cyvonor.qigyou.ec.main.web.event;

import com.cyvonor.qigyou.util.log.AtmosLogger;

public class UndefineEvent extends Event {
    @Override
    public String execute(String params) {
        AtmosLogger.e("UndefineEvent",params);
        return null;
    }
}
