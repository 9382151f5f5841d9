/*
 * Holds the parsed envelope of the activity types answer: a success flag, a status, a message, and
 * a Data part with the items.
 */
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;

/**
 * The server's list of the workspace's activity types.
 */
public class ActivityTypesResponse {
    private boolean success;
    private int status;
    private String message;
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * When the answer has no items field, the empty default keeps getItems from returning
         * null, but getData itself is null if data is absent.
         */
        private ActivityTypeItem[] items = new ActivityTypeItem[0];

        public ActivityTypeItem[] getItems() {
            return items;
        }
    }
}
