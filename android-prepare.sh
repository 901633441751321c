#!/bin/sh
# Called by Maven (exec-maven-plugin, phase generate-sources) after dependency:copy-dependencies
# copied the AARs to target/aar/main (compile scope) and target/aar/test (test-only scope).
#  1. unpacks every AAR, merges its classes.jar (+ libs/*.jar) into target/classes (main) or
#     target/test-classes (test-only), so javac, kotlinc and surefire all see them;
#  2. runs aapt v1 once over the app res + every AAR res dir: R.java for the app package and
#     for every library package (--extra-packages), plus target/resources.ap_ for Robolectric;
#  3. writes com/android/tools/test_config.properties for Robolectric onto the test classpath.
# Usage: android-prepare.sh BASEDIR TARGET_DIR APP_PACKAGE [FRAMEWORK_RES_APK] [AAPT]
set -eu
B=$1
T=$2
PKG=$3
FW=${4:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${5:-aapt}
U=$T/aar-unpacked
rm -rf "$U" "$T/generated-sources/r"
mkdir -p "$U" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

RES=""
LIBPKGS=""
for scope in main test; do
  out=$T/classes
  [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    # target/aar/test also holds the main AARs: only the test-only ones are handled here
    [ "$scope" = test ] && [ -f "$T/aar/main/$(basename "$aar")" ] && continue
    d=$U/$scope/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out"
    done
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt v1 rejects the short <id name="x"/> form (savedstate 1.1.0, lifecycle 2.3+, ...)
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name=#<item type="id" name=#g' {} +
      RES="$RES -S $d/res"
    fi
    if [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
      LIBPKGS="$LIBPKGS:$p"
    fi
  done
done
LIBPKGS=${LIBPKGS#:}

ASSETS=""
[ -d "$B/src/main/assets" ] && ASSETS="-A $B/src/main/assets"

# app res first = highest priority; --auto-add-overlay lets library dirs add new resources
# shellcheck disable=SC2086
"$AAPT" package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -I "$FW" \
  -S "$B/src/main/res" $RES $ASSETS \
  -J "$T/generated-sources/r" \
  --extra-packages "$LIBPKGS" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo >&2 "android-prepare: $(ls "$U/main" | wc -l) main AARs, $(ls "$U/test" 2>/dev/null | wc -l) test AARs, R packages: $PKG:$LIBPKGS"
