/*
 * Enumerates order filter states, each with a display name and a type code. Every constant
 * overrides getName and getType, and getName loads a string resource through
 * Atmos.getApplicationContext() on each call. The codes are "all", "0", "1", "2" and "5", so they
 * do not follow ordinals and must be read through getType().
 */
package com.cyvonor.qigyou.ec.entity.order;

import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.ec.R;

public enum OrderOldStatus {
    All{
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_all);
        }

        @Override
        public String getType() {
            // The only non-numeric code in this enum.
            return "all";
        }
    },
    WAIT_PAYMENT {
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_pay_wait);
        }

        @Override
        public String getType() {
            return "0";
        }
    },

    PAID {
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_pay_finish);
        }

        @Override
        public String getType() {
            return "1";
        }
    },
    BACK{
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_back);
        }

        @Override
        public String getType() {
            return "2";
        }
    },
    TRADE_SUCCESS{

        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_finish);
        }

        @Override
        public String getType() {
            // Codes jump from "2" to "5"; no constant here returns "3" or "4".
            return "5";
        }
    };

    public abstract String getName();

    public abstract String getType();
}
