#!/bin/sh
cd "$(dirname "$0")" && mvn -q test -Dtest=com.t3.adriver.start.StartRun -Dsurefire.failIfNoSpecifiedTests=false -Dstart.out="$PWD/target/start" "-Dstart.steps=$(for a in "$@"; do printf '%s;;' "$a"; done)"; cat target/start/report.txt
