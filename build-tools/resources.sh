#!/usr/bin/env bash
# Unpacks the library AARs onto the class path and makes R and the resource package with aapt.
# Called by Maven in generate-sources with the build directory as its argument.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/assets"

unpack() { # aar-folder class-folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aars/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      unzip -qo "$aar" -d "$dir"
      # Debian's aapt knows <item type="id"> but not the newer <id> tag.
      if [ -d "$dir/res/values" ]; then sed -i 's|<id name=|<item type="id" name=|g' "$dir"/res/values/*.xml; fi
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
      done
    fi
  done
}
unpack "$target/aar-files" "$target/classes"
unpack "$target/test-aar-files" "$target/test-classes"

packages=()
resdirs=()
for aar in "$target/aar-files"/*.aar; do
  dir="$target/aars/$(basename "$aar" .aar)"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  -A "$target/assets" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/watch.ap_"
echo "android_resource_apk=$target/watch.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
