/*
 * Contract for a handler that turns a parameter string into a result string.
 */
package com.cyvonor.qigyou.ec.main.web.event;

public interface IEvent {

    String execute(String params);
}
