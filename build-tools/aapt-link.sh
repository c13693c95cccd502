#!/usr/bin/env bash
# aapt (v1) link of the app res + the res/ of every AAR in target/aars, with R classes for every AAR package.
# usage: aapt-link.sh <project-basedir> <framework-res.apk>
set -euo pipefail
base=$1; fw=$2; t=$base/target
rm -rf "$t/aar-res"; mkdir -p "$t/aar-res" "$t/generated-sources/r"
S=(); P=()
for a in "$t"/aars/*.aar; do
  if [[ -n "${AAPT_SKIP:-}" && "$a" =~ $AAPT_SKIP ]]; then continue; fi
  n=$(basename "$a" .aar); d=$t/aar-res/$n
  unzip -q -o "$a" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || unzip -q -o "$a" AndroidManifest.xml -d "$d"
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ]; then
    # rewrite what aapt v1 + framework-res.apk (API 29) cannot read: see build-tools/aar-res-fix.py
    python3 "$base/build-tools/aar-res-fix.py" "$d/res"
    S+=(-S "$d/res"); P+=("$pkg")
  fi
done
# the R classes the sources import besides com.xxz.sjzhfd.R
P+=(com.kwad.sdk com.baidu.mobads.proxy com.xxz.app)
extra=$(IFS=:; echo "${P[*]}")
exec aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${S[@]}" --extra-packages "$extra" -I "$fw" -F "$t/resources.ap_"
