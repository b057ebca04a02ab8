#!/usr/bin/env bash
# Android half of the Maven build, run by exec-maven-plugin in generate-sources after
# dependency:build-classpath listed the resolved AAR files (target/aar/aars-*.txt).
# 1. Rewrites the AARs built on the old support library (android.support.*) to AndroidX with
#    Jetify.java (jetifier jars: target/jetifier, copied there by the pom). Unpacks each AAR;
#    its classes.jar + libs/*.jar go to target/classes (compile/runtime
#    scope) or target/test-classes (test-only, e.g. androidx.test:monitor). Rewrites the
#    aapt2-only syntax in AAR res/ that aapt 1 rejects.
# 2. Merges the AAR manifests into the app's (MergeManifests.java) -> target/AndroidManifest.xml;
#    aapt (Debian, v1) compiles src/main/res + every AAR res/ (overlays) against
#    framework-res.apk -> target/resources.ap_ (for Robolectric) + the app's R.java; each AAR
#    package gets an R whose nested classes extend the app's (same ids, tiny sources).
# 3. aapt 1 aborts ("First type is not attr!") unless type 0x01 is attr or empty: if
#    public.xml pins attr elsewhere (0x7f04...), every type public.xml leaves unpinned is
#    pinned to a free type id >= 0x02 (generated aapt-extra-res/values/aapt1-public-types.xml).
# usage: android-res.sh <target> <local repo> <manifest> <res> <assets> <framework-res.apk>
set -euo pipefail
target=$1 m2=$2 manifest=$3 res=$4 assets=$5 framework=$6
tools=$(cd "$(dirname "$0")" && pwd)
aar_root=$target/aar gen=$target/generated-sources/aapt apk=$target/resources.ap_
extra=$target/aapt-extra-res merged=$target/AndroidManifest.xml
for t in aapt unzip perl; do command -v $t >/dev/null ||
  { echo "$t missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$framework" ] || { echo "no $framework: apt-get install android-framework-res" >&2; exit 1; }

ids_xml() {  # ids created by @+id/ under $1, as values: aapt 1 then accepts @id/x before @+id/x
  { echo '<resources>'
    { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$1" --include='*.xml' || true; } | cut -c6- | sort -u |
      sed 's#.*#  <item type="id" name="&"/>#'
    echo '</resources>'; } > "$2"
}
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t all_aars < <(read_list "$aar_root/aars-all.txt")    # every scope, Maven's order
mapfile -t main_aars < <(read_list "$aar_root/aars-main.txt")  # compile + runtime scope
is_main() { local m; for m in "${main_aars[@]}"; do [ "$m" = "$1" ] && return 0; done; return 1; }

# ---- 1. jetify, unpack; a changed AAR set (version bump) starts over from clean class dirs --
jet=$aar_root/jetified   # name.aar: the AndroidX form of a support-library AAR
if ! cmp -s "$aar_root/aars-all.txt" "$aar_root/unpacked.txt" || [ ! -d "$jet" ]; then
  find "$aar_root" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
  rm -rf "$target/classes" "$target/test-classes"
fi
mkdir -p "$target/classes" "$target/test-classes"
if [ ! -d "$jet" ]; then
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$target/jetifier/*" "$tools/Jetify.java" "$jet.tmp" "${all_aars[@]}"
  mv "$jet.tmp" "$jet"
fi
s_args=() pkgs=() lib_manifests=()
for aar in "${all_aars[@]}"; do
  rel=${aar#"$m2"/}; [ "$rel" = "$aar" ] && rel=$(basename "$aar")
  d=$aar_root/${rel%.aar}
  if [ ! -f "$d/.unpacked" ]; then
    src=$aar; [ -f "$jet/$(basename "$aar")" ] && src=$jet/$(basename "$aar")
    rm -rf "$d"; mkdir -p "$d"; unzip -qq -o "$src" -d "$d"
    if is_main "$aar"; then out=$target/classes; else out=$target/test-classes; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do   # module-info would make target/classes a module
      [ -f "$j" ] && { unzip -qq -o "$j" -d "$out" -x module-info.class 'META-INF/versions/*' \
        META-INF/MANIFEST.MF 2>/dev/null || [ $? -eq 11 ]; }
    done
    if [ -d "$d/res" ]; then  # aapt2-only: <id name=.../>; format= on android: attrs (redefinition)
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s{<id(\s+name="[^"]*")\s*(/>|>\s*</id>)}{<item type="id"$1/>}g;
        s{<attr\b([^>]*)>}{my $x=$1; $x=~s/\s+format="[^"]*"// if $x=~/name="android:/; "<attr$x>"}ge' {} +
      mkdir -p "$d/res/values"; ids_xml "$d/res" "$d/res/values/aapt1-ids.xml"
    fi
    touch "$d/.unpacked"
  fi
  [ -d "$d/res" ] && s_args+=(-S "$d/res")
  is_main "$aar" && lib_manifests+=("$d/AndroidManifest.xml")
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then   # R for each library that has (or sees) resources
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
cp "$aar_root/aars-all.txt" "$aar_root/unpacked.txt" 2>/dev/null || true

# ---- 2./3. manifest + aapt, skipped while no input changed -------------------------------
stamp=$target/aapt.stamp
if [ -f "$stamp" ] && [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "$manifest" "$res" "$assets" "$tools" \
     "$aar_root/aars-all.txt" -newer "$stamp" -print -quit 2>/dev/null)" ]; then exit 0; fi
rm -rf "$gen" "$extra"; mkdir -p "$gen" "$extra/values"
"${JAVA_HOME:+$JAVA_HOME/bin/}java" "$tools/MergeManifests.java" "$manifest" "$merged" "${lib_manifests[@]}"
ids_xml "$res" "$extra/values/aapt1-ids.xml"
run_aapt() {  # <app res dir> <more args>
  local r=$1; shift
  aapt package -f --auto-add-overlay --no-version-vectors --no-crunch -M "$merged" \
    -S "$r" -S "$extra" "${s_args[@]}" -I "$framework" "$@"
}
public_files() { find "$1" -path '*/values*' -name '*.xml' -exec grep -l '<public' {} + 2>/dev/null || true; }
pinned=$(public_files "$res" | xargs -r perl -0ne 'while (/<public\b([^>]*)>/g) { my $a = $1;
  my ($t) = $a =~ /type="([^"]+)"/; my ($i) = $a =~ /id="0x7f([0-9a-fA-F]{2})/;
  print "$t ", lc $i, "\n" if $t && $i }' | sort -u)          # "type TT" per pinned type
