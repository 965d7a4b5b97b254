#!/bin/sh
# Builds the app, then starts it under Robolectric.
npm install
C=node_modules/@capacitor/android/capacitor/src/main
rm -rf out; mkdir -p out/c/com/android/tools
java -jar /usr/share/java/ivy.jar -warn -ivy ivy.xml -cachepath out/cp >/dev/null
for a in $(tr : ' ' <out/cp); do case $a in *.aar) d=out/${a##*/}; unzip -q $a -d $d; J=$J:$d/classes.jar
E=$E:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
[ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip;;
*android-all*) A=$a; J=$J:$a;; *) J=$J:$a;; esac; done
aapt2 compile --dir $C/res -o out/c.zip
aapt2 compile --dir src/main/res -o out/app.zip
aapt2 link -o out/app.apk -I $A --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets --java out/g --custom-package com.getcapacitor.android --extra-packages ${E#:} out/*.zip
javac -d out/c -cp $J $(find src $C/java out/g -name '*.java')
printf 'android_resource_apk=out/app.apk\nandroid_merged_manifest=src/main/AndroidManifest.xml' >out/c/com/android/tools/test_config.properties
java -cp out/c$J org.junit.runner.JUnitCore com.milelix.dating.MainActivityTest
