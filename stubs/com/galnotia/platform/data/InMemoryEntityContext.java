// Stand-in for the platform's StatelessFunction.Context and its entity data service, over entities in memory.
package com.galnotia.platform.data;

import com.galnotia.platform.domain.Message;
import com.galnotia.platform.stream.compute.StatelessFunction;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InMemoryEntityContext implements StatelessFunction.Context {
    private static final Pattern QUERY = Pattern.compile("select d from (\\w+) d where\\s+CONTAINS\\(d\\.([\\w.]+), \"(.*)\"\\)");

    private final Map<String, String> entities = new LinkedHashMap<>();

    @Override
    public Message<?> newMessage(String operation) {
        return new Message<>(operation);
    }

    @Override
    public Message<?> invoke(Message<?> message) {
        Message<?> reply = new Message<>(message.getOperation());
        String key = EntityMessageSpec.getBucketName(message) + "/" + EntityMessageSpec.getEntityType(message) + "/" + EntityMessageSpec.getEntityId(message);
        String body = message.getBodyAsString();
        switch (message.getOperation()) {
            case "createEntity":
                entities.put(key, body);
                break;
            case "updateEntity":
                if (entities.replace(key, body) == null) {
                    return status(reply, 404, "Entity not found");
                }
                break;
            case "readEntity":
                if (!entities.containsKey(key)) {
                    return status(reply, 404, "Entity not found");
                }
                body = fragment(entities.get(key), EntityMessageSpec.getPaths(message));
                break;
            case "queryEntity":
                Matcher query = QUERY.matcher(JsonParser.parseString(body).getAsJsonObject().get("query").getAsString());
                if (!query.matches()) {
                    return status(reply, 400, "Unsupported query");
                }
                JsonArray found = new JsonArray();
                entities.forEach((k, v) -> {
                    JsonElement entity = JsonParser.parseString(v);
                    JsonElement value = find(entity, query.group(2));
                    if (k.startsWith(query.group(1) + "/") && value != null && value.isJsonPrimitive()
                            && value.getAsString().contains(query.group(3))) {
                        found.add(entity);
                    }
                });
                body = found.toString();
                break;
            default:
                throw new IllegalArgumentException("No such operation: " + message.getOperation());
        }
        reply.setBodyAsString(body);
        return reply;
    }

    private static Message<?> status(Message<?> reply, int code, String text) {
        reply.getStatus().setCode(code);
        reply.getStatus().setMessage(text);
        return reply;
    }

    private static String fragment(String body, String[] paths) {
        if (paths == null) {
            return body;
        }
        JsonElement entity = JsonParser.parseString(body);
        JsonObject result = new JsonObject();
        for (String path : paths) {
            JsonElement value = find(entity, path);
            if (value == null) {
                continue;
            }
            String[] names = path.split("\\.");
            JsonObject parent = result;
            for (int i = 0; i < names.length - 1; i++) {
                if (!parent.has(names[i])) {
                    parent.add(names[i], new JsonObject());
                }
                parent = parent.getAsJsonObject(names[i]);
            }
            parent.add(names[names.length - 1], value);
        }
        return result.toString();
    }

    private static JsonElement find(JsonElement element, String path) {
        for (String name : path.split("\\.")) {
            element = element != null && element.isJsonObject() ? element.getAsJsonObject().get(name) : null;
        }
        return element;
    }
}
