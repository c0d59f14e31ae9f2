#!/usr/bin/env bash
# Unpacks the AARs onto the class paths and runs aapt once over the app's and the libraries' res/,
# making R for the app and every library package from one id table.
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?builddir}
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
MANIFEST=$BASE/src/main/AndroidManifest.xml; APP_RES=$BASE/src/main/res; ASSETS=$BASE/src/main/assets
GEN=$OUT/generated-sources/r
mkdir -p "$OUT/classes" "$OUT/test-classes/com/android/tools" "$GEN" "$OUT/tmp" "$APP_RES"
unpack_classes() { # $1 = dir with copied *.aar, $2 = class output dir
  local a d j
  for a in "$1"/*.aar; do [ -f "$a" ] || continue; d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; done
  for d in "$1"/*/; do [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] || continue; unzip -qo "$j" -d "$2"; done; done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack_classes "$OUT/aar" "$OUT/classes"
unpack_classes "$OUT/aar-test" "$OUT/test-classes"
RES_ARGS=(-S "$APP_RES"); PKGS=()
for d in "$OUT"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "${d}res"); fi
  [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(printf "%s\n" "${PKGS[@]}" | sort -u | paste -sd:)
ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" --extra-packages "$EXTRA" -J "$GEN" -F "$OUT/resources.ap_"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_resources=$APP_RES
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PROPS
