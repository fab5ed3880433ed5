#!/usr/bin/env bash
# Links src/main/res into target/resources.ap_ with the ids R.java gives, and takes
# androidx.test:monitor's classes out of its AAR for the tests. $1: Maven's local repository.
set -euo pipefail
mkdir -p target/monitor
sed -n 's/^  public static final class \([a-z]*\) {$/\1/p; s/^    public static int \([A-Za-z0-9_]*\)=\(0x7f[0-9a-f]*\);$/\1 \2/p' src/main/java/sd/letspay/app/R.java |
  awk 'NF == 1 { type = $1; next } { name = $1; if (type == "style") gsub(/_/, ".", name); print "sd.letspay.app:" type "/" name " = " $2 }' > target/stable-ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --stable-ids target/stable-ids.txt target/res.zip
cd target/monitor && jar xf "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
