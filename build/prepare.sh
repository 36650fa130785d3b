#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs into target/aar and their classes
# into target/classes, jetifies Glide 3.7.0 into target/classes, makes R and the resource table
# with Debian's aapt, and writes the test_config.properties through which Robolectric finds them.
# Argument: the build folder (default target). With R_OUT=dir it only runs aapt, writing R there.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=${1:-$root/target}
if [ -z "${R_OUT:-}" ]; then
  mkdir -p $t/aar $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
  for a in $t/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $t/classes -x "META-INF/*" 2>/dev/null || true; fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes -x "META-INF/*" 2>/dev/null || true; fi; done
  done
  if [ ! -f $t/glide-jetified.jar ]; then
    java -cp "$t/jars/*" build/Jetify.java $t/jars/glide-3.7.0.jar $t/glide-jetified.jar
    unzip -qo $t/glide-jetified.jar -d $t/classes -x 'META-INF/*'
  fi
fi
res_args=(-S src/main/res)
pkgs=()
for d in $t/aar/*/; do
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
if [ -n "${R_OUT:-}" ]; then
  mkdir -p "$R_OUT"
  exec aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$R_OUT" --extra-packages "$extra"
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.galvefen.moible.gyrc_ee
PROPS
