// Stand-in for the stream-compute platform's message type; the real platform provides it.
package com.galnotia.platform.domain;

import java.util.HashMap;
import java.util.Map;

public class Message<T> {
    private final String operation;
    private final Status status = new Status();
    private final Map<String, Object> headers = new HashMap<>();
    private String body;

    public Message(String operation) {
        this.operation = operation;
    }

    public String getOperation() {
        return operation;
    }

    public Status getStatus() {
        return status;
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    public String getBodyAsString() {
        return body;
    }

    public void setBodyAsString(String body) {
        this.body = body;
    }

    public static class Status {
        private int code;
        private String shortCode;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getShortCode() {
            return shortCode;
        }

        public void setShortCode(String shortCode) {
            this.shortCode = shortCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
