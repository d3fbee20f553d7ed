#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes, res/ for aapt) and compiles the app's and the
# libraries' resources with Debian's aapt: R.java for the app and every library package (same ids),
# and target/resources.ap_, which Robolectric reads.
set -euo pipefail
target="$1"; framework="$2"
cd "$(dirname "$0")/.."
gen="$target/generated-sources/r"; aars="$target/aars"; classes="$target/classes"
mkdir -p "$gen" "$aars" "$classes"
args=(-S src/main/res)
pkgs=()
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar); d="$aars/$name"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$f" -d "$d" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'libs/*' 2>/dev/null || true
    # Resources that use attributes newer than the framework aapt links against (API 29).
    if [ -d "$d/res" ]; then
      find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9]+' -exec rm -rf {} +
      # (and forms this aapt does not read: <id/> tags, formats given to framework attributes)
      grep -rlE 'android:lStar|<id |<attr format="[^"]*" name="android:|%</dimen>' "$d/res" | while read -r x; do
        sed -i -E -e '/android:lStar/d' -e 's#<id name="([^"]*)"[ ]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
          -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' "$x"; done || true
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} + || true
    fi
    touch "$d/.done"
  fi
  [ -f "$d/classes.jar" ] && [ ! -f "$d/.unzipped" ] && { unzip -qo "$d/classes.jar" -d "$classes" || true; touch "$d/.unzipped"; }
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$classes" || true; done
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${args[@]}" -A src/main/assets \
  -I "$framework" -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"
# core's ColorStateListInflaterCompat reads android:lStar (API 31, left out above) from
# ColorStateListItem: that index reads app:lStar, the attribute core falls back to.
grep -rL 'ColorStateListItem_android_lStar' "$gen" --include=R.java | xargs -r grep -l 'ColorStateListItem_lStar =' |
  xargs -r sed -i -E 's#^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' || true
