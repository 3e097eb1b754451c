#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# target/aars (and the plain jars in target/jars), puts their classes on the class paths, makes R and the resource APK with Debian's
# aapt, and writes Robolectric's settings. Arguments: jarjar's class path, the android-all jar.
set -euo pipefail
JARJAR_CP=$1
ANDROID_ALL=$2
T=$PWD/target
AAR=$T/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$AAR" "$T/generated-sources/r"
mkdir -p "$AAR" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# Libraries still built against android.support: their references move to AndroidX.
cat > "$T/jarjar-rules.txt" <<'RULES'
rule android.support.annotation.** androidx.annotation.@1
rule android.support.media.ExifInterface androidx.exifinterface.media.ExifInterface
rule android.support.v4.content.ContextCompat androidx.core.content.ContextCompat
rule android.support.v4.app.Fragment* androidx.fragment.app.Fragment@1
rule android.support.design.widget.AppBarLayout* com.google.android.material.appbar.AppBarLayout@1
rule android.support.design.widget.CoordinatorLayout* androidx.coordinatorlayout.widget.CoordinatorLayout@1
rule android.support.v4.view.NestedScrolling* androidx.core.view.NestedScrolling@1
rule android.support.v4.view.ScrollingView androidx.core.view.ScrollingView
rule android.support.v4.view.ViewCompat* androidx.core.view.ViewCompat@1
rule android.support.v4.view.ViewPager* androidx.viewpager.widget.ViewPager@1
rule android.support.v4.widget.NestedScrollView* androidx.core.widget.NestedScrollView@1
rule android.support.v7.widget.RecyclerView* androidx.recyclerview.widget.RecyclerView@1
RULES

unjar() { # jar, destination
  unzip -qq -o "$1" -x 'META-INF/*' 'module-info.class' -d "$2" || [ $? -eq 11 ] # 11: nothing to leave out
}

res_dirs=()
packages=()
for f in "$T"/aars/*.aar; do
  name=$(basename "$f" .aar)
  d=$AAR/$name
  mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  dest=$T/classes
  case "$name" in monitor-*|espresso-idling-resource-*) dest=$T/test-classes ;; esac
  if [ -f "$d/classes.jar" ]; then
    if [ "$name" != "${name#picasso-}" ] || [ "$name" != "${name#refresh-}" ]; then
      java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process "$T/jarjar-rules.txt" "$d/classes.jar" "$d/classes-x.jar"
      mv "$d/classes-x.jar" "$d/classes.jar"
    fi
    unjar "$d/classes.jar" "$dest"
  fi
  for j in "$d"/libs/*.jar; do
    [ -e "$j" ] && [ "$(basename "$j")" != r-classes.jar ] && unjar "$j" "$dest"
  done
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f)" ]; then
    # aapt1 refuses format= on android: attributes and <id name=".."/>.
    find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" (name="android:[A-Za-z_]+")/<attr \1/g' \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_dirs+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

for j in "$T"/jars/*.jar; do
  java -cp "$JARJAR_CP" org.pantsbuild.jarjar.Main process "$T/jarjar-rules.txt" "$j" "$T/aar/$(basename "$j")"
  unjar "$T/aar/$(basename "$j")" "$T/classes"
done

extra=$(IFS=:; echo "${packages[*]}")
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.lannero.zddzn
PROPS
echo "org.robolectric\:android-all\:15-robolectric-14663667-2=$ANDROID_ALL" > "$T/test-classes/robolectric-deps.properties"
