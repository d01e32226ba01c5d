#!/usr/bin/env python3
"""Keeps src/build/excluded-sources.txt, the one list of source files left out of the build.

Each entry is a '# reason' line and the file's path (relative to src/main/java). The lines above
the '# --- files that do not compile yet' marker are kept as they stand; below it the script
writes every file that fails to compile, with its first error as the reason, and repeats the
compile until it passes (a file left out can break the files that use it).

  python3 src/build/prune.py          start from the current list
  python3 src/build/prune.py --all    start with every file in (the list can only shrink this way)
  python3 src/build/prune.py --retry com/me/mvvm app/net   first take back the files under these folders

Each round's compiler errors are kept in target/prune-log/round-NN.txt: the first rounds show the errors
that are not a file left out in an earlier round.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
LIST = os.path.join(ROOT, "src/build/excluded-sources.txt")
MARK = "# --- files that do not compile yet"
STAGED = "/target/staged-src/"
KT = re.compile(r"^\[ERROR\] (?:file://)?(/\S+?\.kt):(\d+):\d+ (.*)$")
JAVA = re.compile(r"^\[ERROR\] (/\S+?\.java):\[(\d+),\d+\] (.*)$")


def read_list():
    head, auto = [], {}
    if not os.path.exists(LIST):
        return [MARK], auto
    lines = open(LIST).read().splitlines()
    if MARK in lines:
        i = lines.index(MARK)
        head, rest = lines[: i + 1], lines[i + 1 :]
    else:
        head, rest = lines + [MARK], []
    reason = ""
    for line in rest:
        if line.startswith("#"):
            reason = line[1:].strip()
        elif line.strip():
            auto[line.strip()] = reason
    return head, auto


def write_list(head, auto):
    with open(LIST, "w") as f:
        f.write("\n".join(head) + "\n")
        for path in sorted(auto):
            f.write(f"# {auto[path]}\n{path}\n")


def compile_errors():
    out = subprocess.run(["mvn", "-o", "-B", "compile"], cwd=ROOT, capture_output=True, text=True).stdout
    lines = out.splitlines()
    errors, outside = {}, []
    for n, line in enumerate(lines):
        m = KT.match(line) or JAVA.match(line)
        if not m:
            continue
        path, msg = m.group(1), m.group(3).strip()
        if m.re is JAVA and n + 1 < len(lines) and lines[n + 1].strip().startswith("symbol:"):
            msg += " " + lines[n + 1].strip()
        if STAGED in path:
            errors.setdefault(path.split(STAGED, 1)[1], msg[:200])
        else:
            outside.append(line)
    ok = "BUILD SUCCESS" in out
    return ok, errors, outside, out


def main():
    head, auto = read_list()
    if "--all" in sys.argv:
        auto = {}
    if "--retry" in sys.argv:
        prefixes = sys.argv[sys.argv.index("--retry") + 1 :]
        auto = {p: r for p, r in auto.items() if not any(p.startswith(x) for x in prefixes)}
    for rnd in range(1, 60):
        write_list(head, auto)
        ok, errors, outside, out = compile_errors()
        if ok:
            print(f"round {rnd}: build passes; {len(auto)} files left out")
            return 0
        if outside:
            print("errors outside the staged sources (stubs or generated code):")
            print("\n".join(outside[:40]))
            return 1
        if not errors:
            print("build failed without a file to leave out:")
            print("\n".join(l for l in out.splitlines() if "ERROR" in l)[:6000])
            return 1
        log = os.path.join(ROOT, "target/prune-log")
        os.makedirs(log, exist_ok=True)
        with open(os.path.join(log, f"round-{rnd:02d}.txt"), "w") as f:
            f.write("\n".join(l for l in out.splitlines() if l.startswith("[ERROR]") or l.startswith("  symbol")))
        auto.update(errors)
        print(f"round {rnd}: {len(errors)} more files left out ({len(auto)} in all)", flush=True)
    return 1


if __name__ == "__main__":
    sys.exit(main())
