#!/bin/sh
# Unpacks the AAR dependencies, puts their classes beside the app's, and makes R and the resource table with aapt.
set -e
t=target; cd "$t/aar"
for f in *.aar; do d=${f%.aar}; [ -d "$d" ] || (mkdir -p "$d" && cd "$d" && jar xf "../$f"); done
for d in */; do [ -f "$d/classes.jar" ] && (cd ../classes && jar xf "../aar/$d/classes.jar"); done
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml | sort -u | paste -sd:)
res=$(for d in */res; do printf ' -S aar/%s' "$d"; done)
cd ..
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ --extra-packages "$pkgs"
