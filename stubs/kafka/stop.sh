#!/usr/bin/env bash
# Part of the local stand-in for the Kafka cluster (stubs/kafka): stops the broker that start.sh
# started, by its pid, and deletes its data.
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
pid="$(cat "$here/target/kafka.pid")"
kill "$pid" 2>/dev/null || true
while kill -0 "$pid" 2>/dev/null; do sleep 1; done
rm -rf "$(cat "$here/target/kafka.data")" "$here/target/kafka.pid" "$here/target/kafka.data"
echo "Kafka broker stopped"
