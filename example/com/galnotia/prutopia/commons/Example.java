/*
 * Runs each CommonServices job once against one shared entity context and prints each reply's
 * status code, short code, status message and body. The order matters: c1 is created before it is
 * read, fragment-read and updated, and the query runs after the upsert has written c2. The numbers
 * in the labels do not follow print order, because job 3 (fail) is printed last, on a reply from
 * its own read.
 */
package com.galnotia.prutopia.commons;

import com.galnotia.platform.data.InMemoryEntityContext;
import com.galnotia.platform.domain.Message;
import com.galnotia.platform.domain.model.Audit;
import com.galnotia.prutopia.commons.util.CommonErrorMessage;
import com.galnotia.prutopia.commons.util.Constants;
import com.galnotia.prutopia.commons.util.HashUtil;

/**
 * Runs each job once, with the stand-in context in place of the platform's.
 */
public class Example {
    /**
     * Static and shared, so body() and every job work on the same stored entities, and later jobs
     * see what earlier jobs wrote.
     */
    private static final InMemoryEntityContext ctx = new InMemoryEntityContext();

    public static void main(String[] args) {
        CommonServices services = new CommonServices();
        String type = Constants.CUSTOMER;
        Audit audit = CommonServices.getAudit();
        System.out.println("1 getAudit: " + audit.getCreateTime() + " / " + audit.getUpdateTime());
        System.out.println("2 getUpdateAudit: " + services.getUpdateAudit().getUpdateTime());

        String ann = "{\"name\":\"Ann\",\"emailId\":\"ann@example.com\",\"externalIds\":{\"doctor\":\"484,1001\"}}";
        print("4 invokeCreate", services.invokeCreate(ctx, body(ann), "data", "c1", type));
        print("5 invokeRead", services.invokeRead(ctx, "data", "c1", type));
        // c3 is never written, so this prints the not-found reply.
        print("5 invokeRead missing", services.invokeRead(ctx, "data", "c3", type));
        print("6 invokeFragmentRead", services.invokeFragmentRead(ctx, "data", "c1", type, new String[] {"name", "externalIds.doctor"}));
        // Only the name changes, because the e-mail is lower case and does not contain "Ann".
        print("7 invokeUpdate", services.invokeUpdate(ctx, body(ann.replace("Ann", "Ann Lee")), "data", "c1", type));
        String bo = "{\"name\":\"Bo\",\"emailId\":\"bo@example.com\",\"externalIds\":{\"doctor\":\"484,2002\"}}";
        // The last argument names the operation to run, and createEntity writes c2.
        print("8 invokeUpsert", services.invokeUpsert(ctx, body(bo), "data", "c2", type, "createEntity"));
        // 2002 appears only in Bo's doctor ids. Each double quote becomes \" so the query can sit
        // inside the JSON string built on the next line.
        String query = String.format(Constants.FIND_CUSTOMER_BY_PATIENTID_QUERY, "2002").replace("\"", "\\\"");
        print("9 invokeQuery", services.invokeQuery(ctx, body("{\"" + Constants.QUERY + "\":\"" + query + "\"}")));
        // Printed without print(), since the reply here may be null and print() would dereference
        // it.
        System.out.println("10 no context: " + services.invokeRead(null, "data", "c1", type));

        // A fresh reply, so marking it failed leaves the earlier output unchanged.
        Message<?> reply = services.invokeRead(ctx, "data", "c1", type);
        CommonErrorMessage error = CommonErrorMessage.REGISTER_ERROR;
        services.fail(reply, error.getCode(), error.name(), error.getMessage());
        print("3 fail", reply);

        String hash = HashUtil.getHash("Ann@Example.com").get();
        System.out.println("11 getHash: " + hash + "\n12 fromBase62: " + HashUtil.fromBase62(hash));
    }

    private static Message<?> body(String json) {
        Message<?> message = ctx.newMessage("request");
        message.setBodyAsString(json);
        return message;
    }

    private static void print(String job, Message<?> reply) {
        System.out.println(job + ": " + reply.getStatus().getCode() + " " + reply.getStatus().getShortCode() + " "
                + reply.getStatus().getMessage() + " " + reply.getBodyAsString());
    }
}
