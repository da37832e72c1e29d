/*
 * Boots the whole application in-process and checks its health endpoints over HTTP. start finds a
 * free port, writes a temporary Kafka properties file with its own state directory, and passes
 * both as system properties before the application starts. stop shuts the application down once,
 * after all tests. The single test checks that every health path first reports the kafka-streams
 * check as UP. It then destroys the InContainerBoot bean from the Arc container and checks that
 * every path reports DOWN with status 503.
 */
package org.jboss.pnc.logprocessor.eventduration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.runner.ApplicationImpl;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the application as GeneratedMain does, on a free port, with no Kafka broker: the stream
 * keeps trying to join its group, which counts as running.
 */
class StreamHealthCheckTest {

    /**
     * Static because the BeforeAll and AfterAll methods that set and stop it are static.
     */
    private static ApplicationImpl application;
    private static int port;

    @BeforeAll
    static void start() throws Exception {
        // Binding port 0 gets a free port from the system. The socket closes at once so the
        // application can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Path kafkaProperties = Files.createTempFile("kafka", ".properties");
        // Backslashes are escape characters in the properties format, so a Windows temp path is
        // rewritten with forward slashes.
        Files.writeString(kafkaProperties, "bootstrap.servers=localhost:1\napplication.id=health-test\nstate.dir="
                + Files.createTempDirectory("kafka-streams").toString().replace('\\', '/') + "\n");
        // Must be set before start so the application's configuration reads them.
        System.setProperty("quarkus.http.port", String.valueOf(port));
        System.setProperty("kafkaPropertiesPath", kafkaProperties.toString());
        application = new ApplicationImpl();
        application.setName("log-event-processor");
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    @Test
    void answersUpWhileTheStreamRunsAndDownOnceItIsClosed() throws Exception {
        for (String path : new String[] { "/health", "/health/live", "/health/ready" }) {
            HttpResponse<String> response = get(path);
            assertEquals(200, response.statusCode(), path);
            // (?s) lets .* match across line breaks. Either REBALANCING or RUNNING is accepted,
            // since the stream has not settled while it keeps trying to join its group.
            assertTrue(response.body().matches("(?s).*\"status\": \"UP\".*\"name\": \"kafka-streams\",\\s*"
                    + "\"status\": \"UP\",\\s*\"data\": \\{\\s*\"state\": \"(REBALANCING|RUNNING)\".*"), response.body());
        }

        // Closes the stream through the bean itself, so the next requests see the closed state.
        Arc.container().instance(InContainerBoot.class).get().destroy();

        for (String path : new String[] { "/health", "/health/live", "/health/ready" }) {
            HttpResponse<String> response = get(path);
            assertEquals(503, response.statusCode(), path);
            assertTrue(response.body().matches("(?s).*\"status\": \"DOWN\".*\"name\": \"kafka-streams\",\\s*"
                    + "\"status\": \"DOWN\",\\s*\"data\": \\{\\s*\"state\": \"NOT_RUNNING\".*"), response.body());
        }
    }

    private static HttpResponse<String> get(String path) throws Exception {
        // Builds a new client for each request and reads the body as a string, whatever the status
        // code.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }
}
