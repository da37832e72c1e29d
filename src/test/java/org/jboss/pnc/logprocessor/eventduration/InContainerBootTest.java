/*
 * Tests the stream topology that InContainerBoot builds by running it in a TopologyTestDriver,
 * with no broker. Each test sets the input, output and optional durations topic names and pipes
 * string records, keyed by build, into "input". It then drains the output topics and compares them
 * as "key=value" lines. The event and timed helpers build both the records sent and the exact JSON
 * text expected back. The driver field is shared by start and the AfterEach close, so a test that
 * starts twice must close the first driver itself.
 */
package org.jboss.pnc.logprocessor.eventduration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Properties;

import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.apache.kafka.streams.TopologyTestDriver;
import org.apache.kafka.streams.test.ConsumerRecordFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class InContainerBootTest {

    /**
     * Set by start and closed after each test; it stays null in a test that never builds a
     * topology.
     */
    private TopologyTestDriver driver;

    @AfterEach
    void close() {
        // The init test never creates a driver, so closing without this check would fail there.
        if (driver != null) {
            driver.close();
        }
    }

    @Test
    void addsTheDurationToTheEndOfATimedEventAndPassesEverythingOnInOrder() {
        start(Optional.empty());
        send("build-1", event("BEGIN", "compile", "10:00:00.000Z"));
        send("build-1", "{\"message\":\"a plain log line\"}");
        send("build-1", event("END", "compile", "10:00:03.250Z"));

        // 10:00:00.000 to 10:00:03.250 is 3250 ms, which is added only to the END. The plain line
        // and the BEGIN come out unchanged and in arrival order.
        assertEquals(List.of(
                "build-1=" + event("BEGIN", "compile", "10:00:00.000Z"),
                "build-1={\"message\":\"a plain log line\"}",
                "build-1=" + timed(event("END", "compile", "10:00:03.250Z"), 3250)), read("output"));
    }

    @Test
    void leavesAnEndWithoutARememberedBeginUnchanged() {
        start(Optional.empty());
        // No BEGIN has been seen for "compile", so this END, and the later one at 10:00:02, must
        // pass through with no duration.
        send("build-1", event("END", "compile", "10:00:01.000Z"));
        send("build-1", event("BEGIN", "test", "10:00:00.000Z"));
        send("build-1", event("END", "compile", "10:00:02.000Z"));
        // Paired with the BEGIN of "test" at 10:00:00, so it gets 3000 ms.
        send("build-1", event("END", "test", "10:00:03.000Z"));
        // The BEGIN is forgotten once its END has taken the duration.
        send("build-1", event("END", "test", "10:00:04.000Z"));

        assertEquals(List.of(
                "build-1=" + event("END", "compile", "10:00:01.000Z"),
                "build-1=" + event("BEGIN", "test", "10:00:00.000Z"),
                "build-1=" + event("END", "compile", "10:00:02.000Z"),
                "build-1=" + timed(event("END", "test", "10:00:03.000Z"), 3000),
                "build-1=" + event("END", "test", "10:00:04.000Z")), read("output"));
    }

    @Test
    void pairsBeginAndEndByRecordKeyAsWellAsEventName() {
        start(Optional.empty());
        send("build-1", event("BEGIN", "compile", "10:00:00.000Z"));
        send("build-2", event("BEGIN", "compile", "10:00:05.000Z"));
        send("build-1", event("END", "compile", "10:00:06.000Z"));
        send("build-2", event("END", "compile", "10:00:06.000Z"));

        // Indices 2 and 3 skip the two BEGIN records, which come out first.
        List<String> output = read("output");
        // build-1 began at 10:00:00, giving 6000 ms; build-2 began at 10:00:05, giving 1000 ms.
        // Each END pairs only with the BEGIN under its own key.
        assertEquals("build-1=" + timed(event("END", "compile", "10:00:06.000Z"), 6000), output.get(2));
        assertEquals("build-2=" + timed(event("END", "compile", "10:00:06.000Z"), 1000), output.get(3));
    }

    @Test
    void passesValuesThatAreNotJsonObjectsUnchanged() {
        start(Optional.of("durations"));
        send("build-1", "not json {");
        send("build-1", "[\"END\"]");
        // A JSON object whose timestamp cannot be read as a time.
        send("build-1", "{\"eventName\":\"compile\",\"eventType\":\"BEGIN\",\"@timestamp\":\"yesterday\"}");

        assertEquals(List.of("build-1=not json {", "build-1=[\"END\"]",
                "build-1={\"eventName\":\"compile\",\"eventType\":\"BEGIN\",\"@timestamp\":\"yesterday\"}"), read("output"));
        // Even with the durations topic set, none of these three values reaches it.
        assertEquals(List.of(), read("durations"));
    }

    @Test
    void sendsTheTimedEndEventsAlsoToTheDurationsTopicWhenItIsSet() {
        start(Optional.of("durations"));
        send("build-1", event("BEGIN", "compile", "10:00:00.000Z"));
        send("build-1", event("END", "compile", "10:00:00.500Z"));
        // 10:00:00.000 to 10:00:00.500 gives 500 ms.
        assertEquals(List.of("build-1=" + timed(event("END", "compile", "10:00:00.500Z"), 500)), read("durations"));
        // The output topic still gets both the BEGIN and the timed END.
        assertEquals(2, read("output").size());
        // Closed here because start replaces the field, and the AfterEach only closes the last
        // driver.
        driver.close();

        start(Optional.empty());
        send("build-1", event("BEGIN", "compile", "10:00:00.000Z"));
        send("build-1", event("END", "compile", "10:00:00.500Z"));
        assertEquals(2, read("output").size());
        // readOutput gives null when nothing was written to the topic.
        assertNull(driver.readOutput("durations"));
    }

    @Test
    void initFailsWhenTheKafkaPropertiesFileIsMissing() {
        InContainerBoot boot = new InContainerBoot();
        // init reads the file at this path, and the test expects NoSuchFileException to come out
        // of init.
        boot.kafkaPropertiesPath = "does/not/exist.properties";
        assertThrows(NoSuchFileException.class, boot::init);
    }

    /**
     * Uses buildTopology directly instead of init, so no properties file is needed. The driver
     * needs application.id and bootstrap.servers in its config but connects to no broker.
     */
    private void start(Optional<String> durationsTopicName) {
        InContainerBoot boot = new InContainerBoot();
        boot.inputTopicName = "input";
        boot.outputTopicName = "output";
        boot.durationsTopicName = durationsTopicName;
        Properties properties = new Properties();
        properties.put("application.id", "test");
        properties.put("bootstrap.servers", "localhost:9092");
        driver = new TopologyTestDriver(boot.buildTopology(), properties);
    }

    private void send(String key, String value) {
        driver.pipeInput(new ConsumerRecordFactory<>(new StringSerializer(), new StringSerializer()).create("input", key, value));
    }

    private List<String> read(String topic) {
        List<String> records = new ArrayList<>();
        ProducerRecord<String, String> record;
        // Reading until null consumes the records, so a second read of the same topic returns only
        // records written after the first.
        while ((record = driver.readOutput(topic, new StringDeserializer(), new StringDeserializer())) != null) {
            records.add(record.key() + "=" + record.value());
        }
        return records;
    }

    private static String event(String eventType, String eventName, String time) {
        // Expected values are compared as exact text, so the output must keep these fields in this
        // order and format.
        return "{\"@timestamp\":\"2026-12-18T" + time + "\",\"eventName\":\"" + eventName + "\",\"eventType\":\"" + eventType + "\"}";
    }

    private static String timed(String event, long durationMillis) {
        // Drops the closing brace and appends durationMillis as the last field. For example,
        // {...,"eventType":"END"} with 500 becomes {...,"eventType":"END","durationMillis":500}.
        return event.substring(0, event.length() - 1) + ",\"durationMillis\":" + durationMillis + "}";
    }
}
