#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here: jetifies the AARs that still use the old
# support library, puts each AAR's classes on the class path, and links the app's resources with
# the AARs' ones by Debian's aapt into R.java and the resource APK that Robolectric loads.
# Arguments: the build directory and the class path of Jetifier.
set -euo pipefail
target=$1 jetifier_cp=$2
top=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar x=$target/aar-x
mkdir -p "$x" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar) dir=$x/$(basename "$aar" .aar)
  [[ -d $dir ]] && continue
  case $name in
    com.afollestad.*|com.wdullaer.*|me.zhanghai.*)
      java -cp "$jetifier_cp" "$top/build/Jetify.java" "$aar" "$x/$name.jetified.aar"
      aar=$x/$name.jetified.aar ;;
  esac
  mkdir -p "$dir.tmp"
  unzip -q -o "$aar" -d "$dir.tmp"
  # Test-only AARs go to the test class path.
  case $name in androidx.test.*) out=$target/test-classes ;; *) out=$target/classes ;; esac
  [[ -f $dir.tmp/classes.jar ]] && unzip -q -o "$dir.tmp/classes.jar" -d "$out" -x 'META-INF/*'
  # This aapt takes no <id name="x"/> tags in values files.
  find "$dir.tmp" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
  mv "$dir.tmp" "$dir"
done

res_args=() packages=()
for dir in "$x"/*/; do
  [[ -d $dir/res ]] && res_args+=(-S "$dir/res")
  # The AARs' assets (e.g. the date and time pickers' fonts) go into the resource APK too.
  [[ -d $dir/assets ]] && res_args+=(-A "$dir/assets")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^$' | paste -sd: -)
aapt package -f -m -J "$target/generated-sources/r" -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" "${res_args[@]}" --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.solrelor.insureyo
PROPS
