#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
#
#  1. unpacks every AAR that dependency:build-classpath listed (in Maven's dependency order)
#     into target/aar/NN-name/, and extracts its classes.jar (+ libs/*.jar) into
#     target/classes (compile/runtime AARs) or target/test-classes (test-only AARs, e.g.
#     androidx.test:monitor brought by Robolectric), so javac and surefire see them;
#  2. compiles src/main/res + every AAR's res with Debian's aapt (v1) into one resource
#     apk (target/aapt/resources.ap_) and writes R.java for the app package and for each
#     library package whose R.txt is not empty (--extra-packages);
#  3. writes com/android/tools/test_config.properties for Robolectric's binary resources.
#
# usage: android-res.sh BASEDIR BUILD_DIR APP_PACKAGE
set -euo pipefail

BASE=$1
OUT=$2
APP_PACKAGE=$3
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "android-res.sh: $AAPT not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

# unzip ZIP DEST: unzip if present, else the JDK's jar tool
unz() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
}

# the files dependency:build-classpath wrote: one line, entries separated by ':'
# (no newline at its end: add one, or 'read' drops the last entry)
read_list() { if [ -s "$1" ]; then { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; fi; }

AAR_DIR=$OUT/aar/unpacked
rm -rf "$AAR_DIR" "$OUT/generated-sources/r" "$OUT/aapt"
mkdir -p "$AAR_DIR" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r" "$OUT/aapt"

RES_ARGS=()
ASSET_ARGS=()
PACKAGES=()
i=0
unpack_all() { # CLASSES_DIR WITH_RES < LIST
  local aar d name pkg
  while read -r aar; do
    name=$(basename "$aar" .aar)
    d=$AAR_DIR/$(printf '%03d' "$i")-$name
    i=$((i + 1))
    unz "$aar" "$d"
    [ -f "$d/classes.jar" ] && unz "$d/classes.jar" "$1"
    if [ -d "$d/libs" ]; then
      for j in "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$1"; done
    fi
    [ "$2" = yes ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
    if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then ASSET_ARGS+=(-A "$d/assets"); fi
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    # a library needs an R class only if it has symbols (R.txt), like Gradle's non-namespaced R
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -s "$d/R.txt" ]; then PACKAGES+=("$pkg"); fi
  done
}
unpack_all < <(read_list "$OUT/aar/main-aars.txt") "$OUT/classes" yes
unpack_all < <(read_list "$OUT/aar/test-aars.txt") "$OUT/test-classes" no
listed=$( (read_list "$OUT/aar/main-aars.txt"; read_list "$OUT/aar/test-aars.txt") | wc -l)
[ "$i" -eq "$listed" ] || { echo "android-res.sh: unpacked $i AARs of $listed listed" >&2; exit 1; }
rm -rf "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets" "${ASSET_ARGS[@]}")

# -S order = overlay precedence (first wins): the app, then the AARs in Maven's order.
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$APP_RES" "${RES_ARGS[@]}" \
  ${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"} \
  --custom-package "$APP_PACKAGE" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/aapt/resources.ap_"

CFG=$OUT/generated-test-resources/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/aapt/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-res.sh: $i AARs, $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $APP_PACKAGE + $(printf '%s\n' "${PACKAGES[@]}" | sort -u | wc -l) library packages"
