// Stand-in for the Pega server (a whole case-management platform, not rebuilt here); see the README.
package com.torrirex.pega.stub;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.torrirex.commons.dto.ApiResponse;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the Pega server, which can't be had here; it is not Pega and rebuilds none of it.
 * It holds JSON values in memory by request path, filled at start from seed.json, and answers
 * every call with HTTP 200 in the ApiResponse envelope: GET reads a path, POST makes a case under
 * it, PUT stores a body at it, DELETE removes it.
 */
@SpringBootApplication
@RestController
public class PegaStubApplication {

    private final ObjectMapper objectMapper;
    /**
     * Everything is held in memory only, so all cases and changes are lost when the stub stops,
     * unlike Pega, which keeps cases in its database.
     */
    private final Map<String, JsonNode> store = new ConcurrentHashMap<>();
    private final AtomicInteger caseNumber = new AtomicInteger();

    public PegaStubApplication(ObjectMapper objectMapper) throws IOException {
        this.objectMapper = objectMapper;
        try (InputStream seed = getClass().getResourceAsStream("/seed.json")) {
            objectMapper.readTree(seed).fields().forEachRemaining(entry -> store.put(entry.getKey(), entry.getValue()));
        }
    }

    public static void main(String[] args) {
        SpringApplication.run(PegaStubApplication.class, args);
    }

    /**
     * Any path answers here and no credentials or headers are checked, unlike Pega, whose REST
     * services require an authenticated caller.
     */
    @GetMapping("/**")
    public ApiResponse<JsonNode> get(HttpServletRequest request) {
        String path = request.getRequestURI();
        JsonNode value = store.get(path);
        return value != null ? ApiResponse.success(value, "OK", 200) : notFound(path);
    }

    @PostMapping("/**")
    public synchronized ApiResponse<JsonNode> post(HttpServletRequest request, @RequestBody(required = false) String body) {
        String path = request.getRequestURI();
        // Case IDs come from a counter that starts again at C-1 on each restart, so an ID can
        // repeat across runs, which Pega does not do.
        String caseId = "C-" + caseNumber.incrementAndGet();
        JsonNode value = parse(body);
        if (value instanceof ObjectNode object) {
            object.put("caseId", caseId);
        }
        store.put(path + "/" + caseId, value);
        JsonNode list = store.get(path);
        if (!(list instanceof ArrayNode)) {
            list = objectMapper.createArrayNode();
            store.put(path, list);
        }
        ((ArrayNode) list).add(value);
        return caseAnswer(caseId, status(value));
    }

    @PutMapping("/**")
    public ApiResponse<JsonNode> put(HttpServletRequest request, @RequestBody(required = false) String body) {
        String path = request.getRequestURI();
        JsonNode value = parse(body);
        store.put(path, value);
        return caseAnswer(lastSegment(path), status(value));
    }

    @DeleteMapping("/**")
    public synchronized ApiResponse<JsonNode> delete(HttpServletRequest request) {
        String path = request.getRequestURI().replaceFirst("/deauthorize$", "");
        JsonNode removed = store.remove(path);
        if (removed == null) {
            return notFound(path);
        }
        String caseId = lastSegment(path);
        if (store.get(path.substring(0, path.lastIndexOf('/'))) instanceof ArrayNode list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).equals(removed) || caseId.equals(list.get(i).path("caseId").asText())) {
                    list.remove(i);
                }
            }
        }
        return caseAnswer(caseId, "Withdrawn");
    }

    private JsonNode parse(String body) {
        if (body == null) {
            return objectMapper.createObjectNode();
        }
        try {
            return objectMapper.readTree(body);
        } catch (JsonProcessingException e) {
            return TextNode.valueOf(body);
        }
    }

    private ApiResponse<JsonNode> caseAnswer(String caseId, String status) {
        return ApiResponse.success(objectMapper.createObjectNode().put("caseId", caseId).put("status", status), "OK", 200);
    }

    private ApiResponse<JsonNode> notFound(String path) {
        return ApiResponse.error("PEGA_404", "Nothing stored at " + path, 404);
    }

    private static String status(JsonNode body) {
        return body.path("isDraft").asBoolean() ? "Draft" : "Open";
    }

    private static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
