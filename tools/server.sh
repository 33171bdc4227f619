#!/usr/bin/env bash
# Starts the app server's stand-in (stubs/appserver) in the background and leaves it running, unless
# it already answers. Its log: target/appserver.log. Arguments go to appserver.Main; with
# --http=ADDR (and --chat=ADDR) it listens there instead of 127.0.0.1 (127.0.0.2), and a hosts file
# for those addresses is written to target/hosts-ADDR (give it to Maven as -Dstub.hosts=...).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"
http=127.0.0.1; chat=127.0.0.2
for a in "$@"; do
  case "$a" in --http=*) http=${a#--http=};; --chat=*) chat=${a#--chat=};; esac
done
if (exec 3<>"/dev/tcp/$http/80") 2>/dev/null; then
  echo "server stand-in already answers on $http"; exit 0
fi
mkdir -p target/appserver-classes
if [ ! -s target/appserver.cp ]; then
  mvn -B -q dependency:build-classpath -Dmdep.outputFile="$base/target/appserver.cp" >/dev/null
fi
javac -nowarn -encoding UTF-8 -cp "$(cat target/appserver.cp)" -d target/appserver-classes stubs/appserver/*.java
if [ "$http" != 127.0.0.1 ] || [ "$chat" != 127.0.0.2 ]; then
  sed -e "s/^127\.0\.0\.1 /$http /" -e "s/^127\.0\.0\.2 /$chat /" stubs/hosts > "target/hosts-$http"
  echo "hosts file: $base/target/hosts-$http"
fi
nohup java -cp "target/appserver-classes:$(cat target/appserver.cp)" appserver.Main "$@" > target/appserver.log 2>&1 &
for i in $(seq 1 100); do
  if (exec 3<>"/dev/tcp/$http/80") 2>/dev/null; then echo "server stand-in started on $http (log: target/appserver.log)"; exit 0; fi
  sleep 0.2
done
echo "server stand-in did not start:"; cat target/appserver.log; exit 1
