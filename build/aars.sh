#!/bin/sh
# Unpacks each AAR that the libs module copied to $1/aar: the whole AAR to $1/aars/<name> (its res/
# and manifest, for aapt2), its classes.jar and libs/*.jar into $1/classes (the libs jar). The AARs
# still built on the old support library are first rewritten to androidx by build/Jetify.java.
set -e
t=$1
mkdir -p "$t/aars" "$t/classes" "$t/jetified"
for f in "$t"/aar/*.aar; do
  n=$(basename "$f" .aar); d="$t/aars/$n"
  [ "$d" -nt "$f" ] && continue
  case $n in arouter-api-*|album-*|refresh-*)
    java -cp "$(cat "$t/jetifier.classpath")" "$(dirname "$0")/Jetify.java" "$f" "$t/jetified/$n.aar"
    f="$t/jetified/$n.aar";;
  esac
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
  done
  touch "$d"
done
rm -f "$t"/classes/module-info.class "$t"/classes/META-INF/*.SF "$t"/classes/META-INF/*.RSA "$t"/classes/META-INF/*.DSA
