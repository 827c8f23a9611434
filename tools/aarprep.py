#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs Maven resolved, puts their classes on the class
path (target/classes; test-only AARs into target/test-classes), rewrites the AARs' resources that
Debian's aapt (v1) rejects, runs aapt over the app's res plus the AARs' res (R for the app package,
target/resources.ap_ for Robolectric) and writes each library's R from its R.txt with the app's ids.
Usage: aarprep.py BASEDIR TARGETDIR FRAMEWORK_APK"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
AAPT = os.environ.get("AAPT", "aapt")
MAX_API = 29


def read_list(name):
    p = os.path.join(target, name)
    if not os.path.exists(p):
        return []
    return [x for x in open(p).read().strip().split(os.pathsep) if x.endswith(".aar")]


def aar_dir(aar):
    return os.path.join(target, "aar", os.path.basename(aar)[:-4])


def unpack(aar, classes_out):
    d = aar_dir(aar)
    stamp = os.path.join(d, ".stamp")
    if os.path.exists(stamp) and os.path.exists(os.path.join(classes_out, ".aar-" + os.path.basename(d))):
        return d
    shutil.rmtree(d, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(d)
    os.makedirs(classes_out, exist_ok=True)
    for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for n in z.namelist():
                if n.endswith("/") or n.startswith("META-INF/versions/") or n.endswith("module-info.class") \
                        or n == "META-INF/MANIFEST.MF":
                    continue
                z.extract(n, classes_out)
    if os.path.isdir(os.path.join(d, "res")):
        sanitize(os.path.join(d, "res"))
    open(stamp, "w").close()
    open(os.path.join(classes_out, ".aar-" + os.path.basename(d)), "w").close()
    return d


_fw = None


def framework_attrs():
    global _fw
    if _fw is None:
        out = subprocess.run([AAPT, "dump", "resources", framework], capture_output=True, text=True).stdout
        _fw = set(re.findall(r"android:attr/(\w+)", out))
    return _fw


ATTR = re.compile(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", re.S)


def fix_styleable(block):
    seen, fw = set(), framework_attrs()

    def one(m):
        s = m.group(0)
        name = re.search(r'name="([^"]+)"', s).group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            short = name[8:]
            if short not in fw:
                return f'<attr name="aapt1_android_{short}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>'
            return f'<attr name="{name}"/>'
        return s
    return ATTR.sub(one, block)


def sanitize(res):
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res, d))
    fw = framework_attrs()
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    macros = {}
    for f in files:
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            for n, v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
                macros[n] = v.strip()
    for f in files:
        text = open(f, encoding="utf-8").read()
        orig = text
        if macros:
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            text = re.sub(r'<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
            text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)
            text = re.sub(r'<dimen (name="[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" format="fraction" \1>\2</item>', text)
            text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", lambda m: fix_styleable(m.group(0)), text, flags=re.S)
            text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                          lambda m: m.group(0) if m.group(1) in fw else "", text, flags=re.S)
        else:
            text = text.replace('"@id/', '"@+id/')
        text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw else "", text)
        if text != orig:
            open(f, "w", encoding="utf-8").write(text)


def main():
    runtime = read_list("aar-runtime.txt")
    test_only = [a for a in read_list("aar-test.txt") if a not in runtime]
    classes = os.path.join(target, "classes")
    dirs = [unpack(a, classes) for a in runtime]
    for a in test_only:
        unpack(a, os.path.join(target, "test-classes"))
    res = os.path.join(base, "src", "main", "res")
    assets = os.path.join(base, "src", "main", "assets")
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    h = hashlib.sha1()
    for p in [manifest, __file__] + runtime:
        h.update(p.encode())
    for root in (res, assets):
        for dp, dn, fn in os.walk(root):
            for f in sorted(fn):
                st = os.stat(os.path.join(dp, f))
                h.update(f"{dp}/{f}{st.st_mtime_ns}{st.st_size}".encode())
    h.update(str(os.stat(manifest).st_mtime_ns).encode())
    fp = os.path.join(target, "aapt.fingerprint")
    gen = os.path.join(target, "generated-sources", "r")
    if os.path.exists(fp) and open(fp).read() == h.hexdigest() and os.path.isdir(gen):
        print("aarprep: up to date")
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = [AAPT, "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", res]
    for d in dirs:
        if os.path.isdir(os.path.join(d, "res")):
            cmd += ["-S", os.path.join(d, "res")]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework, "-J", gen, "-F", os.path.join(target, "resources.ap_")]
    open(os.path.join(target, "aapt-command.txt"), "w").write(" ".join(cmd) + "\n")
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    app_pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    app_r = open(os.path.join(gen, *app_pkg.split("."), "R.java")).read()
    have = set()
    for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", app_r, re.S):
        for n in re.findall(r"public static final int(?:\[\])? (\w+)\s*=", body):
            have.add((cls, n))
    packages = {}
    for d in dirs:
        rtxt, man = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or not os.path.exists(man) or os.path.getsize(rtxt) == 0:
            continue
        pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
        if pkg == app_pkg:
            continue
        fields = packages.setdefault(pkg, {})
        for line in open(rtxt):
            p = line.split()
            if len(p) >= 3:
                fields.setdefault(p[1], {})[p[2]] = p[0]
    missing = []
    for pkg, types in packages.items():
        out = [f"package {pkg};\n\npublic final class R {{"]
        for t in sorted(types):
            out.append(f"  public static final class {t} {{")
            for n, kind in sorted(types[t].items()):
                src = n
                if (t, n) not in have:
                    alt = re.sub(r"_android_(\w+)$", r"_aapt1_android_\1", n)
                    if (t, alt) in have:
                        src = alt
                    else:
                        missing.append(f"{pkg}.R.{t}.{n}")
                        continue
                out.append(f"    public static final {kind} {n} = {app_pkg}.R.{t}.{src};")
            out.append("  }")
        out.append("}\n")
        pdir = os.path.join(gen, *pkg.split("."))
        os.makedirs(pdir, exist_ok=True)
        open(os.path.join(pdir, "R.java"), "w").write("\n".join(out))
    open(os.path.join(target, "aapt-missing-r-fields.txt"), "w").write("\n".join(missing) + "\n")
    open(fp, "w").write(h.hexdigest())
    print(f"aarprep: {len(dirs)} AARs, R for {len(packages)} library packages")


main()
