#!/usr/bin/env bash
# Explodes the AARs that Maven copied, makes R.java and the resource package with Debian's aapt
# (against framework-res.apk), writes each library's R class with the app's final ids, and tells
# Robolectric where the manifest and resources are. Called by the pom at generate-sources.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
rm -rf $T/aar $T/ids $T/generated-sources/r $T/rtxt
mkdir -p $T/aar $T/ids/values $T/generated-sources/r $T/rtxt $T/classes $T/test-classes/com/android/tools $T/tmp

explode() { # aar, classes dir
    local d=$T/aar/$(basename "$1" .aar)
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    echo "$d"
}
LIBS=()
for a in $T/aars/*.aar; do LIBS+=("$(explode "$a" $T/classes)"); done
for a in $T/test-aars/*.aar; do [ -f "$a" ] && explode "$a" $T/test-classes > /dev/null; done

# aapt v1 fixes: <id> tags as items, no format on android: attributes in styleables
RES=(); RESDIRS=()
for d in "${LIBS[@]}"; do
    [ -d "$d/res" ] || continue
    RES+=(-S "$d/res"); RESDIRS+=("$d/res")
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"( */)?>#<item type="id" name="\1"/>#g' -e 's#</id>##g' \
        \
        -e 's#(<attr name="android:[^"]+")[ ]+format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
done
# every @+id of all resources declared up front, for forward references
{
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "${RESDIRS[@]}" | sort -u \
        | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
    echo '</resources>'
} > $T/ids/values/ids.xml

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I "$FRAMEWORK" -S src/main/res "${RES[@]}" -S $T/ids \
    -J $T/generated-sources/r -F $T/resources.ap_ --output-text-symbols $T/rtxt

# each library's R class from its R.txt, with the app's final values
for d in "${LIBS[@]}"; do
    [ -s "$d/R.txt" ] || continue
    pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    cat "$d/R.txt" >> "$T/rtxt/lib-$pkg.txt"
done
for f in $T/rtxt/lib-*.txt; do
    pkg=${f#$T/rtxt/lib-}; pkg=${pkg%.txt}
    out=$T/generated-sources/r/${pkg//.//}/R.java
    mkdir -p "$(dirname "$out")"
    sort -u -k2,2 -k3,3 "$f" | awk -v pkg="$pkg" '
        FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
        !(($2 " " $3) in val) { next }
        {
            if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
            print "    public static final " $1 " " $3 " = " val[$2 " " $3] ";"
        }
        BEGIN { print "package " pkg ";\npublic final class R {" }
        END { if (type != "") print "  }"; print "}" }' $T/rtxt/R.txt - > "$out"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.example.videoplayer
PROPS
