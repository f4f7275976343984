/*
 * Builds audit timestamps, writes error details onto reply messages, and sends entity read,
 * create, update, upsert and query requests to a data operation through the stream context. Each
 * public invoke method only picks an operation name and decides which of bucket, id, type, paths
 * and body to pass. It then hands off to invokeDB, which builds a fresh message for that
 * operation, copies in only the non-null pieces, and invokes it. Any exception inside invokeDB is
 * logged and turned into a null return, so callers must check the result for null before using it.
 */
package com.galnotia.prutopia.commons;

import com.galnotia.platform.data.EntityMessageSpec;
import com.galnotia.platform.domain.Message;
import com.galnotia.platform.domain.model.Audit;
import com.galnotia.platform.stream.compute.NonBlocking;
import com.galnotia.platform.stream.compute.StatelessFunction;
import com.galnotia.prutopia.commons.util.Util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.time.OffsetDateTime;

public class CommonServices {
    private static Logger logger = LoggerFactory.getLogger(CommonServices.class);

    /**
     * One call to nowDateTime feeds both fields, so a new audit's create and update times are
     * exactly equal.
     */
    public static Audit getAudit() {
        Audit audit = new Audit();
        OffsetDateTime now = Util.nowDateTime();
        audit.setCreateTime(now);
        audit.setUpdateTime(now);
        return audit;
    }

    /**
     * Only the update time is set; the create time keeps whatever a fresh Audit holds, so this
     * object suits partial updates, not new records.
     */
    public Audit getUpdateAudit() {

        Audit audit = new Audit();
        audit.setUpdateTime(Util.nowDateTime());
        return audit;
    }

    /**
     * Changes the reply's existing status in place and returns nothing; getStatus() must return a
     * non-null status or this throws.
     */
    public void fail(Message<?> reply, int errorCode, String shortCode, String message) {
        reply.getStatus().setCode(errorCode);
        reply.getStatus().setShortCode(shortCode);
        reply.getStatus().setMessage(message);
    }

    @NonBlocking
    public Message<?> invokeRead(StatelessFunction.Context invoker, String bucketName, String entityId, String entityType) {
        logger.debug(" invokeRead called ..");
        return invokeDB(invoker, null, bucketName, entityId, entityType, "readEntity", null);
    }

    @NonBlocking
    public Message<?> invokeFragmentRead(StatelessFunction.Context invoker, String bucketName, String entityId, String entityType, String[] paths) {
        logger.debug(" invokeFragmentRead called ..");
        // Same readEntity operation as invokeRead, differing only in passing the paths array to
        // the request.
        return invokeDB(invoker, null, bucketName, entityId, entityType, "readEntity", paths);
    }

    @NonBlocking
    public Message<?> invokeCreate(StatelessFunction.Context invoker, Message<?> message, String bucketName, String entityId, String entityType) {
        logger.debug(" invokeCreate called ..");
        return invokeDB(invoker, message, bucketName, entityId, entityType, "createEntity", null);
    }

    @NonBlocking
    public Message<?> invokeUpdate(StatelessFunction.Context invoker, Message<?> message, String bucketName, String entityId, String entityType) {
        logger.debug(" invokeUpdate called ..");
        return invokeDB(invoker, message, bucketName, entityId, entityType, "updateEntity", null);
    }

    @NonBlocking
    public Message<?> invokeUpsert(StatelessFunction.Context invoker, Message<?> message, String bucketName, String entityId, String entityType, String operation) {
        logger.debug(" invokeUpsert called ..");
        // Unlike the other wrappers, the caller supplies the operation name, so any operation
        // string reaches invokeDB unchanged.
        return invokeDB(invoker, message, bucketName, entityId, entityType, operation, null);
    }

    @NonBlocking
    public Message<?> invokeQuery(StatelessFunction.Context invoker, Message<?> message) {
        logger.debug(" invokeQuery called ..");
        // No bucket, id or type is set here, so the query itself travels only in the copied
        // message body.
        return invokeDB(invoker, message, null, null, null, "queryEntity", null);
    }

    @NonBlocking
    private Message<?> invokeDB(StatelessFunction.Context invoker, Message<?> message, String bucketName, String entityId, String entityType, String operation, String[] paths) {

        Message<?> dataMessage = null;

        try {
            // A new message is built for the operation, so the caller's message is never sent
            // itself; only its body string is copied below.
            Message<?> entityMessage = invoker.newMessage(operation);

            // Each field is set only when given, so a null argument leaves that part of the
            // request unset instead of writing null.
            if (bucketName != null) {
                EntityMessageSpec.setBucketName(entityMessage, bucketName);
            }

            if (entityId != null) {
                EntityMessageSpec.setEntityId(entityMessage, entityId);
            }

            if (entityType != null) {
                EntityMessageSpec.setEntityType(entityMessage, entityType);
            }

            if (paths != null) {
                EntityMessageSpec.setPaths(entityMessage, paths);
            }

            if (message != null) {
                entityMessage.setBodyAsString(message.getBodyAsString());
            }

            // If newMessage, a setter or invoke throws, dataMessage stays null and that null is
            // what the caller receives.
            dataMessage = invoker.invoke(entityMessage);
        } catch (Exception e) {
            logger.error(" invokeDB exception :", e);
        }

        return dataMessage;
    }
}
