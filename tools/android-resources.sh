#!/usr/bin/env bash
# Android part of the Maven build: unpacks the AARs that Maven copied into target/aars, puts their classes
# on the compile and test classpath, compiles the app's and the AARs' resources with Debian's aapt into
# R classes and a resource apk, and tells Robolectric where they are.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAR=$T/aar
R=$T/generated-sources/r
rm -rf "$AAR" "$R" "$T/android"
mkdir -p "$AAR" "$R" "$T/android" "$T/classes" "$T/test-classes/com/android/tools"

res=()
for a in "$T"/aars/*.aar; do
  d=$AAR/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ]; then
    # aapt2-only syntax that aapt1 rejects
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    python3 - "$d/res" <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith('.xml'): continue
        p = os.path.join(root, f); s = open(p, encoding='utf-8').read(); t = s
        if os.path.basename(root).startswith('values'):
            t = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)',
                       lambda m: m.group(1) + re.sub(r'<attr [^>]*name="android:[^>]*>', lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(2)) + m.group(3),
                       t, flags=re.S)
        else:
            t = t.replace('"@id/', '"@+id/')
        if t != s: open(p, 'w', encoding='utf-8').write(t)
PY
    case $(basename "$d") in
      material-*) res=(-S "$d/res" "${res[@]}") ;;
      *) res+=(-S "$d/res") ;;
    esac
  fi
done
# AARs that only the tests use (Robolectric's androidx.test) go on the test classpath
for a in "$T"/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$a")" ] && continue
  d=$AAR/test/$(basename "$a" .aar); mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/test-classes"
done
# first -S wins: the app, then Material, then the others (appcompat sorts before them)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" \
  $([ -d "$B/src/main/assets" ] && echo -A "$B/src/main/assets") -I "$FRAMEWORK" -J "$R" --output-text-symbols "$T/android" -F "$T/android/resources.ap_" 2>&1 \
  | grep -v -e 'warning' -e '^    ' || true
[ -f "$T/android/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# an R class for each library package, with the AAR's own symbols and the app's final ids
python3 - "$AAR" "$T/android/R.txt" "$R" <<'PY'
import os, re, sys
aar, app_txt, out = sys.argv[1:]
def parse(p):
    d = {}
    for line in open(p):
        parts = line.split(None, 3)
        if len(parts) == 4: d[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return d
app = parse(app_txt)
done = set()
for lib in sorted(os.listdir(aar)):
    txt, man = os.path.join(aar, lib, 'R.txt'), os.path.join(aar, lib, 'AndroidManifest.xml')
    if not (os.path.exists(txt) and os.path.exists(man)): continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    if pkg in done or pkg == 'com.ixdaro.yixi': continue
    done.add(pkg)
    types = {}
    for key in parse(txt):
        if key in app: types.setdefault(key[0], []).append(key[1])
    lines = ['package %s;' % pkg, 'public final class R {']
    for t in sorted(types):
        lines.append('  public static final class %s {' % t)
        for n in sorted(types[t]):
            kind, val = app[(t, n)]
            lines.append('    public static %s %s = %s;' % (kind, n, val))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(out, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')
PY

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_resource_apk=$T/android/resources.ap_
android_custom_package=com.ixdaro.yixi
EOF
