#!/usr/bin/env bash
# Called by the pom (antrun, generate-sources): unzips each AAR next to itself, puts its jars onto the class
# paths (target/classes, or target/test-classes for the test AARs), then runs aapt once to make R and
# target/resources.ap_ from src/main/res and every AAR's res/.
# Usage: unpack-aars-and-make-r.sh <basedir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1; t=$2; framework=$3
for need in aapt unzip; do
  command -v $need >/dev/null || { echo "Missing $need: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "Missing $framework: apt-get install android-framework-res" >&2; exit 1; }
for d in aar:classes aar-test:test-classes; do
  src=$t/${d%%:*}; out=$t/${d##*:}
  mkdir -p "$out"
  [ -d "$src" ] || continue
  for a in $(find "$src" -name '*.aar' | sort); do
    x=${a%.aar}
    rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$a" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$j" ] && { unzip -q -o "$j" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
  done
done
res=(); pkgs=''
for m in $(find "$t/aar" -name AndroidManifest.xml | sort); do
  d=$(dirname "$m")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
    pkgs="$pkgs${pkgs:+:}$p"
  fi
done
mkdir -p "$t/generated-sources/r"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" --extra-packages "$pkgs" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
# The app's Manifest.java (its permission names) is checked in: aapt's copy of it would clash.
find "$t/generated-sources/r" -name Manifest.java -delete
