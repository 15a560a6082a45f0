/*
 * Enum of route keys, holding the single constant URL.
 */
package com.cyvonor.qigyou.ec.main.webfile.route;

public enum RouteKeys {
    /**
     * URL
     */
    URL;

    RouteKeys() {
    }
}
