#!/usr/bin/env bash
# Unpacks the served AARs (classes into target/classes, res for aapt), then makes R and the
# resource apk with Debian's aapt, and writes the config Robolectric reads from the test class path.
set -euo pipefail
t="$1"; gen="$t/generated-sources/r"; x="$t/aar-x"
mkdir -p "$gen" "$x" "$t/classes" "$t/test-classes/com/android/tools"
res=(); pk=()
for a in "$t"/aars/*.aar; do
  d="$x/$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*' 2>/dev/null || true
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
    fi
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pk+=("$p")
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m -J "$gen" --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F "$t/app.apk"
# android:lStar is unknown to this framework-res: the inflater's android_lStar index reads the library's own lStar.
find "$gen" -name R.java -exec sed -i 's/^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' {} +
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$t/app.apk
android_custom_package=flc.ast
P