attr_pin=$(awk '$1 == "attr" { print $2; exit }' <<<"$pinned")
if [ -n "$attr_pin" ] && [ "$attr_pin" != 01 ]; then
  pre=$target/aapt-pre; rm -rf "$pre"; mkdir -p "$pre"   # pre-pass without public.xml: all types
  cp -r "$res" "$pre/res"; public_files "$pre/res" | xargs -r rm -f
  run_aapt "$pre/res" -F "$pre/pre.ap_"
  used=" 01 $(awk '{ print $2 }' <<<"$pinned" | tr '\n' ' ')"
  { echo '<resources>'
    aapt dump resources "$pre/pre.ap_" |
      sed -n 's#^ *spec resource 0x[0-9a-f]* [^:]*:\([a-z-]*\)/\(.*\): flags.*#\1 \2#p' |
      awk -v order="anim animator array attr bool color dimen drawable font fraction id integer interpolator layout menu mipmap navigation plurals raw string style transition xml" '
        BEGIN { n = split(order, o, " "); for (i = 1; i <= n; i++) rank[o[i]] = i }
        !seen[$1]++ { print (($1 in rank) ? rank[$1] : 99), $0 }' | sort -n | cut -d' ' -f2- |
      while read -r type name; do
        grep -q "^$type " <<<"$pinned" && continue
        for ((n = 2; n < 256; n++)); do slot=$(printf %02x $n); [[ "$used" == *" $slot "* ]] || break; done
        used="$used$slot "; echo "  <public type=\"$type\" name=\"$name\" id=\"0x7f${slot}0000\"/>"
      done
    echo '</resources>'; } > "$extra/values/aapt1-public-types.xml"
fi
asset_args=(); [ -d "$assets" ] && asset_args=(-A "$assets")
run_aapt "$res" "${asset_args[@]}" -m -J "$gen" -F "$apk" --output-text-symbols "$target"

app_pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
app_r=$gen/${app_pkg//.//}/R.java
sed -i 's/public static final class /public static class /' "$app_r"   # extendable
types=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$app_r")
pkgs+=($(sed 's/#.*//' "$tools/r-packages.txt"))   # the other R packages the code names
for pkg in $(printf '%s\n' "${pkgs[@]}" | awk 'NF && !seen[$0]++'); do
  [ "$pkg" = "$app_pkg" ] && continue
  f=$gen/${pkg//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "/** The ids of $app_pkg.R (generated by android-res.sh). */"
    echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends $app_pkg.R.$t { }"; done
    echo "}"; } > "$f"
done
touch "$stamp"
