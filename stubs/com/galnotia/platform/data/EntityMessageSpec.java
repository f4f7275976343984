// Stand-in for the stream-compute platform's entity message fields; the real platform provides it.
package com.galnotia.platform.data;

import com.galnotia.platform.domain.Message;

public class EntityMessageSpec {

    public static void setBucketName(Message<?> message, String bucketName) {
        message.getHeaders().put("bucketName", bucketName);
    }

    public static String getBucketName(Message<?> message) {
        return (String) message.getHeaders().get("bucketName");
    }

    public static void setEntityId(Message<?> message, String entityId) {
        message.getHeaders().put("entityId", entityId);
    }

    public static String getEntityId(Message<?> message) {
        return (String) message.getHeaders().get("entityId");
    }

    public static void setEntityType(Message<?> message, String entityType) {
        message.getHeaders().put("entityType", entityType);
    }

    public static String getEntityType(Message<?> message) {
        return (String) message.getHeaders().get("entityType");
    }

    public static void setPaths(Message<?> message, String[] paths) {
        message.getHeaders().put("paths", paths);
    }

    public static String[] getPaths(Message<?> message) {
        return (String[]) message.getHeaders().get("paths");
    }
}
