#!/usr/bin/env bash
# app module, generate-sources:  aapt-res.sh <manifest> <app res dir> <assets dir> <aar-exploded dir> <out dir>
# Out: <out>/generated-sources/r/**/R.java (app package + one R per AAR package), <out>/resources.ap_
set -euo pipefail
MANIFEST=$1; RES=$2; ASSETS=$3; EXP=$4; OUT=$5
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
RES_ARGS=(-S "$RES")            # first -S wins on duplicates: app before libraries
PKGS=(com.jess.arms com.bravalor.lib_widget)   # library code inside the tree that imports its own R
for d in "$EXP"/*/; do
  [ -d "$d"res ] && RES_ARGS+=(-S "$d"res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
done
# The ids of the original build's R$string.java and R$xml.java (kept out of the compile) are pinned here: every name
# that one of the res dirs defines and no hand-written public*.xml pins yet gets its old id.
JAVA_DIR=$(dirname "$MANIFEST")/java/$(echo "$APP_PKG" | tr . /)
PIN=$OUT/res-pinned; rm -rf "$PIN"; mkdir -p "$PIN/values"
for r in "$RES" "$EXP"/*/res; do
  if [ -d "$r/values" ]; then grep -rhoE '<string name="[A-Za-z0-9_]+"' "$r/values" --include='*.xml' | sed 's/.*name="\(.*\)"/defined string \1/' || true; fi
  if [ -d "$r/xml" ]; then ls "$r/xml" | sed -n 's/^\(.*\)\.xml$/defined xml \1/p'; fi
done > "$PIN/names"
cat "$RES"/values/public*.xml 2>/dev/null | grep -oE 'type="[a-z]+" name="[A-Za-z0-9_]+"' \
  | sed -E 's/type="(.*)" name="(.*)"/pinned \1 \2/' >> "$PIN/names" || true
sed -n 's/.*int \([A-Za-z0-9_]*\) = \(0x7f[0-9a-f]*\);.*/old string \1 \2/p' "$JAVA_DIR/R\$string.java" >> "$PIN/names"
sed -n 's/.*int \([A-Za-z0-9_]*\) = \(0x7f[0-9a-f]*\);.*/old xml \1 \2/p' "$JAVA_DIR/R\$xml.java" >> "$PIN/names"
awk 'BEGIN { print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" }
     $1 == "defined" { d[$2 " " $3] = 1 } $1 == "pinned" { p[$2 " " $3] = 1 }
     $1 == "old" && d[$2 " " $3] && !p[$2 " " $3] { printf "    <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", $2, $3, $4 }
     END { print "</resources>" }' "$PIN/names" > "$PIN/values/public.xml"
rm "$PIN/names"
RES_ARGS+=(-S "$PIN")
ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)" \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_"
echo "aapt-res: R for $APP_PKG + ${#PKGS[@]} library packages; resources.ap_ $(stat -c %s "$OUT/resources.ap_") bytes"
