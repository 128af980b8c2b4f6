#!/usr/bin/env bash
# app module, generate-sources:  select-sources.sh <out dir>
# The partial build: links into <out> every source file that build/sources/*.list names, and every stub in stubs/*/.
# A line of a list is a path or a glob under src/main/java (a folder means all its .java and .kt files, ** allowed);
# a line starting with ! drops what it matches (drops are applied after every inclusion); # starts a comment.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
OUT=$1
rm -rf "$OUT"; mkdir -p "$OUT"
shopt -s globstar nullglob
declare -A KEEP=()
expand() {   # prints the source files a pattern matches
  local m
  for m in $1; do
    if [ -d "$m" ]; then printf '%s\n' "$m"/**/*.java "$m"/**/*.kt
    elif [ -f "$m" ]; then printf '%s\n' "$m"; fi
  done
}
cd "$ROOT/src/main/java"
LINES=$(cat "$ROOT"/build/sources/*.list | sed -e 's/#.*//' -e 's/[[:space:]]*$//' | grep -v '^$' || true)
while IFS= read -r l; do
  [ -z "$l" ] || [ "${l:0:1}" = "!" ] && continue
  while IFS= read -r f; do [ -n "$f" ] && KEEP[$f]=1; done < <(expand "$l")
done <<< "$LINES"
while IFS= read -r l; do
  [ "${l:0:1}" = "!" ] || continue
  while IFS= read -r f; do [ -n "$f" ] && unset -v 'KEEP[$f]'; done < <(expand "${l:1}")
done <<< "$LINES"
for f in "${!KEEP[@]}"; do
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$PWD/$f" "$OUT/$f"
done
n=0
for d in "$ROOT"/stubs/*/; do
  [ "$(basename "$d")" = server ] && continue   # the server stand-in is a program of its own
  cd "$d"
  for f in **/*.java **/*.kt; do mkdir -p "$OUT/$(dirname "$f")"; ln -s "$PWD/$f" "$OUT/$f"; n=$((n+1)); done
done
echo "select-sources: ${#KEEP[@]} files of src/main/java, $n of stubs/"
