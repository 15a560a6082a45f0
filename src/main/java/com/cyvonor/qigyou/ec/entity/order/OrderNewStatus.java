/*
 * Enumerates order states, each with a display name and a string type code. Each constant
 * overrides the two abstract methods. getName loads a localized string resource through
 * Atmos.getApplicationContext() on every call, so the text follows the current resources. getType
 * returns a fixed code, and the codes run "0" to "8" in declaration order, so each code equals the
 * constant's ordinal written as text.
 */
package com.cyvonor.qigyou.ec.entity.order;

import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.ec.R;

public enum  OrderNewStatus {
    WAIT_PAYMENT {
        @Override
        public String getName() {
            // Resolved at call time, so getApplicationContext() must return a usable context
            // whenever getName runs.
            return Atmos.getApplicationContext().getString(R.string.order_new_status_un_pay);
        }

        @Override
        public String getType() {
            // Codes are strings, so compare them with equals, for example
            // WAIT_PAYMENT.getType().equals("0").
            return "0";
        }
    },

    PAID {
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_new_status_payed);
        }

        @Override
        public String getType() {
            return "1";
        }
    },
    BACKED {
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_new_status_backed);
        }

        @Override
        public String getType() {
            return "2";
        }
    },
    SEND{
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_new_status_send);
        }

        @Override
        public String getType() {
            return "3";
        }
    },
    SENDING{
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_new_status_sending);
        }

        @Override
        public String getType() {
            return  "4";
        }
    },
    GETED{
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_new_status_geted);
        }

        @Override
        public String getType() {
            return "5";
        }
    },
    BACKING{
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_new_status_backing);
        }

        @Override
        public String getType() {
            return "6";
        }
    },
    GONE{
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_new_status_gone);
        }

        @Override
        public String getType() {
            return "7";
        }
    },
    SAVED{
        @Override
        public String getName() {
            return Atmos.getApplicationContext().getString(R.string.order_new_status_saved);
        }

        @Override
        public String getType() {
            // Highest code in this enum; a type outside "0" to "8" matches no constant.
            return "8";
        }
    };

    /**
     * Each constant supplies its own body, so adding a constant requires implementing both
     * methods.
     */
    public abstract String getName();

    public abstract String getType();
}
