#!/usr/bin/env bash
# Build step, run by Maven after it copies the AARs: unpacks each AAR, puts its classes on the
# class path (test-only AARs on the test class path), and makes R and target/resources.ap_ with
# Debian's aapt from src/main/res and the resources of the app's AARs.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r
mkdir -p aar classes test-classes generated-sources/r
res=() packages=()
for file in aar-all/*.aar; do
    name=$(basename "$file" .aar)
    unzip -qo "$file" -d "aar/$name"
    out=classes
    [ -e "aar-main/$name.aar" ] || out=test-classes
    [ -f "aar/$name/classes.jar" ] && unzip -qo "aar/$name/classes.jar" -d "$out"
    if [ "$out" = classes ] && [ -d "aar/$name/res" ]; then
        # aapt v1 does not know the <id name="x"/> shorthand.
        find "aar/$name/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "aar/$name/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
