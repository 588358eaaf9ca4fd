#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven copied into target/aar, puts their classes on the
# class path and packages their resources with the app's own through Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/aapt

# 1. Unpack each AAR once; its jars go onto the class path (test AARs onto the test class path).
unpack() { # aar, folder for its classes
  local dir="${1%.aar}"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$1" -d "$dir"
    # aapt1 (API 29 framework) can't read a library's resources for API 30 and later.
    rm -rf "$dir"/res/*-v3[0-5]
    if [ -d "$dir/res/values" ]; then
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e '/<attr name="android:lStar"\/>/d' \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
    fi
    case "$dir" in
      */constraintlayout-*) find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} + ;;
      */material-*) find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E \
        's#"@id/#"@+id/#g' {} + ;;
    esac
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
  done
  return 0
}
RES=() PACKAGES=()
# Resource order: a library before the libraries it uses (the first -S wins), as listed in pom.xml.
for name in $(grep -o '<artifactId>[^<]*</artifactId><version>[^<]*</version><type>aar' pom.xml \
    | sed -E 's#<artifactId>([^<]*)</artifactId><version>([^<]*)</version>.*#\1-\2#'); do
  aar=$T/aar/$name.aar
  [ -f "$aar" ] || aar=$T/test-aar/$name.aar
  case "$aar" in
    $T/test-aar/*) unpack "$aar" $T/test-classes; continue ;;
  esac
  unpack "$aar" $T/classes
  dir="${aar%.aar}"
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # The committed androidx/recyclerview/R.java is the one compiled.
  [ "$pkg" != androidx.recyclerview ] && PACKAGES+=("$pkg")
done

# 2. One resource apk for the app and its libraries, with an R class for each library package.
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK -S src/main/res "${RES[@]}" \
  --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
  -J $T/generated-sources/aapt -F $T/resources.ap_
# The committed com/britevia/music/R.java is the one compiled.
rm -f $T/generated-sources/aapt/com/britevia/music/R.java
# core's code reads the lStar index that aapt1 can't define; it sits where ColorStateListItem_lStar does.
sed -i -E 's#^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#' \
  $T/generated-sources/aapt/androidx/core/R.java

# 3. Robolectric reads the app's manifest and resources from this file.
mkdir -p $T/test-classes/com/android/tools $T/assets
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$T/assets
android_custom_package=com.britevia.music
PROPS
