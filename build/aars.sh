#!/usr/bin/env bash
# Unpacks the AAR libraries' classes into target/classes and makes R with Debian's aapt
# from src/main/res plus the libraries' resources.
set -euo pipefail
target="$1"; gen="$2"; base="$(cd "$(dirname "$0")/.." && pwd)"
work="$target/aars"; rm -rf "$work" "$gen"; mkdir -p "$work" "$gen" "$target/classes"
res_args=(); pkgs=()
IFS=":" read -ra aars < "$target/aars.txt" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name="$(basename "$aar" .aar)"; dir="$work/$name"
  mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  # The old support library's resources clash with AndroidX's: its classes only.
  case "$aar" in */com/android/support/*|*/android/arch/*) continue ;; esac
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && pkgs+=("$dir")
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res_args[@]}" \
  -J "$gen" -F "$target/resources.ap_"
# Each library's R holds only the fields its R.txt lists, pointing at the app's merged R.
app=auld.SyneLang.within.R
known="$target/r-fields.txt"
awk '/public static final class/ { type = $5 } /public static final int/ { n = $0; sub(/ *=.*/, "", n); sub(/.* /, "", n); print type, n }' \
  "$gen/auld/SyneLang/within/R.java" > "$known"
for dir in "${pkgs[@]}"; do
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  out="$gen/${pkg//.//}"; mkdir -p "$out"
  sort -k2,2 -s "$dir/R.txt" | awk -v pkg="$pkg" -v app="$app" -v known="$known" '
    BEGIN { while ((getline line < known) > 0) { split(line, f, " "); have[f[1] " " f[2]] = 1 }
            print "package " pkg ";\npublic final class R {" }
    !(($2 " " $3) in have) { next }
    $2 != type { if (type != "") print "}"; type = $2; print "public static final class " type " {" }
    { t = ($1 == "int[]") ? "int[]" : "int"; print "public static final " t " " $3 " = " app "." type "." $3 ";" }
    END { if (type != "") print "}"; print "}" }' > "$out/R.java"
done
