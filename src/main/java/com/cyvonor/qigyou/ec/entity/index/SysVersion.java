/*
 * Declares a serializable type with no fields or methods, so instances carry no state.
 */
package com.cyvonor.qigyou.ec.entity.index;

import java.io.Serializable;

public class SysVersion implements Serializable {
}
