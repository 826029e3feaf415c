#!/usr/bin/env bash
# Maven's generate-sources step: puts the AARs' classes on the class paths, makes R with Debian's
# aapt from the app's and the AARs' resources, and tells Robolectric where the manifest and the
# resource apk are. Run from the project root (pom.xml does).
set -euo pipefail
top=$(pwd)
t=target
rm -rf "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar-res" "$t/generated-sources/r"
res_args=()
packages=()
for scope in compile provided runtime test; do
  [ -d "$t/aars/$scope" ] || continue
  out="$t/classes"; [ "$scope" = test ] && out="$t/test-classes"
  for aar in "$t"/aars/"$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar-res/$name"
    mkdir -p "$dir"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt1 reads neither <id name=.../>, format= on android: attrs, nor android:lStar
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr\s+format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
# Debian's framework-res predates foregroundServiceType="remoteMessaging"; aapt gets a copy without
# it, Robolectric reads the manifest itself.
mkdir -p "$t/aapt-manifest"
sed 's/ android:foregroundServiceType="[^"]*"//' src/main/AndroidManifest.xml > "$t/aapt-manifest/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay \
  -M "$t/aapt-manifest/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" \
  -A src/main/assets \
  --extra-packages "$extra" \
  -J "$t/generated-sources/r" \
  -F "$t/app.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$t/app.apk
android_custom_package=com.belbedor.app
PROPS
