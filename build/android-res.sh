#!/bin/sh
# Usage: build/android-res.sh TARGET   (run from the repo root; Maven phase generate-sources)
# Unzips the aars copied to TARGET/aar (main) and TARGET/aar-test (test) into TARGET/classes and
# TARGET/test-classes, patches their res, links them with aapt2 (R.java into TARGET/generated-sources/r,
# resources apk TARGET/app.ap_) and checks the ids of the given R.java files against aapt's.
set -e
T=$1
[ -n "$T" ] || { echo "usage: $0 TARGET" >&2; exit 2; }
MAIN=001_com/src/main
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
rm -rf "$T/aar-res" "$T/aar-x" "$GEN"
mkdir -p "$T/aar-res" "$T/aar-x" "$T/classes" "$T/test-classes" "$GEN"
SRES=""; PKGS=""

# a. classes.jar and libs/*.jar of each aar (META-INF kept: *.kotlin_module)
for d in aar:classes aar-test:test-classes; do
  [ -d "$T/${d%%:*}" ] || continue
  for a in "$T/${d%%:*}"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar); x=$T/aar-x/$n
    unzip -qo "$a" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$T/${d#*:}"
    done
    [ "${d%%:*}" = aar ] || continue
    # b. res/ of main aars, package from the manifest
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    pp=$(echo "$p" | tr . /)
    if [ -n "$(find "$x/res" -type f 2>/dev/null | head -1)" ]; then
      mv "$x/res" "$T/aar-res/$n"; SRES="$SRES -S $T/aar-res/$n"; PKGS="$PKGS:$p"
    elif [ -n "$p" ] && grep -rqsF "$pp/R\$" "$T/classes/$pp"; then
      PKGS="$PKGS:$p"
    fi
  done
done
rm -rf "$T/aar-x"
# Jetifier: arouter-api is built against android.support; a device build rewrites it to AndroidX
python3 build/jetify.py $(grep -rlF "android/support/" "$T/classes/com/alibaba/android/arouter")

# b. rewrites of library res that Debian's aapt2 and framework-res (API 29) reject
[ -z "$(ls "$T/aar-res")" ] || find "$T/aar-res" -name '*.xml' -exec sed -i \
  -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
  -e '/<attr name="android:lStar"\/>/d' {} +
[ -z "$(ls "$T/aar-res")" ] || find "$T/aar-res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +

# c. project packages that need an aapt R: those imported / qualified, and own package of files
#    using R. unqualified without an R import; minus packages whose R.java is given in the tree
RT='anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|mipmap|plurals|raw|string|style|styleable|transition|xml'
GIVEN=$(find 001_com/src/main/java 002_component/src/main/java -name R.java 2>/dev/null)
given_pkgs=$(for f in $GIVEN; do sed -n 's/^package \([a-zA-Z0-9_.]*\).*/\1/p' "$f" | head -1; done | sort -u)
proj_pkgs=$( {
  grep -RhoE --include=*.java --include=*.kt '^import +[a-zA-Z0-9_.]+\.R(\.[a-zA-Z0-9_.*]+)?;? *$' "$T/src/" |
    sed -E 's/^import +//; s/\.R(\.[a-zA-Z0-9_.*]+)?;? *$//'
  grep -RhoE --include=*.java --include=*.kt "(^|[^a-zA-Z0-9_.])[a-z][a-zA-Z0-9_]*(\.[a-zA-Z_][a-zA-Z0-9_]*)+\.R\.($RT)\." "$T/src/" |
    sed -E "s/^[^a-z]//; s/\.R\.($RT)\.\$//"
  grep -RlE --include=*.java --include=*.kt "(^|[^a-zA-Z0-9_.])R\.($RT)\." "$T/src/" |
    xargs -r grep -LE '^import +[a-zA-Z0-9_.]+\.R;? *$' |
    xargs -r sed -n 's/^package \([a-zA-Z0-9_.]*\).*/\1/p'
} | grep -v '^android$' | sort -u )
echo "$given_pkgs" > "$T/given-packages"
PKGS=$(printf '%s\n' $proj_pkgs $(echo "$PKGS" | tr : ' ') | grep . | sort -u | grep -vxF -f "$T/given-packages" | tr '\n' : | sed 's/:$//')

ASSETS=""; [ -d "$MAIN/assets" ] && ASSETS="-A $MAIN/assets"
# d. aapt2 (Debian's aapt package; aapt1 cannot pin these ids: it requires type 0x01 to be attr,
#    the given R.java files have anim at 0x01). Compile each res dir, link libraries as overlays
#    in order and the app res last (highest priority); public.xml pins the ids.
A2=/usr/lib/android-sdk/build-tools/debian/aapt2
FL=$T/aapt2; rm -rf "$FL"; mkdir -p "$FL"
{ for s in $SRES; do [ "$s" = -S ] || echo "$s"; done; echo "$MAIN/res"; } > "$FL/dirs"
i=0; while read -r d; do i=$((i+1)); echo "$d $FL/$(printf %03d $i).zip"; done < "$FL/dirs" > "$FL/jobs"
xargs -P "$(nproc)" -L 1 sh -c '"$0" compile --no-crunch --legacy --dir "$1" -o "$2"' "$A2" < "$FL/jobs"
RS=$(for z in "$FL"/*.zip; do printf ' -R %s' "$z"; done)
# aapt writes the same full R (~80k lines) for every package; it writes it once, under BASE (its nested
# classes made non-final below), and every package in PKGS gets a thin R whose nested classes extend it.
BASE=com.sysarix.kuasheng.aapt
"$A2" link --auto-add-overlay --no-version-vectors --manifest "$MAIN/AndroidManifest.xml" -I "$FW" $ASSETS \
  --java "$GEN" --custom-package $BASE -o "$T/app.ap_" $RS

# c. check the given R.java ids against aapt's; write the thin R of each package in PKGS
python3 - "$GEN" "$BASE" "$MAIN/res/values/public.xml" "$PKGS" $GIVEN <<'EOF2'
import os, re, sys
gen, base, pub, pkgs, given = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4].split(':'), sys.argv[5:]
CLS = re.compile(r'\bclass\s+(\w+)')
ASG = re.compile(r'\b(\w+)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)\s*;')
def parse(text):
    parts = CLS.split(text)
    return {(parts[i], n): int(v, 0) if v[:2].lower() == '0x' else int(v)
            for i in range(1, len(parts), 2) if parts[i] not in ('R', 'styleable')
            for n, v in ASG.findall(parts[i + 1])}
fullpath = os.path.join(gen, *base.split('.'), 'R.java')
full = open(fullpath).read()
have = parse(full)
known = set(re.findall(r'CONFLICT (\w+)/(\w+)', open(pub).read())) if os.path.exists(pub) else set()
bad = 0
for f in given:
    for (t, n), v in sorted(parse(open(f, encoding='utf-8').read()).items()):
        if v and have.get((t, n)) != v:
            got = have.get((t, n))
            tag = 'known conflict' if (t, n) in known else 'MISMATCH'
            print('%s: %s R.%s.%s = 0x%08x, aapt gives %s' % (tag, f, t, n, v, got and '0x%08x' % got))
            bad += (t, n) not in known
types = re.findall(r'^  public static final class (\w+) \{', full, re.M)
# core 1.7+ classes read R.styleable.ColorStateListItem_android_lStar, an attr API 29 lacks (its
# <attr name="android:lStar"/> was dropped above): alias it to the same item's app attr lStar
m = re.search(r'^(\s*public static final int ColorStateListItem_lStar=\w+;)$', full, re.M)
if m and 'ColorStateListItem_android_lStar' not in full:
    full = full.replace(m.group(1), m.group(1) + '\n' + m.group(1).replace('_lStar=', '_android_lStar='))
open(fullpath, 'w').write(re.sub(r'^  public static final class ', '  public static class ', full, flags=re.M))
for p in pkgs:
    if not p: continue
    d = os.path.join(gen, *p.split('.')); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (p, ''.join(
        '  public static final class %s extends %s.R.%s {}\n' % (t, base, t) for t in types)))
print('android-res: %d given R.java checked, %d mismatches; R written for %d packages' % (len(given), bad, len(pkgs)))
sys.exit(1 if bad else 0)
EOF2
