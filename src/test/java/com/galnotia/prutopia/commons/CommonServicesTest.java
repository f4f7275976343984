/*
 * Exercises CommonServices against an in-memory entity context. JUnit creates a new instance for
 * each test, so the ctx and services fields start empty every time. Most tests write with
 * invokeCreate, invokeUpdate or invokeUpsert, then check what invokeRead, invokeFragmentRead or
 * invokeQuery return. Others check audit stamps, fail(), and a call made with no context.
 */
package com.galnotia.prutopia.commons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.galnotia.platform.data.InMemoryEntityContext;
import com.galnotia.platform.domain.Message;
import com.galnotia.platform.domain.model.Audit;
import com.galnotia.prutopia.commons.util.CommonErrorMessage;
import com.galnotia.prutopia.commons.util.Constants;

import org.junit.jupiter.api.Test;

class CommonServicesTest {
    /**
     * Used as the exact expected body, so a stored body must come back unchanged, field order
     * included.
     */
    private static final String ANN = "{\"name\":\"Ann\",\"age\":3,\"externalIds\":{\"doctor\":\"484,1001\"}}";

    private final InMemoryEntityContext ctx = new InMemoryEntityContext();
    private final CommonServices services = new CommonServices();

    private Message<?> body(String json) {
        Message<?> message = ctx.newMessage("request");
        message.setBodyAsString(json);
        return message;
    }

    /**
     * Returns only the body; tests that care about the status read it directly instead.
     */
    private String read(String id) {
        return services.invokeRead(ctx, "data", id, Constants.CUSTOMER).getBodyAsString();
    }

    @Test
    void auditsStampNowOnce() {
        Audit created = CommonServices.getAudit();
        assertNotNull(created.getCreateTime());
        // Equal times mean a single clock reading fills both fields.
        assertEquals(created.getCreateTime(), created.getUpdateTime());
        Audit update = services.getUpdateAudit();
        assertNotNull(update.getUpdateTime());
        // An update audit must not carry a create time.
        assertNull(update.getCreateTime());
    }

    @Test
    void failSetsTheStatusOnly() {
        Message<?> reply = body(ANN);
        CommonErrorMessage error = CommonErrorMessage.MANDATORY_FIELD_ERROR;
        // The short code is whatever the caller passes, not taken from the error.
        services.fail(reply, error.getCode(), "MANDATORY", error.getMessage());
        assertEquals(7060, reply.getStatus().getCode());
        assertEquals("MANDATORY", reply.getStatus().getShortCode());
        assertEquals(error.getMessage(), reply.getStatus().getMessage());
        // fail() changes only the status, never the body.
        assertEquals(ANN, reply.getBodyAsString());
    }

    @Test
    void createReadAndUpdate() {
        services.invokeCreate(ctx, body(ANN), "data", "c1", Constants.CUSTOMER);
        assertEquals(ANN, read("c1"));
        services.invokeUpdate(ctx, body("{\"name\":\"Ann Lee\"}"), "data", "c1", Constants.CUSTOMER);
        // Update replaces the whole body: age and externalIds are gone, with no merge.
        assertEquals("{\"name\":\"Ann Lee\"}", read("c1"));
        // c2 was never written in this test, so the read reports 404.
        assertEquals(404, services.invokeRead(ctx, "data", "c2", Constants.CUSTOMER).getStatus().getCode());
    }

    @Test
    void fragmentReadGivesOnlyTheNamedPaths() {
        services.invokeCreate(ctx, body(ANN), "data", "c1", Constants.CUSTOMER);
        Message<?> reply = services.invokeFragmentRead(ctx, "data", "c1", Constants.CUSTOMER, new String[] {"name", "externalIds.doctor"});
        // The dotted path comes back as a nested object, and age is left out.
        assertEquals("{\"name\":\"Ann\",\"externalIds\":{\"doctor\":\"484,1001\"}}", reply.getBodyAsString());
    }

    @Test
    void upsertRunsTheOperationGiven() {
        // The operation argument is passed through, so updating an id not yet stored gives 404.
        assertEquals(404, services.invokeUpsert(ctx, body(ANN), "data", "c1", Constants.CUSTOMER, "updateEntity").getStatus().getCode());
        services.invokeUpsert(ctx, body(ANN), "data", "c1", Constants.CUSTOMER, "createEntity");
        assertEquals(ANN, read("c1"));
    }

    @Test
    void queryByPatientIdFindsOnlyThatCustomer() {
        services.invokeCreate(ctx, body(ANN), "data", "c1", Constants.CUSTOMER);
        // c2's doctor ids also hold 1001, but first in the list; only c1 is expected back.
        services.invokeCreate(ctx, body("{\"externalIds\":{\"doctor\":\"1001,2\"}}"), "data", "c2", Constants.CUSTOMER);
        // Quotes are escaped so the query can be embedded as a JSON string value.
        String query = String.format(Constants.FIND_CUSTOMER_BY_PATIENTID_QUERY, "1001").replace("\"", "\\\"");
        Message<?> reply = services.invokeQuery(ctx, body("{\"" + Constants.QUERY + "\":\"" + query + "\"}"));
        // Matches come back as a JSON array of the stored bodies.
        assertEquals("[" + ANN + "]", reply.getBodyAsString());
    }

    @Test
    void aCallWithoutAContextReturnsNull() {
        // With no context the result is null, not an error reply.
        assertNull(services.invokeRead(null, "data", "c1", Constants.CUSTOMER));
    }
}
