#!/usr/bin/env python3
"""Resolves the Android libraries' closure (highest version wins, as Gradle does) and prints the
flat <dependency> list for pom.xml, each with its type and *:* exclusions.
Usage: tools/resolve-aars.py g:a:v ...   (POMs come from the local Maven repository; missing ones
are fetched with mvn dependency:get)."""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP = {"org.jetbrains.kotlin:kotlin-stdlib-common"}


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def fetch(gav):
    g, a, v = gav
    if not os.path.exists(pom_path(g, a, v)):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom",
                        "-Dtransitive=false"], capture_output=True)
    return gav


def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r"[.\-]", v)]


def clean(v):
    m = re.match(r"^[\[(]([^,\])]*)", v or "")
    return (m.group(1) if m else v or "").strip()


def read(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    t = lambda e, n: (e.findtext(NS + n) or "").strip()
    props = {"project.version": v}
    for pr in root.findall(f"{NS}properties/*"):
        props[pr.tag.replace(NS, "")] = (pr.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
    deps, mgmt = [], []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        if t(d, "scope") in ("test", "provided", "system") or t(d, "optional") == "true":
            continue
        deps.append((t(d, "groupId"), t(d, "artifactId"), clean(sub(t(d, "version")))))
    for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        mgmt.append((t(d, "groupId"), t(d, "artifactId"), clean(sub(t(d, "version")))))
    return t(root, "packaging") or "jar", deps, mgmt


def main():
    best, pack, seen = {}, {}, set()
    queue = [tuple(x.split(":")) for x in sys.argv[1:]]
    constraints = {}
    while queue:
        with ThreadPoolExecutor(8) as ex:
            list(ex.map(fetch, [q for q in queue if q not in seen]))
        nxt = []
        for g, a, v in queue:
            if (g, a, v) in seen or f"{g}:{a}" in SKIP or not v:
                continue
            seen.add((g, a, v))
            r = read(g, a, v)
            if r is None:
                print(f"<!-- missing pom {g}:{a}:{v} -->", file=sys.stderr)
                continue
            key = f"{g}:{a}"
            if key not in best or vkey(v) > vkey(best[key]):
                best[key] = v
                pack[key] = r[0]
            for mg, ma, mv in r[2]:
                k = f"{mg}:{ma}"
                if mv and (k not in constraints or vkey(mv) > vkey(constraints[k])):
                    constraints[k] = mv
            nxt += [d for d in r[1] if d[2]]
        for k, cv in constraints.items():
            if k in best and vkey(cv) > vkey(best[k]):
                nxt.append(tuple(k.split(":")) + (cv,))
        queue = nxt
    for key in sorted(best):
        if pack[key] == "pom":
            continue
        g, a = key.split(":")
        typ = "<type>aar</type>" if pack[key] == "aar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{best[key]}</version>{typ}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")


main()
