#!/bin/sh
# Unpacks the support library's AARs (copied to target/aars by Maven), puts their classes into
# target/classes and runs Debian's aapt over the app's res and theirs: R and resources.ap_.
set -e
base=$(cd "$(dirname "$0")" && pwd)
t=$base/target
mkdir -p "$t/classes"
cd "$t/aars"
res=""; pkgs=""
for f in *.aar; do
  d=${f%.aar}
  rm -rf "$d"; mkdir "$d"; (cd "$d" && jar xf "../$f")
  (cd "$t/classes" && jar xf "$t/aars/$d/classes.jar") 2>/dev/null || true
  if [ -d "$d/res" ]; then
    res="$res -S $t/aars/$d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
rm -rf "$t/classes/META-INF"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
# com.az.app.Manifest is the project's own class: keep aapt's copy out.
rm -f "$t/generated-sources/r/com/az/app/Manifest.java"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.az.app
P
