/*
 * Covers the same five filter states with the same string resources as OrderOldStatus, but uses
 * codes "1" to "5", equal to ordinal plus one. The same code names different states in the two
 * enums: "1" is All here but PAID in OrderOldStatus. A code must therefore be resolved with the
 * enum that produced it.
 */
package com.cyvonor.qigyou.ec.entity.order;

import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.ec.R;

public enum OrderStatus {
    All {
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_all);
        }

        @Override
        public String getType() {
            // All uses code "1" here, not "all" as in OrderOldStatus.
            return "1";
        }
    },
    WAIT_PAYMENT {
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_pay_wait);
        }
        @Override
        public String getType() {
            return "2";
        }
    },
    PAID{
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_pay_finish);
        }

        @Override
        public String getType() {
            return "3";
        }
    },
    BACK{
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_back);
        }

        @Override
        public String getType() {
            return "4";
        }
    },
    TRADE_SUCCESS{

        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_finish);
        }

        @Override
        public String getType() {
            return "5";
        }
    };
    /**
     * Both methods are abstract, so each constant must define its own name and code.
     */
    public abstract String getName();
    public abstract String getType();
}
