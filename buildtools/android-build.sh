#!/bin/bash
# Build step run by Maven before compile (see the root pom):
#  1. unpacks the classes of every AAR dependency (classes.jar, libs/*.jar) into target/classes,
#     and those of test-only AARs into target/test-classes;
#  2. runs Debian's aapt over the module's res and every AAR's res, making R for the module's
#     package and for each AAR's package, and a resource apk for Robolectric;
#  3. writes the test_config.properties through which Robolectric finds the manifest and resources.
# Usage: android-build.sh TARGET MANIFEST RES ASSETS PACKAGE
set -euo pipefail
target=$1 manifest=$2 res=$3 assets=$4 package=$5
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aars-unpacked
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$unpacked"

unpack() { # aar-file classes-dir
  local dir=$unpacked/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && jar xf "$1")
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$2" && jar xf "$jar" && rm -rf META-INF/*.SF META-INF/*.RSA META-INF/*.DSA)
  done
  return 0
}

resargs=() packages=()
for aar in "$target"/aars/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" "$target/classes"
  dir=$unpacked/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resargs+=(-S "$dir/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$package" ] && packages+=("$pkg")
done
for aar in "$target"/aars-test/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$target/aars/$(basename "$aar")" ] && continue
  unpack "$aar" "$target/test-classes"
done

assetargs=()
[ -d "$assets" ] && assetargs=(-A "$assets")
extra=$(IFS=:; echo "${packages[*]:-}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -S "$res" "${resargs[@]}" \
  -I "$framework" ${extra:+--extra-packages "$extra"} "${assetargs[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=$package
PROPS
