/*
 * Keys for route arguments. The only one defined is URL.
 */
package com.cyvonor.qigyou.ec.main.web.route;

public enum RouteKeys {

    URL,

}
