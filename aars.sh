#!/bin/bash
# Run by Maven at generate-sources: puts the classes of each AAR that Maven copied on the class path
# (test AARs on the test class path) and links their res with the app's through aapt, which writes R
# for the app and each library package and the resource APK that Robolectric loads.
set -e
cd target
res=() pkgs=()
for aar in aars/*.aar test-aars/*.aar; do
  [ -e "$aar" ] || continue
  dir=unpacked/$(basename "$aar" .aar) out=classes
  [[ $aar == test-* ]] && out=test-classes
  mkdir -p "$dir" $out && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d $out; done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J generated-sources/r -F resources.ap_
