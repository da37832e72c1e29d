/*
 * Builds and runs a Kafka Streams topology that reads string log records from the input topic. One
 * processor parses each record as JSON. It stores the epoch-millis timestamp of every BEGIN event
 * in an in-memory store, under the pair of record key and event name. When the matching END event
 * arrives, it removes that entry and writes durationMillis into the event. Every record goes to
 * the output topic; timed END events also go to the durations topic when one is configured. init
 * must run before destroy or getStreamState, since both use the streams field it sets.
 */
package org.jboss.pnc.logprocessor.eventduration;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Optional;
import java.util.Properties;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.kafka.common.serialization.Serdes;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.apache.kafka.common.serialization.StringSerializer;
import org.apache.kafka.streams.KafkaStreams;
import org.apache.kafka.streams.Topology;
import org.apache.kafka.streams.processor.AbstractProcessor;
import org.apache.kafka.streams.processor.ProcessorContext;
import org.apache.kafka.streams.processor.To;
import org.apache.kafka.streams.state.KeyValueStore;
import org.apache.kafka.streams.state.Stores;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Runs the Kafka Streams processor that adds to each END log event the time since its BEGIN event.
 */
@ApplicationScoped
public class InContainerBoot {

    /**
     * This one mapper both parses records and serializes the store keys.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * These node names are shared: BEGINS links the store to the processor and its lookup, while
     * OUTPUT and DURATIONS are the targets of To.child in process.
     */
    private static final String SOURCE = "log-events";
    private static final String PROCESSOR = "event-durations";
    private static final String BEGINS = "begin-timestamps";
    private static final String OUTPUT = "output";
    private static final String DURATIONS = "durations";

    /**
     * When this property is absent, no durations sink is added and nothing is forwarded to it.
     */
    @Inject
    @ConfigProperty(name = "durationsTopicName")
    Optional<String> durationsTopicName;

    @Inject
    @ConfigProperty(name = "inputTopicName")
    String inputTopicName;

    @Inject
    @ConfigProperty(name = "kafkaPropertiesPath")
    String kafkaPropertiesPath;

    @Inject
    @ConfigProperty(name = "outputTopicName")
    String outputTopicName;

    private KafkaStreams streams;

    public void init() throws IOException {
        Properties properties = new Properties();
        // The file at kafkaPropertiesPath is read as Java properties; a missing or unreadable file
        // makes init throw IOException before any stream exists.
        try (InputStream in = Files.newInputStream(Paths.get(kafkaPropertiesPath))) {
            properties.load(in);
        }
        streams = new KafkaStreams(buildTopology(), properties);
        streams.start();
    }

    public void destroy() {
        streams.close();
    }

    public KafkaStreams.State getStreamState() {
        return streams.state();
    }

    Topology buildTopology() {
        Topology topology = new Topology();
        topology.addSource(SOURCE, new StringDeserializer(), new StringDeserializer(), inputTopicName);
        topology.addProcessor(PROCESSOR, EventDurationProcessor::new, SOURCE);
        // The store is attached to the processor by name, which lets EventDurationProcessor.init
        // fetch it under BEGINS.
        topology.addStateStore(
                Stores.keyValueStoreBuilder(Stores.inMemoryKeyValueStore(BEGINS), Serdes.String(), Serdes.Long()),
                PROCESSOR);
        topology.addSink(OUTPUT, outputTopicName, new StringSerializer(), new StringSerializer(), PROCESSOR);
        // The second sink is only added when a durations topic is set, matching the guard in
        // process.
        durationsTopicName.ifPresent(
                topic -> topology.addSink(DURATIONS, topic, new StringSerializer(), new StringSerializer(), PROCESSOR));
        return topology;
    }

    /**
     * Remembers the timestamp of each BEGIN event under its record key and event name, and adds
     * "durationMillis" to the END event that closes it. Every record is passed on in order.
     */
    private class EventDurationProcessor extends AbstractProcessor<String, String> {

        private KeyValueStore<String, Long> begins;

        @Override
        @SuppressWarnings("unchecked")
        public void init(ProcessorContext context) {
            super.init(context);
            // The store is looked up here rather than in the constructor, because the context is
            // only available once init is called.
            begins = (KeyValueStore<String, Long>) context.getStateStore(BEGINS);
        }

        @Override
        public void process(String key, String value) {
            String result = value;
            boolean timed = false;
            ObjectNode event = parse(value);
            // A record that is not a JSON object yields an empty type and is passed on unchanged.
            String eventType = event == null ? "" : event.path("eventType").asText();
            // Only BEGIN and END events need their timestamp and a store key.
            boolean timedType = eventType.equals("BEGIN") || eventType.equals("END");
            // When event is null, timedType is already false, so event.path is never reached. A
            // missing or non-ISO @timestamp also leaves timestamp null.
            Long timestamp = timedType && event.path("eventName").isTextual() ? timestamp(event) : null;
            if (timestamp != null) {
                // The key is a JSON array, so key b1 and event build give ["b1","build"]; distinct
                // pairs cannot collide even when the strings contain separators. A null record key
                // gives [null,"build"].
                String beginKey = MAPPER.valueToTree(Arrays.asList(key, event.get("eventName").asText())).toString();
                if (eventType.equals("BEGIN")) {
                    // A second BEGIN for the same pair replaces the earlier timestamp.
                    begins.put(beginKey, timestamp);
                } else {
                    // delete both returns and removes the entry, so each BEGIN closes at most one
                    // END. For example, a BEGIN at 1000 ms and an END at 3500 ms give
                    // durationMillis 2500. An END with no stored BEGIN is passed on unchanged.
                    Long begin = begins.delete(beginKey);
                    if (begin != null) {
                        event.put("durationMillis", timestamp - begin);
                        result = event.toString();
                        timed = true;
                    }
                }
            }
            // The output sink gets every record, as the original string or, when timed, the
            // re-serialized event.
            context().forward(key, result, To.child(OUTPUT));
            if (timed && durationsTopicName.isPresent()) {
                context().forward(key, result, To.child(DURATIONS));
            }
        }
    }

    private static ObjectNode parse(String value) {
        try {
            JsonNode node = value == null ? null : MAPPER.readTree(value);
            // A JSON array or scalar gives null, just as unparseable text does.
            return node instanceof ObjectNode ? (ObjectNode) node : null;
        } catch (IOException notJson) {
            return null;
        }
    }

    private static Long timestamp(JsonNode event) {
        try {
            JsonNode timestamp = event.get("@timestamp");
            // Instant.parse needs an ISO-8601 instant with a zone, such as a trailing Z; a numeric
            // node's text fails to parse and gives null.
            return timestamp == null ? null : Instant.parse(timestamp.asText()).toEpochMilli();
        } catch (DateTimeParseException notIso) {
            return null;
        }
    }
}
