#!/bin/bash
# Called by Maven (exec-maven-plugin, phase generate-sources) from the project directory.
# 1. unpacks the AARs that maven-dependency-plugin copied to target/aars-main and target/aars-test,
#    extracting their classes.jar (and libs/*.jar) into target/classes or target/test-classes;
# 2. merges the manifests; 3. links all res/ with Debian's aapt against API 29 framework-res,
#    writing R.java for the app and every library package and target/android/resources.ap_;
# 4. compiles the R classes into target/classes.
set -euo pipefail
PKG=com.brivirel.exomile
FW=/usr/share/android-framework-res/framework-res.apk
T=target
X=$T/aar-x
rm -rf "$X" $T/android $T/generated-sources/r
mkdir -p "$X" $T/android $T/generated-sources/r $T/classes $T/test-classes

RES_ARGS=(); PKGS=(); LIB_MANIFESTS=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for aar in $T/aars-$kind/*.aar; do
    [ -f "$aar" ] || continue
    d=$X/$(basename "$aar" .aar)
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out" || true
    done
    [ -f "$d/AndroidManifest.xml" ] && LIB_MANIFESTS+=("$d/AndroidManifest.xml")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # make aapt2-era values readable by aapt 1: <id name=x/> -> <item type="id" name=x/>;
      # no format= on framework attrs redeclared inside declare-styleable
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
      # aapt 1 wants an id declared before "@id/x" refers to it: declare at every use
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
      RES_ARGS+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
    fi
  done
done

python3 merge-manifest.py src/main/AndroidManifest.xml $T/android/AndroidManifest.xml "${LIB_MANIFESTS[@]}"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $T/android/AndroidManifest.xml \
  -I "$FW" \
  -S src/main/res "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J $T/generated-sources/r \
  -F $T/android/resources.ap_

find $T/generated-sources/r -name R.java > $T/android/r-sources.txt
javac -nowarn -encoding UTF-8 --release 17 -d $T/classes @$T/android/r-sources.txt
echo "build-android.sh: $(wc -l < $T/android/r-sources.txt) R classes, $(( ${#RES_ARGS[@]} / 2 )) library res dirs"
# copy-dependencies never deletes: drop the copies so that a changed version leaves no stale AAR behind
rm -rf $T/aars-main $T/aars-test
