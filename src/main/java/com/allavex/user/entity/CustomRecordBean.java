package com.allavex.user.entity;

/**
 * One wallet record of PersonApi.getWalletRecord. recordType is ENTRY, SHOPPING, WITHDRAW or
 * RECHARGE; statement is the amount as text; recordTime is a date object, as the server sends it.
 */
public class CustomRecordBean {
    private String record;
    private String recordType;
    private String statement;
    private RecordTimeBean recordTime;

    public String getRecord() {
        return record;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getStatement() {
        return statement;
    }

    public RecordTimeBean getRecordTime() {
        return recordTime;
    }

    public static class RecordTimeBean {
        private int year;
        private int monthValue;
        private int dayOfMonth;

        public int getYear() {
            return year;
        }

        /** 1 to 12. */
        public int getMonthValue() {
            return monthValue;
        }

        public int getDayOfMonth() {
            return dayOfMonth;
        }
    }
}
