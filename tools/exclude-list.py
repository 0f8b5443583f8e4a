#!/usr/bin/env python3
"""Rewrites the pom's exclude list: the files of src/main/java that can't compile yet.

Compiles src/main/java (+ stubs/src and the generated R) with javac, drops every file that has an error,
and repeats until the rest compiles; the dropped files become the maven-compiler-plugin <excludes>.
Run after `mvn -B -ntp generate-sources` (it needs target/generated-sources/r and target/classes).
"""
import os, re, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
cp_file = os.path.join(tempfile.gettempdir(), "hippo-cp.txt")
subprocess.run(["mvn", "-B", "-q", "-ntp", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file,
                "-Dmdep.includeScope=test"], check=True)
cp = open(cp_file).read().strip() + ":target/classes"

def java_files(d):
    out = []
    for base, _, files in os.walk(d):
        out += [os.path.join(base, f) for f in files if f.endswith(".java")]
    return sorted(out)

main = java_files("src/main/java")
fixed = java_files("target/generated-sources/r") + java_files("stubs/src")
left = set(main)
out_dir = tempfile.mkdtemp()
while True:
    args = ["javac", "-nowarn", "-encoding", "UTF-8", "-source", "8", "-target", "8", "-Xmaxerrs", "100000",
            "-proc:none", "-cp", cp, "-d", out_dir] + sorted(left) + fixed
    r = subprocess.run(args, capture_output=True, text=True)
    bad = set()
    for line in r.stderr.splitlines():
        m = re.match(r"^(\S+\.java):\d+: error:", line)
        if m:
            bad.add(os.path.normpath(m.group(1)))
    bad_main = bad & left
    if r.returncode == 0:
        break
    if not bad_main:
        sys.stderr.write(r.stderr)
        sys.exit("errors outside src/main/java")
    left -= bad_main
    print(f"{len(bad_main)} more left out, {len(left)} compile", file=sys.stderr)

excluded = sorted(os.path.relpath(f, "src/main/java") for f in set(main) - left)
pom = open("pom.xml").read()
body = "".join(f"            <exclude>{f}</exclude>\n" for f in excluded)
pom = re.sub(r"(<excludes>\n)(.*?)(\s*</excludes>)", lambda m: m.group(1) + body.rstrip("\n") + m.group(3),
             pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(f"{len(excluded)} of {len(main)} files left out of the compile")
