/*
 * Declares an empty serializable outer class with two empty nested classes; it holds no fields and
 * no behavior.
 */
package com.cyvonor.qigyou.ec.entity.integral;

import java.io.Serializable;

public class IntegralStoreHomeEntity implements Serializable {

    public static class DataBean implements Serializable {

        public static class InitialListBean implements Serializable {
        }
    }
}
