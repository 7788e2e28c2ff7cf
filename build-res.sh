#!/bin/bash
# Compiles Android resources with Debian's aapt (v1) for a Maven + Robolectric build.
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# wrote target/aapt/aars-runtime.txt and target/aapt/aars-test.txt (AAR paths, resolution order).
#
#   build-res.sh BASEDIR TARGETDIR
#
# Does:
#  1. unzip every AAR into target/aapt/aar/NNN-name; classes.jar + libs/*.jar -> target/classes
#     (test-only AARs, e.g. androidx.test:monitor -> target/test-classes)
#  2. normalise AAR res for aapt v1 (<id name=.../>, format= on android: attrs, forward @id refs)
#  3. aapt pass 1 -> resource table; derive values/public.xml from the committed R.java files
#     (only entries that res/ actually defines), pass 2 with the pins -> resources.ap_ + R.java
#  4. check the committed ids, drop the generated R.java that are committed,
#     write com/android/tools/test_config.properties for Robolectric
set -euo pipefail

BASE=${1:?basedir}
T=${2:?targetdir}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
JAVA=$BASE/src/main/java
A=$T/aapt
GEN=$T/generated-sources/aapt

command -v aapt >/dev/null || { echo "build-res: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "build-res: $FW missing (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$A/aar" "$A/public-res" "$A/pass1" "$A/app-res" "$GEN"
mkdir -p "$A/aar" "$A/public-res/values" "$A/pass1" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# The app's res/, copied: aapt v1 rejects a res/navigation dir, so each graph becomes
# xml/navgraph_NAME.xml plus a values alias <item type="navigation" name="NAME">@xml/navgraph_NAME</item>
# (R.navigation.NAME and @navigation/NAME keep working).
cp -r "$RES" "$A/app-res"
if [ -d "$A/app-res/navigation" ]; then
  mkdir -p "$A/app-res/xml" "$A/app-res/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for f in "$A/app-res/navigation"/*.xml; do
      n=$(basename "$f" .xml); mv "$f" "$A/app-res/xml/navgraph_$n.xml"
      echo "    <item type=\"navigation\" name=\"$n\">@xml/navgraph_$n</item>"
    done; echo '</resources>'; } > "$A/app-res/values/zz_aapt_navigation.xml"
  rmdir "$A/app-res/navigation"
fi
# aapt v1 needs @+id for an id used before its declaration (aapt2 does not): rewrite on the copy
find "$A/app-res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
RES=$A/app-res

list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t RUNTIME < <(list "$A/aars-runtime.txt")
mapfile -t ALL < <(list "$A/aars-test.txt")

S_ARGS=()        # -S dirs of the libraries, in resolution order (dependents first)
PKGS=()          # library packages that need an R class
RTXT=()          # their R.txt (the symbols their classes.jar may read)
i=0
unpack() { # aar classes-dest
  local aar=$1 dest=$2 n d
  n=$(printf '%03d' $i)-$(basename "$aar" .aar); i=$((i+1))
  d=$A/aar/$n
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$dest"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
  if [ "$dest" = "$T/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 does not know aapt2's <id name=""/> shorthand, rejects a format= on android: attrs
    # redeclared in a styleable, and needs @+id for ids referenced before their declaration.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    S_ARGS+=(-S "$d/res")
  fi
  if [ "$dest" = "$T/classes" ] && [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    RTXT+=("$d/R.txt")
  fi
}
for aar in "${RUNTIME[@]}"; do unpack "$aar" "$T/classes"; done
for aar in "${ALL[@]}"; do
  printf '%s\n' "${RUNTIME[@]}" | grep -qxF "$aar" || unpack "$aar" "$T/test-classes"
done

A_ARGS=(); [ -d "$ASSETS" ] && A_ARGS=(-A "$ASSETS")
COMMON=(package -f --auto-add-overlay -M "$MANIFEST" -I "$FW" "${A_ARGS[@]}")

# ---- pass 1: unpinned table, to learn which committed entries res/ defines (and their real names)
aapt "${COMMON[@]}" -S "$RES" "${S_ARGS[@]}" -F "$A/pass1/pass1.ap_"
aapt dump resources "$A/pass1/pass1.ap_" \
  | sed -n 's/^ *spec resource 0x\([0-9a-f]*\) [^:]*:\([a-z]*\)\/\([^:]*\):.*/\2 \3/p' > "$A/pass1/names.txt"

# committed R classes: "type javaName 0xid" (hex or decimal literals; styleable skipped).
# The R of the manifest package is read first: its type codes win over other committed R files.
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
mapfile -t COMMITTED < <( { f=$JAVA/${PKG//.//}/R.java; [ -f "$f" ] && echo "$f"
  grep -rl --include=R.java -E '^public final class R ' "$JAVA" | grep -vxF "$f"; } || true)
for f in "${COMMITTED[@]}"; do
  awk '/(static final )?class [a-z]+ *\{/ { for (k=1;k<=NF;k++) if ($k=="class") t=$(k+1) }
       t!="styleable" && match($0, /int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/) {
         s=substr($0,RSTART+4,RLENGTH-5); gsub(/ /,"",s); split(s,p,"=")
         v=p[2]; if (v !~ /^0x/) v=sprintf("0x%08x", v+0)
         print t, p[1], tolower(v), FILENAME }' "$f"
done > "$A/pass1/committed.txt"

# public.xml: only entries that res/ defines (aapt v1 fails on a public symbol that is not defined),
# and only where the type code agrees with the first committed R (one type code per type).
# aapt v1 also aborts ("First type is not attr!") if any type other than attr gets id 0x01, and it
# fills unpinned type-id holes with the unpinned types: so every other type in the table is pinned
# too, to a code unused by the committed R (never 0x01/0x02), through its first entry; a committed
# type with no entry defined in res/ is pinned to its committed code.
awk 'function hex(s,  i, v) { for (i=1; i<=length(s); i++) v=v*16+index("0123456789abcdef", substr(s,i,1))-1; return v }
     NR==FNR { j=$2; gsub(/[.:-]/,"_",j); real[$1" "j]=$2; if (!($1 in first)) { first[$1]=$2; order[++nt]=$1 }; next }
     { tc=substr($3,5,2)
       if (!($1 in code) && !(tc in owner)) { code[$1]=tc; owner[tc]=$1 }
       if (code[$1]==tc) { e=hex(substr($3,7,4)); if (e>=last[$1]) last[$1]=e+1 }
       if (code[$1]!=tc) { printf "build-res: WARNING %s %s.%s=%s not pinned: type %s is 0x%s in the first R, 0x%s belongs to %s\n", $4, $1, $2, $3, $1, code[$1], tc, owner[tc] > "/dev/stderr"; next }
       if (!(($1" "$2) in real)) next
       if (($1" "$2) in done) next; done[$1" "$2]=1; pinned[$1]=1
       printf "    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $1, real[$1" "$2], $3; n++ }
     END { print "build-res: pinned " n+0 " of " FNR " committed R ids (the others are not defined in res/)" > "/dev/stderr"
           c=3
           for (k=1; k<=nt; k++) { t=order[k]
             # a committed type that res/ does not define is pinned past its committed entries
             if (t in code && !(t in pinned)) printf "    <public type=\"%s\" name=\"%s\" id=\"0x7f%s%04x\"/>\n", t, first[t], code[t], last[t]
             if (t in code) continue
             do { c++; h=sprintf("%02x", c) } while (h in owner)
             owner[h]=t; printf "    <public type=\"%s\" name=\"%s\" id=\"0x7f%s0000\"/>\n", t, first[t], h } }' \
  "$A/pass1/names.txt" "$A/pass1/committed.txt" > "$A/pass1/public-body"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat "$A/pass1/public-body"; echo '</resources>'; } \
  > "$A/public-res/values/public.xml"
# ids created by @+id in layouts do not exist yet when aapt v1 applies <public>: declare them in values
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  sed -n 's/.*<public type="id" name="\([^"]*\)".*/    <item type="id" name="\1"\/>/p' "$A/pass1/public-body"
  echo '</resources>'; } > "$A/public-res/values/ids.xml"

# ---- pass 2: pinned ids -> resources.ap_ and R.txt (final ids of the whole table)
mkdir -p "$A/pass2-java"
aapt "${COMMON[@]}" -m -S "$A/public-res" -S "$RES" "${S_ARGS[@]}" \
  -F "$A/resources.ap_" -J "$A/pass2-java" --output-text-symbols "$A"

# one compact R.java per library package: the symbols of its own R.txt, values from the table
# (same result as aapt --extra-packages, without aapt's 2 MB of javadoc per package)
for k in "${!PKGS[@]}"; do
  p=${PKGS[$k]}; out=$GEN/${p//.//}/R.java; mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" 'NR==FNR { want[$2" "$3]=1; next }
    ($2" "$3) in want { t=$2; if (!(t in body)) order[++n]=t
      if ($1=="int[]") { v=$0; sub(/^[^{]*/,"",v); body[t]=body[t] "    public static final int[] " $3 " = " v ";\n" }
      else body[t]=body[t] "    public static final int " $3 " = " $4 ";\n" }
    END { print "package " pkg ";\n\npublic final class R {\n  private R() {}"
          for (i=1;i<=n;i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[i], order[i], body[order[i]]
          print "}" }' "${RTXT[$k]}" "$A/R.txt" > "$out"
done

# every pinned entry must come out with the committed id
awk 'NR==FNR { id[$2" "$3]=$4; next }
     { n=$2; gsub(/[.:-]/,"_",n); if (id[$1" "n] != $3) { print "build-res: id mismatch " $1 "/" $2 " committed " $3 " got " id[$1" "n] > "/dev/stderr"; bad=1 } }
     END { exit bad }' "$A/R.txt" <(sed -n 's/.*type="\([^"]*\)" name="\([^"]*\)" id="\([^"]*\)".*/\1 \2 \3/p' "$A/public-res/values/public.xml")

# committed R.java files win: drop the generated ones for the same packages
for f in "${COMMITTED[@]}"; do rm -f "$GEN/${f#$JAVA/}"; done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
EOF
echo "build-res: $(ls "$A/aar" | wc -l) AARs, ${#PKGS[@]} library R packages, $(find "$GEN" -name R.java | wc -l) R.java generated"
