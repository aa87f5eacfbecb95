#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources). Maven copies the AARs into
# target/aar/main and target/aar/test; this unpacks them, puts their classes on the class paths,
# and runs aapt once: R for the app and every AAR package, target/resources.ap_ holding the
# resources and assets, and the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
app_package=com.prisazo.callinginformation.fakecall.calldetails
mkdir -p "$target/aar/unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_dirs=()
packages=()
for aar in "$target"/aar/main/*.aar "$target"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/unpacked/$name"
    [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
    if [ "$(basename "$(dirname "$aar")")" = test ]; then
        # Test-only AARs (androidx.test) go on the test class path; the main ones are listed above.
        [ -e "$target/aar/main/$name.aar" ] || { [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d "$target/test-classes"; }
        continue
    fi
    [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d "$target/classes"
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    if [ -d "$dir/res" ]; then
        # aapt v1 rejects <id name="x"/>, as lifecycle and savedstate write it.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res_dirs+=(-S "$dir/res")
    fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
    -A src/main/assets -I "$framework" -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS
