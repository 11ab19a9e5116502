#!/bin/sh
# Rewrites the generated <dependency> block of pom.xml from android-deps.txt:
# lines "g:a:v" are roots, lines "pin g:a:v" force a version.
set -e
cd "$(dirname "$0")/.."
args=$(grep -v "^[[:space:]]*#" tools/android-deps.txt | grep -v '^[[:space:]]*$' | sed 's/^pin[[:space:]]\{1,\}/--pin /')
exec java tools/AarDeps.java $args
