/*
 * Supplies the table name and column name strings for two city tables, one enum constant per
 * table. Callers read identifiers from a constant rather than writing literals.
 */
package com.cyvonor.qigyou.enmus;

public enum CityTable {
    HISTORY_CITY_TABLE {
        @Override
        public String getTableName() {
            return "history_city_table";
        }

        @Override
        public String getCityId() {
            // Both constants use the same id and name column strings, so only the table name tells
            // them apart.
            return "city_id";
        }

        @Override
        public String getCityName() {
            return "city_name";
        }

        @Override
        public String getTime() {
            return "time";
        }
    },

    HOT_CITY_TABLE {
        @Override
        public String getTableName() {
            return "hot_city_table";
        }

        @Override
        public String getCityId() {
            return "city_id";
        }

        @Override
        public String getCityName() {
            return "city_name";
        }
    };

    public abstract String getTableName();

    public abstract String getCityId();

    public abstract String getCityName();

    /**
     * HOT_CITY_TABLE does not override this, so it yields the empty string, while
     * HISTORY_CITY_TABLE returns "time".
     */
    public String getTime(){return "";}
}
