#!/usr/bin/env bash
# Starts the app in its host, Robolectric, against the server stand-in, which is started first when
# it does not answer yet: the launcher, the privacy dialog accepted, then the home screen printed.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
bash "$base/tools/server.sh"
cd "$base" && mvn -B -q test -Dtest='StartTest#acceptPrivacyThenHomeTabs' "$@"
