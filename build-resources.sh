#!/usr/bin/env bash
# Run by Maven in generate-sources, after copy-dependencies has put the AARs in target/aar (runtime)
# and target/aar-test (test scope). Unpacks each AAR's jars into target/classes (test-only ones
# into target/test-classes) and runs aapt over the app's and the AARs' resources, which gives
# target/generated-sources/r (R.java for the app and each AAR's package) and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/target"
resources=(-S ../src/main/res)
packages=()
mkdir -p classes test-classes generated-sources/r unpacked
for aar in aar/*.aar aar-test/*.aar; do
    name=$(basename "$aar" .aar)
    classes=classes
    if [ "${aar%%/*}" = aar-test ]; then
        [ -e "aar/$name.aar" ] && continue
        classes=test-classes
    fi
    dir=unpacked/$name
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [ "$classes" = classes ] || continue
    if [ -d "$dir/res" ]; then
        # aapt v1 does not know the <id> tag
        find "$dir/res" -name '*.xml' -path '*values*' -exec \
            sed -i -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' {} +
        resources+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${resources[@]}" \
    -J generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
