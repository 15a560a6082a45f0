/*
 * Holds the table name and all nine column names of the message table in a single constant. Every
 * accessor is abstract with no default, unlike CityTable's time accessor, so any constant added
 * later must supply all ten strings or fail to compile.
 */
package com.cyvonor.qigyou.enmus;

public enum MessageTable {
    /**
     * Every column name here carries the "message_" prefix, so the id column is "message_id", not
     * "id".
     */
    MY_MESSAGE_TABLE {
        @Override
        public String getTableName() {
            return "my_message_table";
        }

        @Override
        public String getId() {
            // Separate from getUserId and getReferenceId, which name two further id-like columns
            // of the same row.
            return "message_id";
        }

        @Override
        public String getUserId() {
            return "message_user_id";
        }

        @Override
        public String getReferenceId() {
            return "message_reference_id";
        }

        @Override
        public String getType() {
            return "message_type";
        }

        @Override
        public String getTitle() {
            return "message_title";
        }

        @Override
        public String getContent() {
            return "message_content";
        }

        @Override
        public String getGiftAmount() {
            return "message_gift_amount";
        }

        @Override
        public String getTime() {
            return "message_time";
        }

        @Override
        public String getIsReaded() {
            return "message_is_readed";
        }
    };


    /**
     * Returns only the table name; the column accessors below give none of it.
     */
    public abstract String getTableName();

    public abstract String getId();

    public abstract String getUserId();

    public abstract String getReferenceId();

    public abstract String getType();

    public abstract String getTitle();

    public abstract String getContent();

    public abstract String getGiftAmount();

    public abstract String getTime();

    public abstract String getIsReaded();
}
