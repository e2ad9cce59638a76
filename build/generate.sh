#!/usr/bin/env bash
# Runs in generate-sources. Puts each AAR's classes on the class path (target/classes); runs Debian's aapt over the
# app's resources and every AAR's res: R for com.quarorel.claw, com.gallania.base and each AAR's package, and the
# resource APK that Robolectric loads; mirrors the sources that the pom does not leave out into
# target/included-src, the source root that the Java and Kotlin compilers read.   Usage: generate.sh TARGET_DIR R_OUT_DIR
set -euo pipefail
target="$1"; rout="$2"
base="$(cd "$(dirname "$0")/.." && pwd)"
classes="$target/classes"; mkdir -p "$classes" "$rout"
res_args=(-S "$base/src/main/res"); packages=(com.gallania.base)
for file in "$target"/aars/*.aar; do
  aar="${file%.aar}/"
  if [ ! -d "$aar" ]; then
    unzip -qo "$file" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
    done
  fi
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$aar/res" ] && packages+=("$pkg")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$rout" -F "$target/resources.ap_"

# The pom's one list of left-out files (the compiler plugin's excludes) holds for both compilers.
mirror="$target/included-src"; rm -rf "$mirror"; mkdir -p "$mirror"
sed -n 's|.*<exclude>\(.*\)</exclude>.*|\1|p' "$base/pom.xml" | sort > "$target/left-out.txt"
(cd "$base/src/main/java" && find . -name '*.java' -o -name '*.kt' | sed 's|^\./||' | sort) \
  | comm -23 - "$target/left-out.txt" | while read -r f; do
    mkdir -p "$mirror/$(dirname "$f")"; ln -s "$base/src/main/java/$f" "$mirror/$f"
  done
