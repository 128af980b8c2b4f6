#!/usr/bin/env bash
# android-libs module, generate-resources:  explode-aars.sh <module build dir>
# In : <dir>/aar/*.aar                      <- dependency:copy-dependencies -DincludeTypes=aar
# Out: <dir>/classes   classes.jar + libs/*.jar of every AAR, unzipped  -> what the app gets for this module
#      <dir>/aar-exploded/<name>/{AndroidManifest.xml,res/...}  res normalised for Debian's aapt 1 (Android 10)
set -euo pipefail
OUT=$1
EXP=$OUT/aar-exploded
rm -rf "$EXP" "$OUT/classes"; mkdir -p "$EXP" "$OUT/classes"   # this module has no sources: classes/ is ours
shopt -s nullglob
for f in "$OUT"/aar/*.aar; do
  n=$(basename "$f" .aar)
  unzip -qo "$f" -d "$EXP/$n"
  for j in "$EXP/$n"/classes.jar "$EXP/$n"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$OUT/classes"; fi
  done
done
# keep META-INF/*.kotlin_module and services; drop manifest and signatures
rm -f "$OUT"/classes/META-INF/MANIFEST.MF "$OUT"/classes/META-INF/*.SF "$OUT"/classes/META-INF/*.RSA "$OUT"/classes/META-INF/*.DSA
# aapt 1 fixes (see build.md):
#  - res dirs qualified -v30 and up reference android: resources missing from the API 29 framework-res: drop them
#  - <id name="x"/>                        -> <item type="id" name="x"/>           ("Found tag id where item is expected")
#  - <attr name="android:x" format="..."/> -> <attr name="android:x"/>             ("Attribute android:x has already been defined")
#  - <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction"> ("Fraction types not allowed")
#  - "@id/x" in layouts etc.               -> "@+id/x"                             (id declared only in a later file)
find "$EXP" -mindepth 3 -maxdepth 3 -path '*/res/*' -type d -regextype posix-extended \
     -regex '.*/res/[^/]*-v(3[0-9]|[4-9][0-9])(-[^/]*)?' -exec rm -rf {} +
find "$EXP" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
find "$EXP" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
echo "explode-aars: $(ls "$OUT"/aar/*.aar | wc -l) AARs"
