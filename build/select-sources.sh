#!/usr/bin/env bash
# app module, generate-sources:  select-sources.sh <out dir> <test out dir>
# Links into <out> every source file that build/sources/*.list names (tree.list: the whole tree less what stays
# out), and every stub in stubs/*/;
# links into <test out> every file of src/test/java but those the lists hold back.
# A line of a list is a path or a glob under src/main/java (a folder means all its .java and .kt files, ** allowed);
# a line starting with ! drops what it matches from that list's own inclusions; !! drops it whatever list includes it,
# and !!test: drops test files (a path or glob under src/test/java); # starts a comment.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
OUT=$1
TEST_OUT=$2
rm -rf "$OUT" "$TEST_OUT"; mkdir -p "$OUT" "$TEST_OUT"
# classes of files no longer selected must not linger: every build compiles the selection afresh
rm -rf "$(dirname "$OUT")/classes" "$(dirname "$OUT")/test-classes"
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
ALL=$(cat "$ROOT"/build/sources/*.list | sed -e 's/#.*//' -e 's/[[:space:]]*$//' | grep -v '^$' || true)
for list in "$ROOT"/build/sources/*.list; do
  LINES=$(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$list" | grep -v '^$' || true)
  declare -A OWN=()
  while IFS= read -r l; do
    if [ -z "$l" ] || [ "${l:0:1}" = "!" ]; then continue; fi
    while IFS= read -r f; do [ -n "$f" ] && OWN[$f]=1; done < <(expand "$l")
  done <<< "$LINES"
  while IFS= read -r l; do
    if [ "${l:0:1}" != "!" ] || [ "${l:0:2}" = "!!" ]; then continue; fi
    while IFS= read -r f; do [ -n "$f" ] && unset -v 'OWN[$f]'; done < <(expand "${l:1}")
  done <<< "$LINES"
  for f in "${!OWN[@]}"; do KEEP[$f]=1; done
  unset OWN
done
while IFS= read -r l; do
  if [ "${l:0:2}" != "!!" ] || [ "${l:0:7}" = "!!test:" ]; then continue; fi
  while IFS= read -r f; do [ -n "$f" ] && unset -v 'KEEP[$f]'; done < <(expand "${l:2}")
done <<< "$ALL"
for f in "${!KEEP[@]}"; do
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$PWD/$f" "$OUT/$f"
done
n=0
for d in "$ROOT"/stubs/*/; do
  [ "$(basename "$d")" = server ] && continue   # the server stand-in is a program of its own
  cd "$d"
  for f in **/*.java **/*.kt; do mkdir -p "$OUT/$(dirname "$f")"; ln -s "$PWD/$f" "$OUT/$f"; n=$((n+1)); done
done
cd "$ROOT/src/test/java"
declare -A TESTS=()
for f in **/*.java **/*.kt; do TESTS[$f]=1; done
while IFS= read -r l; do
  [ "${l:0:7}" = "!!test:" ] || continue
  while IFS= read -r f; do [ -n "$f" ] && unset -v 'TESTS[$f]'; done < <(expand "${l:7}")
done <<< "$ALL"
for f in "${!TESTS[@]}"; do
  mkdir -p "$TEST_OUT/$(dirname "$f")"; ln -s "$PWD/$f" "$TEST_OUT/$f"
done
echo "select-sources: ${#TESTS[@]} test files"
echo "select-sources: ${#KEEP[@]} files of src/main/java, $n of stubs/"
