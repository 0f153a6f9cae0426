# Unpacks the AndroidX AARs, compiles their resources with the app's through Debian's aapt
# (R for the app and each AAR package) and tells Robolectric where the result lies.
T=target; M=src/main/AndroidManifest.xml
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=
for f in $T/aar/*.aar; do
  d=$T/aar/$(basename $f .aar); rm -rf $d && mkdir -p $d && unzip -q -o $f -d $d
  if [ -f $d/classes.jar ]; then unzip -q -o $d/classes.jar -d $T/classes; fi
  for j in $d/libs/*.jar; do if [ -f $j ]; then unzip -q -o $j -d $T/classes; fi; done
  if [ -d $d/res ]; then
    # aapt 1 knows <item type="id" .../> but not the newer <id .../>
    find $d/res -path '*/values*/*.xml' -exec sed -i -e 's|<id |<item type="id" |g' -e 's|</id>|</item>|g' {} +
    S="$S -S $d/res"
  fi
done
PKGS=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | paste -sd: -)
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $M | head -1)
aapt package -f -m --auto-add-overlay -M $M -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $S --extra-packages $PKGS -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  $(realpath $M) $(realpath $T)/resources.ap_ $APP_PKG > $T/test-classes/com/android/tools/test_config.properties
