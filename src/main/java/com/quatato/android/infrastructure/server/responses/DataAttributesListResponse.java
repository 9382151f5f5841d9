/*
 * Holds the parsed envelope of the data attributes answer: a success flag, a status, a message,
 * and a Data part with an id and the root AttributeData. The nested attributes arrays of that root
 * hold the rest of the tree.
 */
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.AttributeData;

/**
 * The server's data attributes of the workspace, under their root attribute.
 */
public class DataAttributesListResponse {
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
        private String id;
        /**
         * No default is set here, so getRootAttribute returns null when the answer lacks a root
         * attribute.
         */
        private AttributeData rootAttribute;

        public String getId() {
            return id;
        }

        public AttributeData getRootAttribute() {
            return rootAttribute;
        }
    }
}
