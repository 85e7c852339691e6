#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto target/classes) and runs Debian's aapt over the app's and the
# libraries' resources, giving R.java for com.belratro and each library package, and target/resources.ap_.
# Usage: android-res.sh BASEDIR BUILDDIR   (JAR may name the JDK's jar tool)
set -euo pipefail
base=$1; build=$2; jar=${JAR:-jar}
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }
aars=$build/aar-files; out=$build/aar; rdir=$build/generated-sources/r
mkdir -p "$out" "$build/classes" "$rdir"
res=(); assets=(); pkgs=()
for f in $(ls "$aars"/*.aar | sort); do
  name=$(basename "$f" .aar); dir=$out/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; (cd "$dir" && "$jar" xf "$f")
    [ -f "$dir/classes.jar" ] && (cd "$build/classes" && "$jar" xf "$dir/classes.jar")
    for l in "$dir"/libs/*.jar; do [ -f "$l" ] && (cd "$build/classes" && "$jar" xf "$l"); done
    if [ -d "$dir/res" ]; then
      # aapt1 fixes: no format= on android: attrs, <item type="id"> for <id>, forward @id references.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/(<attr name="android:[A-Za-z_]+") format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" (name="android:[A-Za-z_]+")/<attr \1/g' \
        -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    fi
    rm -rf "$dir/META-INF" "$build/classes/META-INF"
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ] && assets+=(-A "$dir/assets")
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # androidx.cardview keeps its committed R.java (public.xml pins its ids).
  [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
done
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets" "${assets[@]}")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${res[@]}" ${assets[@]+"${assets[@]}"} --extra-packages "$extra" \
  -J "$rdir" -F "$build/resources.ap_"
