#!/usr/bin/env bash
# Packs src/main/res with aapt so that every resource gets the id the given R.java holds:
# public.xml and the declared ids are made from R.java for the resources that exist, and
# aapt's own R.java is then compared with the given one (it is never compiled).
# Usage: android-res.sh PROJECT_DIR OUT_DIR FRAMEWORK_RES_APK
set -euo pipefail
top=$1 out=$2 fw=$3
res=$top/src/main/res
given=$top/src/main/java/com/example/shifuduan/R.java
vals=$out/res/values
rm -rf "$out"
mkdir -p "$vals" "$out/gen"

# "type name id" for every int field of the given R.java
awk '/static final class /{t=$5} /static final int [A-Za-z0-9_]+ = /{sub(";","",$7); print t, $5, $7}' \
	"$given" > "$out/given.txt"

{
	# files: res/<type>[-qualifier]/<name>.<ext>
	for f in "$res"/*/*; do
		d=$(basename "$(dirname "$f")"); n=$(basename "$f")
		[ "${d%%-*}" = values ] && continue
		echo "${d%%-*} ${n%%.*}"
	done
	# values: <string name="x">, <color name="x">, ...
	grep -ohE '<(string|color|dimen|style)[^>]* name="[^"]+"' "$res"/values*/*.xml 2>/dev/null |
		sed -E 's/<([a-z]+)[^>]* name="([^"]+)"/\1 \2/' || true
	# ids declared in layouts and menus
	grep -ohE '@\+id/[A-Za-z0-9_]+' "$res"/layout*/*.xml "$res"/menu*/*.xml 2>/dev/null |
		sed 's#@+id/#id #' || true
} | sort -u > "$out/present.txt"

{
	echo '<?xml version="1.0" encoding="utf-8"?>'
	echo '<resources>'
	while read -r type name; do
		id=$(awk -v t="$type" -v n="$name" '$1 == t && $2 == n {print $3}' "$out/given.txt")
		[ -n "$id" ] || { echo "android-res: $type/$name is not in the given R.java" >&2; exit 1; }
		[ "$type" = id ] && echo "	<item type=\"id\" name=\"$name\"/>"
		printf '	<public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$id"
	done < "$out/present.txt"
	echo '</resources>'
} > "$vals/public.xml"

aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" \
	-S "$res" -S "$out/res" -I "$fw" -J "$out/gen" -F "$out/resources.apk"

# aapt's ids must be the given ones
awk '/static final class /{t=$5} /static final int [A-Za-z0-9_]+=0x/{split($5, a, "=0x"); sub(";", "", a[2]); print t, a[1], a[2]}' \
	"$out/gen/com/example/shifuduan/R.java" | while read -r type name hex; do
	want=$(awk -v t="$type" -v n="$name" '$1 == t && $2 == n {print $3}' "$out/given.txt")
	[ "$want" = "$((16#$hex))" ] || { echo "android-res: $type/$name is 0x$hex, R.java says ${want:-nothing}" >&2; exit 1; }
done
