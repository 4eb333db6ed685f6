#!/bin/sh
# Builds the app's resource package with Debian's aapt2: the app's res/ over every AAR's res/, linked
# against Android's framework-res.apk. The ids that the given R.java files hold are pinned (stable
# ids), so the table gives each of those names the same number; aapt2 writes R for every other
# package that code reads (libraries and the app packages that have no R.java): the app's into
# generated-sources/r, the libraries' into generated-sources/r-lib.
# Usage: resources.sh <project root> <target dir> <unpacked AARs dir> <framework-res.apk>
set -e
root=$1; t=$2; aars=$3; fw=$4
out=$t/aapt; gen=$t/generated-sources/r
rm -rf "$gen" "$gen-lib"; mkdir -p "$out/flat" "$gen/com"

overlays=""; packages="com.miretix:com.miretix.module_pay:com.miretix.module_aiui:com.miretix.module_push:com.miretix.module_download"
for d in "$aars"/*; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d"); z="$out/flat/$n.zip"
  [ "$z" -nt "$d" ] || aapt2 compile --dir "$d/res" -o "$z"
  overlays="$overlays -R $z"
  [ -s "$d/R.txt" ] && packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
rm -f "$out/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$out/app.zip"

# "name = 0x7fTTNNNN" for each int of the given R classes; the files
# write "name = 2131099695;" or "name=0x7f060034;".
for r in "$root"/src/main/java/com/miretix/*/R.java; do
  awk '/static final class/ { type = $5 }
       /static final int [A-Za-z0-9_]+ ?= ?(0x[0-9a-f]+|[0-9]+);/ && type != "styleable" {
         s = $0; sub(/.*static final int /, "", s); sub(/;.*/, "", s); split(s, kv, / *= */)
         v = kv[2] ~ /^0x/ ? kv[2] : sprintf("0x%08x", kv[2])
         printf "com.miretix.robotmanager:%s/%s = %s\n", type, kv[1], v }' "$r"
done | sort -u > "$out/stable-ids.txt"

assets=""; [ -d "$root/src/main/assets" ] && assets="-A $root/src/main/assets"
aapt2 link -o "$t/resources.ap_" --manifest "$root/src/main/AndroidManifest.xml" -I "$fw" \
  --auto-add-overlay --no-version-vectors --stable-ids "$out/stable-ids.txt" $assets \
  --java "$gen-lib" --custom-package com.miretix.libcommon --extra-packages "$packages" \
  $overlays -R "$out/app.zip"
# Kotlin reads only the app's own R classes; the libraries' R classes go to javac alone.
mv "$gen-lib/com/miretix" "$gen/com/"

# The app's BuildConfig, as Android's build would write it.
mkdir -p "$gen/com/miretix/robotmanager"
cat > "$gen/com/miretix/robotmanager/BuildConfig.java" <<JAVA
package com.miretix.robotmanager;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.miretix.robotmanager";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR_ENV = "DEBUG";
}
JAVA
