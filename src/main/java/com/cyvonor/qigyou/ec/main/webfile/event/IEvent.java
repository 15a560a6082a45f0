/*
 * Contract for an action that takes a parameter string and returns a string result.
 */
package com.cyvonor.qigyou.ec.main.webfile.event;

public interface IEvent {
    String execute(String params);

}
