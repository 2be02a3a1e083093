#!/usr/bin/env bash
# Installs Debian's aapt and android-framework-res when they are missing. Unpacks the AARs that maven-dependency-plugin copied to target/aars (classes into target/classes, resources
# into target/aar/<name>/res), then runs Debian's aapt 10 over the app's and the libraries' resources: the R
# classes into target/generated-sources/r and the resource package Robolectric loads, target/resources.ap_.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get install -y aapt android-framework-res || { apt-get update && apt-get install -y aapt android-framework-res; }
fi
T=target
mkdir -p $T/tmp $T/aar $T/classes $T/generated-sources/r
res=(-S src/main/res)
packages=()
for f in $T/aars/*.aar; do
  name=$(basename "$f" .aar)
  d=$T/aar/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    (cd "$d" && jar xf "../../aars/$name.aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd $T/classes && jar xf "../aar/$name/${j#$d/}")
    done
    rm -rf $T/classes/META-INF
    if [ -d "$d/res" ]; then
      # aapt 10 reads neither aapt2's <id/> in values, a format on an android: attr, nor @id/ before its @+id/
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[^/>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
      find "$d/res" \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' \
        -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
