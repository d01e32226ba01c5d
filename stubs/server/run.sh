#!/bin/sh
# Runs the stand-in server (stubserver.StubServer) alone, in the foreground, on 127.0.0.1:80 and :443
# (root needed for those ports; other ports: STUB_HTTP_PORT / STUB_HTTPS_PORT). Tests do not need
# this: they call stubserver.StubServer.start(), which starts the same server itself.
set -e
here=$(cd "$(dirname "$0")" && pwd)
gson=$(find "${M2_REPO:-$HOME/.m2/repository}/com/google/code/gson/gson/2.10.1" -name 'gson-2.10.1.jar' | head -n 1)
[ -n "$gson" ] || { echo "gson 2.10.1 not in the local Maven repository (run mvn once)" >&2; exit 1; }
out=$(mktemp -d)
javac -nowarn -d "$out" -cp "$gson" "$here"/java/stubserver/*.java
exec java -cp "$out:$gson" -Dstubserver.dir="$here" \
  -Dstubserver.http.port="${STUB_HTTP_PORT:-80}" -Dstubserver.https.port="${STUB_HTTPS_PORT:-443}" stubserver.StubServer
