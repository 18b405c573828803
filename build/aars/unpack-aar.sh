#!/usr/bin/env bash
# unpack-aar.sh TARGET AAR: classes.jar (and libs/*.jar) into TARGET/classes, res/ into
# TARGET/aar-res/NAME/res, the manifest's package into TARGET/aar-res/NAME/package.
set -e
target=$1 aar=$2
name=$(basename "$aar" .aar)
tmp=$target/aar-tmp/$name
rm -rf "$tmp" && mkdir -p "$tmp" "$target/classes"
unzip -q -o "$aar" -d "$tmp"
for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
  [ -f "$jar" ] || continue
  unzip -q -o "$jar" -x 'META-INF/*' -d "$target/classes" || [ $? -eq 11 ]
done
out=$target/aar-res/$name
rm -rf "$out" && mkdir -p "$out"
[ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ] && cp -r "$tmp/res" "$out/res"
[ -d "$tmp/assets" ] && cp -r "$tmp/assets" "$out/assets"
sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 > "$out/package"
