#!/usr/bin/env bash
# Android build steps that Maven has no plug-in for, run at generate-sources:
#  1. links the first-commit sources, less the files left out (pom: left.out), into OUT/src;
#  2. unpacks every AAR's classes into the class folders (Maven puts no AAR on a class path);
#  3. compiles the app's, the stand-ins' and the AARs' res with Debian's aapt 1 into the resource
#     APK and R.java for every package that has resources (library res rewritten by aapt1-compat.pl);
#  4. writes com/android/tools/test_config.properties, through which Robolectric finds them.
# usage: android-res.sh BASEDIR OUT PACKAGE "LEFT-OUT GLOBS"
set -euo pipefail
base=$1 out=$2 pkg=$3 leftout=${4:-}
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/classes" "$out/test-classes" "$out/aars" "$out/aar-res" "$out/generated-sources/r" "$out/android" "$out/src"
mkdir -p "$out/classes" "$out/test-classes" "$out/aars" "$out/aar-res" "$out/generated-sources/r" "$out/android" \
  "$out/src" "$out/generated-test-resources/com/android/tools"

# 1. sources
set -f; read -r -d '' -a globs <<< "$leftout" || true; set +f
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while read -r f; do
  [[ $f == */R\$*.java ]] && continue
  for g in "${globs[@]}"; do [[ $f == $g ]] && continue 2; done
  mkdir -p "$out/src/$(dirname "$f")"
  ln -s "$base/src/main/java/$f" "$out/src/$f"
done

# 2. AARs
unpack() { # aar classes-dir
  local name d
  name=$(basename "$1" .aar)
  d="$out/aars/$name"
  mkdir -p "$d"
  unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$out/aar-res/$name"
    res_dirs+=("$out/aar-res/$name")
    local p
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    packages+=("$p")
  fi
  return 0
}
res_dirs=() packages=()
IFS=: read -r -a compile_aars < "$out/aar-compile.txt" || true
IFS=: read -r -a test_aars < "$out/aar-test.txt" || true
for a in "${compile_aars[@]}"; do [ -n "$a" ] && unpack "$a" "$out/classes"; done
for a in "${test_aars[@]}"; do
  [ -n "$a" ] || continue
  case ":$(cat "$out/aar-compile.txt"):" in *":$a:"*) ;; *) unpack "$a" "$out/test-classes" ;; esac
done

# 3. resources
aapt dump resources "$fw" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\): flags=0x40000000.*/\1/p' | sort -u > "$out/android/public-attrs.txt"
perl "$base/tools/aapt1-compat.pl" "$out/android/public-attrs.txt" "$out/aar-res/_aapt1_shims" "${res_dirs[@]}"
app_res=("$base/src/main/res")
[ -d "$base/stubs/res" ] && app_res+=("$base/stubs/res")
extra=(com.solnevik.common com.mc.fastkit com.solnevik.richEditor com.haibin.calendarview com.lxj.xpopup "${packages[@]}")
args=()
for r in "${app_res[@]}" "${res_dirs[@]}" "$out/aar-res/_aapt1_shims"; do args+=(-S "$r"); done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" -J "$out/generated-sources/r" -F "$out/android/resources.ap_"
# styleable entries of framework attrs that API 29 lacks were given local stand-ins; restore their names
find "$out/generated-sources/r" -name R.java -exec sed -i -E 's/_android_([A-Za-z0-9]+)_aapt1shim\b/_android_\1/g' {} +

# 4. Robolectric
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$out/android/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
EOF
