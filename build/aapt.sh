#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path (the class
# output folder), and runs Debian's aapt over the app's and the AARs' resources: R sources into gen/,
# the resource file that Robolectric reads into resources.ap_.
set -euo pipefail
out=$1 classes=$2
base=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$out/unpacked" "$out/gen"
mkdir -p "$out/unpacked" "$out/gen" "$classes"
res_args=() packages=()
# A stand-in in stubs/java replaces the served class of the same name.
replaced=($(cd "$base/stubs/java" && find . -name '*.java' | sed 's|^\./||; s|\.java$|*.class|'))
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/unpacked/$name"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*' "${replaced[@]}"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/gen" -F "$out/resources.ap_"
