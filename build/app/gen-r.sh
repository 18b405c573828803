#!/usr/bin/env bash
# gen-r.sh ROOT TARGET AAR_RES R_PACKAGES
# Debian's aapt makes R.java for the app's package and for every package in R_PACKAGES and of
# the AARs, from src/main/res and the AARs' res, and packs the resources (with src/main/assets)
# into TARGET/resources.ap_, which Robolectric loads through test_config.properties.
set -e
root=$1 target=$2 aarres=$3 packages=$4
out=$target/generated-sources/r
rm -rf "$out" && mkdir -p "$out"
res=(-S "$root/src/main/res")
for d in "$aarres"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(cat "$d/package" 2>/dev/null || true)
  [ -n "$p" ] && packages="$packages:$p"
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(echo "$packages" | tr ':' '\n' | sort -u | grep . | paste -sd:)" \
  -J "$out" -F "$target/resources.ap_"
conf=$target/generated-test-resources/config/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.t3.adriver
PROPS
