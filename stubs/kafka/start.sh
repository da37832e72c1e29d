#!/usr/bin/env bash
# Local stand-in for the Kafka cluster of log-event-processor: starts one real Apache Kafka broker
# (3.9.1 from Maven Central, KRaft mode, broker and controller in one node) on localhost:9092, with
# its data in a new temporary folder, and waits until it accepts connections. Stop it with stop.sh.
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
lib="$here/target/lib"
[ -d "$lib" ] || mvn -q -B -f "$here/pom.xml" dependency:copy-dependencies -DoutputDirectory="$lib"
data="$(mktemp -d "${TMPDIR:-/tmp}/kafka-broker.XXXXXX")"
cat > "$data/server.properties" <<PROPERTIES
process.roles=broker,controller
node.id=1
controller.quorum.voters=1@localhost:9093
listeners=PLAINTEXT://localhost:9092,CONTROLLER://localhost:9093
controller.listener.names=CONTROLLER
log.dirs=$data/logs
offsets.topic.replication.factor=1
transaction.state.log.replication.factor=1
transaction.state.log.min.isr=1
group.initial.rebalance.delay.ms=0
PROPERTIES
cat > "$data/log4j.properties" <<PROPERTIES
log4j.rootLogger=WARN, stdout
log4j.appender.stdout=org.apache.log4j.ConsoleAppender
log4j.appender.stdout.layout=org.apache.log4j.PatternLayout
log4j.appender.stdout.layout.ConversionPattern=[%d] %p %m (%c)%n
PROPERTIES
kafka() { java -Xmx512m -Dlog4j.configuration="file:$data/log4j.properties" -cp "$lib/*" "$@"; }
kafka kafka.tools.StorageTool format -t "$(kafka kafka.tools.StorageTool random-uuid)" -c "$data/server.properties" > "$data/format.log"
kafka kafka.Kafka "$data/server.properties" > "$data/server.log" 2>&1 &
echo $! > "$here/target/kafka.pid"
echo "$data" > "$here/target/kafka.data"
for _ in $(seq 60); do
  if (echo > /dev/tcp/localhost/9092) 2>/dev/null; then
    echo "Kafka broker started on localhost:9092, pid $(cat "$here/target/kafka.pid"), data in $data"
    exit 0
  fi
  sleep 1
done
echo "The Kafka broker did not start; see $data/server.log" >&2
exit 1
