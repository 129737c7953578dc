#!/usr/bin/env python3
"""generate-sources step of the Maven build (run by exec-maven-plugin).

1. explode every AAR that maven-dependency-plugin copied to target/aars (main scope)
   and target/test-aars (all scopes; the ones not in target/aars are test-only);
2. put each AAR's classes.jar (and libs/*.jar) on the class path by extracting them
   into target/classes (main) or target/test-classes (test-only): javac, kotlinc and
   surefire all have those directories on their class paths;
3. copy each AAR's res/ to target/aar-res/ and make it digestible for aapt1
   (Debian's aapt 1, framework-res.apk of API 29), see sanitize_* below;
4. run aapt package: R.java for the app package + --extra-packages into
   target/generated-sources/r, the resource package target/resources.ap_,
   R.txt, and a copy of the manifest for Robolectric.

Environment: BASEDIR, TARGET (from the pom), EXTRA_PACKAGES (':'-separated),
AAPT (default aapt), FRAMEWORK_RES (default Debian's framework-res.apk),
DROP_NEWER_THAN_API (default: the framework's API level), VERBOSE=1.
"""
import hashlib, json, os, re, shutil, subprocess, sys, time, zipfile
import xml.etree.ElementTree as ET

T0 = time.time()
BASEDIR = os.path.abspath(os.environ.get("BASEDIR") or os.path.join(os.path.dirname(__file__), ".."))
TARGET = os.path.abspath(os.environ.get("TARGET") or os.path.join(BASEDIR, "target"))
AAPT = os.environ.get("AAPT", "aapt")
FRAMEWORK = os.environ.get("FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
EXTRA = [p for p in os.environ.get("EXTRA_PACKAGES", "").replace(",", ":").split(":") if p]
SKIP_R = [p for p in os.environ.get("SKIP_R_PACKAGES", "").replace(",", ":").split(":") if p]  # R.java kept in the tree
VERBOSE = os.environ.get("VERBOSE") == "1"
FIXES = os.environ.get("AAR_RES_FIXES", "1") != "0"   # 0: hand AAR res to aapt unchanged (to see what fails)
APP_RES = os.path.join(BASEDIR, "src/main/res")
APP_ASSETS = os.path.join(BASEDIR, "src/main/assets")
APP_MANIFEST = os.path.join(BASEDIR, "src/main/AndroidManifest.xml")
MAIN_AARS = os.path.join(TARGET, "aars")
TEST_AARS = os.path.join(TARGET, "test-aars")
EXPLODED = os.path.join(TARGET, "aar-exploded")
AAR_RES = os.path.join(TARGET, "aar-res")
R_DIR = os.path.join(TARGET, "generated-sources/r")
AP = os.path.join(TARGET, "resources.ap_")
STATE = os.path.join(TARGET, "android-res-state.json")

ANDROID_NS = "http://schemas.android.com/apk/res/android"
for pfx, uri in {"android": ANDROID_NS, "app": "http://schemas.android.com/apk/res-auto",
                 "tools": "http://schemas.android.com/tools",
                 "aapt": "http://schemas.android.com/aapt",
                 "xliff": "urn:oasis:names:tc:xliff:document:1.2"}.items():
    ET.register_namespace(pfx, uri)


def log(*a):
    print("[android-res]", *a, flush=True)


def run(cmd, **kw):
    if VERBOSE:
        log("$", " ".join(cmd))
    return subprocess.run(cmd, check=True, **kw)


# ---------------------------------------------------------------- AAR discovery
def find_aars(root):
    out = {}
    if not os.path.isdir(root):
        return out
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith(".aar"):
                rel = os.path.relpath(os.path.join(d, f), root)  # g/a/v/a-v.aar
                parts = rel.split(os.sep)
                g, a, v = ".".join(parts[:-3]), parts[-3], parts[-2]
                out[f"{g}:{a}"] = dict(g=g, a=a, v=v, aar=os.path.join(d, f),
                                       pom=os.path.join(d, f[:-4] + ".pom"))
    return out


def explode(info):
    dest = os.path.join(EXPLODED, info["g"], info["a"] + "-" + info["v"])
    stamp = os.path.join(dest, ".exploded")
    if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(info["aar"])):
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        with zipfile.ZipFile(info["aar"]) as z:
            for n in z.namelist():
                if n.startswith("jni/") or n.endswith(".so"):
                    continue
                z.extract(n, dest)
        open(stamp, "w").close()
    info["dir"] = dest
    m = os.path.join(dest, "AndroidManifest.xml")
    info["package"] = None
    if os.path.exists(m):
        mm = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
        info["package"] = mm and mm.group(1)
    rtxt = os.path.join(dest, "R.txt")
    info["has_r"] = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
    res = os.path.join(dest, "res")
    info["res"] = res if os.path.isdir(res) and any(os.scandir(res)) else None


SKIP_CLASS_ENTRY = re.compile(r"(^|/)module-info\.class$|^META-INF/(MANIFEST\.MF|[^/]+\.(SF|RSA|DSA|EC))$")


def extract_jars(info, dest_root, record):
    jars = [os.path.join(info["dir"], "classes.jar")]
    libs = os.path.join(info["dir"], "libs")
    if os.path.isdir(libs):
        jars += sorted(os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar"))
    files = []
    for j in jars:
        if not os.path.exists(j):
            continue
        with zipfile.ZipFile(j) as z:
            for n in z.namelist():
                if n.endswith("/") or SKIP_CLASS_ENTRY.search(n):
                    continue
                z.extract(n, dest_root)
                files.append(os.path.join(dest_root, n))
    record.extend(files)


# ---------------------------------------------------------------- ordering
def topo_order(aars):
    """Dependents before their dependencies (aapt1: the first -S wins)."""
    ns = "{http://maven.apache.org/POM/4.0.0}"
    deps = {}
    for key, info in aars.items():
        ds = []
        if os.path.exists(info["pom"]):
            root = ET.parse(info["pom"]).getroot()
            dd = root.find(ns + "dependencies")
            for d in (dd.findall(ns + "dependency") if dd is not None else []):
                k = f'{d.findtext(ns + "groupId")}:{d.findtext(ns + "artifactId")}'
                if k in aars:
                    ds.append(k)
        deps[key] = sorted(ds)
    done, order = set(), []

    def visit(k, stack=()):
        if k in done or k in stack:
            return
        for d in deps[k]:
            visit(d, stack + (k,))
        done.add(k)
        order.append(k)

    for k in sorted(aars):
        visit(k)
    return list(reversed(order))


# ---------------------------------------------------------------- framework facts
def framework_facts():
    cache = os.path.join(TARGET, "framework-public.json")
    if os.path.exists(cache) and os.path.getmtime(cache) >= os.path.getmtime(FRAMEWORK):
        return json.load(open(cache))
    out = subprocess.run([AAPT, "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    public = sorted(set(re.findall(r"spec resource 0x[0-9a-f]{8} android:([\w.]+/[\w.]+): flags=0x40000000", out)))
    badging = subprocess.run([AAPT, "dump", "badging", FRAMEWORK], capture_output=True, text=True).stdout
    api = int(re.search(r"sdkVersion:'(\d+)'", badging).group(1))
    facts = {"api": api, "public": public}
    json.dump(facts, open(cache, "w"))
    return facts


# ---------------------------------------------------------------- sanitizing AAR res for aapt1
class Sanitizer:
    """Rewrites aapt2-era library resources into what aapt1 (API 29 framework) accepts.
    Every change is counted and reported."""

    REF = re.compile(r"^\s*[@?](?:\*)?android:(?:(\w+)/)?([\w.]+)\s*$")

    def __init__(self, facts, max_api):
        self.public = set(facts["public"])
        self.attrs = {p.split("/", 1)[1] for p in self.public if p.startswith("attr/")}
        self.max_api = max_api
        self.macros = {}
        self.stats = {}

    def count(self, what, n=1):
        self.stats[what] = self.stats.get(what, 0) + n

    def known_ref(self, value):
        m = self.REF.match(value or "")
        if not m:
            return True
        typ, name = m.group(1) or "attr", m.group(2)
        return f"{typ}/{name}" in self.public

    @staticmethod
    def dir_api(dirname):
        m = re.search(r"-v(\d+)(?:-|$)", dirname)
        return int(m.group(1)) if m else 0

    def collect_macros(self, res):
        for d in os.listdir(res):
            if d.startswith("values"):
                for f in os.listdir(os.path.join(res, d)):
                    if f.endswith(".xml"):
                        p = os.path.join(res, d, f)
                        if "<macro" in open(p, encoding="utf-8").read():
                            for e in ET.parse(p).getroot().iter("macro"):
                                self.macros[e.get("name")] = (e.text or "").strip()

    def expand_macros(self, text):
        for _ in range(10):
            m = re.fullmatch(r"\s*@macro/([\w.]+)\s*", text or "")
            if not m:
                return text
            text = self.macros[m.group(1)]
        return text

    def sanitize_values(self, root):
        changed = False
        for parent in list(root.iter()):
            for e in list(parent):
                tag = e.tag
                if tag == "macro":
                    parent.remove(e); self.count("<macro> removed (expanded at use sites)"); changed = True
                    continue
                if tag == "dimen" and (e.text or "").strip().endswith("%"):
                    # aapt2 takes fractions in <dimen>, aapt1 only as <item type=dimen format=fraction>
                    e.tag = "item"; e.set("type", "dimen"); e.set("format", "fraction")
                    self.count("<dimen>NN%</dimen> -> <item type=dimen format=fraction>"); changed = True
                if tag == "string" and e.get("formatted") is None and \
                        len(re.findall(r"%(?!%|\d+\$)[-#+ 0,(]*\d*(?:\.\d+)?[a-zA-Z]", "".join(e.itertext()).replace("%%", ""))) > 1:
                    # aapt1 rejects "%s and %d" ("Multiple substitutions specified in non-positional format")
                    e.set("formatted", "false"); self.count('formatted="false" added to non-positional string'); changed = True
                if tag == "id":  # aapt2 shorthand
                    e.tag = "item"; e.set("type", "id"); self.count("<id/> -> <item type=id/>"); changed = True
                if tag in ("public", "public-group", "staging-public-group", "staging-public-group-final", "overlayable"):
                    parent.remove(e); self.count(f"<{tag}> removed"); changed = True
                    continue
                if e.text and "@macro/" in e.text:
                    e.text = self.expand_macros(e.text); self.count("@macro/ reference expanded"); changed = True
                if tag == "declare-styleable":
                    seen = set()
                    for a in list(e):
                        n = a.get("name")
                        if n in seen:
                            e.remove(a); self.count("duplicate attr in declare-styleable removed"); changed = True
                        elif n and n.startswith("android:") and n[8:] not in self.attrs:
                            e.remove(a); self.count(f"unknown framework attr in styleable removed ({n})"); changed = True
                        elif n and n.startswith("android:") and (a.get("format") or len(a)):
                            # aapt1 reads <attr name="android:x" format=".."/> as a redefinition
                            a.attrib.pop("format", None)
                            for c in list(a):
                                a.remove(c)
                            self.count("format dropped from android: attr in styleable"); changed = True
                        seen.add(n)
                if tag == "style":
                    for it in list(e):
                        n = it.get("name") or ""
                        if n.startswith("android:") and n[8:] not in self.attrs:
                            e.remove(it); self.count(f"unknown framework attr in style removed ({n})"); changed = True
                        elif not self.known_ref(it.text):
                            e.remove(it); self.count(f"style item with unknown framework ref removed ({it.text.strip()})"); changed = True
        return changed

    def sanitize_xml_file(self, root):
        changed = False
        for e in root.iter():
            for k in list(e.attrib):
                if k.startswith("{%s}" % ANDROID_NS):
                    n = k.split("}", 1)[1]
                    if n not in self.attrs:
                        del e.attrib[k]; self.count(f"unknown framework attr removed from xml file (android:{n})"); changed = True
                        continue
                v = e.attrib[k]
                if v.startswith("@id/"):
                    # aapt1 resolves @id/x while compiling the file: forward references fail
                    e.attrib[k] = v = "@+id/" + v[4:]; self.count("@id/ -> @+id/ in xml file"); changed = True
                if "@macro/" in v:
                    e.attrib[k] = self.expand_macros(v); self.count("@macro/ reference expanded"); changed = True
        return changed

    def copy_res(self, src, dst):
        for d in sorted(os.listdir(src)):
            sd = os.path.join(src, d)
            if not os.path.isdir(sd):
                continue
            api = self.dir_api(d)
            if self.max_api and api > self.max_api:
                self.count(f"res dirs newer than API {self.max_api} dropped")
                continue
            dd = os.path.join(dst, d)
            os.makedirs(dd, exist_ok=True)
            for f in sorted(os.listdir(sd)):
                sf, df = os.path.join(sd, f), os.path.join(dd, f)
                if not f.endswith(".xml"):
                    shutil.copy2(sf, df)
                    continue
                tree = ET.parse(sf)
                root = tree.getroot()
                ch = self.sanitize_values(root) if d.startswith("values") else self.sanitize_xml_file(root)
                if ch:
                    tree.write(df, encoding="utf-8", xml_declaration=True)
                else:
                    shutil.copy2(sf, df)



# ---------------------------------------------------------------- R.txt -> R.java
def parse_rtxt(path):
    """R.txt lines: 'int type name 0x..' or 'int[] styleable name { 0x.., 0x.. }'."""
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, val = parts
        val = val.strip()
        if kind == "int[]":
            inner = val.strip("{} ")
            val = [int(x, 16) for x in inner.replace(",", " ").split()] if inner else []
        else:
            val = int(val, 16) if val.startswith("0x") else int(val)
        table.setdefault(typ, {})[name] = val
    return table


def _owner(field, arrays):
    """'Foo_Bar_baz' belongs to styleable 'Foo_Bar' if that exists, else to 'Foo'."""
    parts = field.split("_")
    for k in range(len(parts) - 1, 0, -1):
        cand = "_".join(parts[:k])
        if cand in arrays:
            return cand
    return None


def _children(st):
    arrays = {n for n, v in st.items() if isinstance(v, list)}
    ch = {a: [] for a in arrays}
    for f, v in st.items():
        if not isinstance(v, list):
            o = _owner(f, arrays)
            if o is not None:
                ch[o].append((f, v))
    return arrays, ch


def patch_styleables(table, libs):
    """aapt1 could not keep <attr name="android:X"/> for framework attrs newer than its
    framework-res (e.g. android:lStar, API 31): the sanitizer removed them, so the
    R.styleable fields the library code reads (ColorStateListItem_android_lStar) would be
    missing. Put them back: the library's own R.txt has the framework attr id; insert it
    into the array (arrays stay sorted by id, as obtainStyledAttributes wants) and renumber."""
    st = table.setdefault("styleable", {})
    arrays, children = _children(st)
    wanted = {}
    for lib in libs.values():
        lst = lib.get("styleable", {})
        larrays, lchildren = _children(lst)
        for sname in larrays & arrays:
            for field, idx in lchildren[sname]:
                if field in st or not field.startswith(sname + "_android_"):
                    continue
                arr = lst[sname]
                if idx < len(arr) and 0x01000000 <= arr[idx] < 0x02000000:
                    wanted.setdefault(sname, {})[field] = arr[idx]
    for sname, extra in wanted.items():
        ids = st[sname]
        pairs = [(ids[i], f) for f, i in children[sname]] + [(v, f) for f, v in extra.items()]
        pairs.sort()
        st[sname] = [v for v, _ in pairs]
        for i, (_, f) in enumerate(pairs):
            st[f] = i
    return sum(len(v) for v in wanted.values())


def write_r_java(package, table, only=None, final=True):
    mod = "public static final" if final else "public static"
    out = [f"/* Generated by tools/android_res.py from aapt's R.txt. Do not edit. */",
           f"package {package};", "", "public final class R {", "    private R() {}"]
    count = 0
    for typ in sorted(table):
        names = table[typ]
        keep = sorted(n for n in names if only is None or n in only.get(typ, ()))
        if not keep:
            continue
        out.append(f"    public static final class {typ} {{")
        out.append(f"        private {typ}() {{}}")
        for n in keep:
            v = names[n]
            if isinstance(v, list):
                out.append(f"        {mod} int[] {n} = {{ " + ", ".join("0x%08x" % x for x in v) + " };")
            elif typ == "styleable":
                out.append(f"        {mod} int {n} = {v};")
            else:
                out.append(f"        {mod} int {n} = 0x{v:08x};")
            count += 1
        out.append("    }")
    out.append("}")
    d = os.path.join(R_DIR, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(out) + "\n")
    return count


def write_r_txt(path, table):
    with open(path, "w", encoding="utf-8") as f:
        for typ in sorted(table):
            for n in sorted(table[typ]):
                v = table[typ][n]
                if isinstance(v, list):
                    f.write(f"int[] {typ} {n} {{ " + ", ".join("0x%08x" % x for x in v) + " }\n")
                elif typ == "styleable":
                    f.write(f"int {typ} {n} {v}\n")
                else:
                    f.write(f"int {typ} {n} 0x{v:08x}\n")


# ---------------------------------------------------------------- main
def main():
    main_aars = find_aars(MAIN_AARS)
    all_aars = find_aars(TEST_AARS)
    test_only = {k: v for k, v in all_aars.items() if k not in main_aars}
    for info in list(main_aars.values()) + list(test_only.values()):
        explode(info)

    # ---- classes: extract into target/classes and target/test-classes
    state = json.load(open(STATE)) if os.path.exists(STATE) else {}
    # (the size tells a jetified AAR from the one it was made from)
    key = sorted(f"{k}:{v['v']}:{os.path.getsize(v['aar'])}:main" for k, v in main_aars.items()) + \
          sorted(f"{k}:{v['v']}:test" for k, v in test_only.items())
    classes, test_classes = os.path.join(TARGET, "classes"), os.path.join(TARGET, "test-classes")
    if state.get("aars") != key or not os.path.isdir(classes) or not all(
            os.path.exists(f) for f in state.get("files", [])[:50]):
        for f in state.get("files", []):  # remove what an earlier set of AARs put there
            if os.path.exists(f):
                os.remove(f)
        files = []
        for info in main_aars.values():
            extract_jars(info, classes, files)
        for info in test_only.values():
            extract_jars(info, test_classes, files)
        state = {"aars": key, "files": files}
        json.dump(state, open(STATE, "w"))
        log(f"AAR classes: {len(main_aars)} main AARs -> {classes}, {len(test_only)} test-only AARs -> {test_classes} "
            f"({len(files)} files)")

    # The project's own classes of an earlier build go (only the AARs' stay), so that a class whose
    # source has left the build can't satisfy a compile from a stale .class file.
    keep = set(state.get("files", []))
    for top in (classes, test_classes):
        for d, _, fs in os.walk(top):
            for f in fs:
                if os.path.join(d, f) not in keep:
                    os.remove(os.path.join(d, f))

    # ---- resources
    facts = framework_facts()
    max_api = int(os.environ.get("DROP_NEWER_THAN_API", facts["api"]))
    order = topo_order(main_aars)
    with_res = [k for k in order if main_aars[k]["res"]]
    san = Sanitizer(facts, max_api)
    for k in with_res:
        san.collect_macros(main_aars[k]["res"])
    res_dirs = []
    for k in with_res:
        info = main_aars[k]
        dst = os.path.join(AAR_RES, info["g"], f'{info["a"]}-{info["v"]}', "res")
        stamp = dst + ".stamp"
        if not FIXES:
            res_dirs.append(info["res"])
            continue
        if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(info["aar"])):
            shutil.rmtree(dst, ignore_errors=True)
            san.copy_res(info["res"], dst)
            open(stamp, "w").close()
        res_dirs.append(dst)
    if san.stats:
        log("aapt1 fixes applied to AAR resources:")
        for k, v in sorted(san.stats.items()):
            log(f"   {v:5d} x {k}")

    app_pkg = re.search(r'package="([^"]+)"', open(APP_MANIFEST, encoding="utf-8").read()).group(1)
    extra = [p for p in dict.fromkeys(EXTRA) if p != app_pkg]
    libs_with_r = {}
    for i in main_aars.values():
        if i["has_r"] and i["package"] and i["package"] != app_pkg and i["package"] not in extra \
                and i["package"] not in SKIP_R:
            libs_with_r.setdefault(i["package"], []).append(os.path.join(i["dir"], "R.txt"))

    os.makedirs(R_DIR, exist_ok=True)
    manifest_out = os.path.join(TARGET, "AndroidManifest.xml")
    shutil.copy2(APP_MANIFEST, manifest_out)
    inputs = [APP_MANIFEST, FRAMEWORK] + [os.path.join(d, f) for r in [APP_RES] + res_dirs
                                           for d, _, fs in os.walk(r) for f in fs]
    if os.path.isdir(APP_ASSETS):
        inputs += [os.path.join(d, f) for d, _, fs in os.walk(APP_ASSETS) for f in fs]
    h = hashlib.sha1()
    for p in inputs:
        h.update(f"{p}:{os.path.getmtime(p)}\n".encode())
    h.update(":".join(extra + sorted(libs_with_r)).encode())
    h.update(open(__file__, "rb").read())
    digest = h.hexdigest()
    dstamp = os.path.join(TARGET, "aapt.digest")
    if os.path.exists(AP) and os.path.exists(dstamp) and open(dstamp).read() == digest:
        log(f"resources up to date ({time.time() - T0:.1f}s)")
        return
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    cmd = [AAPT, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest_out, "-I", FRAMEWORK,
           "-S", APP_RES] + sum((["-S", d] for d in res_dirs), []) + \
          (["-A", APP_ASSETS] if os.path.isdir(APP_ASSETS) else []) + \
          ["-J", os.path.join(TARGET, "aapt-r"), "-F", AP, "--output-text-symbols", TARGET]
    os.makedirs(os.path.join(TARGET, "aapt-r"), exist_ok=True)
    with open(os.path.join(TARGET, "aapt-command.txt"), "w") as f:
        f.write(" \\\n  ".join(cmd) + "\n")
    t = time.time()
    r = subprocess.run(cmd, capture_output=True, text=True)
    out = (r.stdout + r.stderr).strip()
    if r.returncode != 0:
        print(out[-20000:], file=sys.stderr)
        sys.exit(f"aapt failed ({r.returncode}); command in target/aapt-command.txt")
    if out and VERBOSE:
        print(out[-5000:])
    t_aapt = time.time() - t

    # ---- R classes: app package and EXTRA_PACKAGES get every symbol; each library
    #      package gets the symbols of its own R.txt (like AGP's non-transitive R)
    table = parse_rtxt(os.path.join(TARGET, "R.txt"))
    libs = {}
    for pkg, paths in libs_with_r.items():
        merged = {}
        for p in paths:
            for typ, names in parse_rtxt(p).items():
                merged.setdefault(typ, {}).update(names)
        libs[pkg] = merged
    added = patch_styleables(table, libs)
    os.replace(os.path.join(TARGET, "R.txt"), os.path.join(TARGET, "R-aapt.txt"))
    write_r_txt(os.path.join(TARGET, "R.txt"), table)
    n = write_r_java(app_pkg, table)
    for p in extra:
        write_r_java(p, table)
    missing = []
    for pkg, lt in sorted(libs.items()):
        write_r_java(pkg, table, only=lt)
        for typ, names in lt.items():
            for nm in names:
                if nm not in table.get(typ, {}):
                    missing.append(f"{pkg}.R.{typ}.{nm}")
    with open(os.path.join(TARGET, "r-missing-symbols.txt"), "w") as f:
        f.write("\n".join(missing) + ("\n" if missing else ""))
    open(dstamp, "w").write(digest)
    log(f"aapt {t_aapt:.1f}s: {len(res_dirs)} library res dirs; R: {n} symbols in {app_pkg} + "
        f"{len(extra)} extra packages, {len(libs)} library R classes "
        f"({added} framework attrs put back into styleables, {len(missing)} library symbols missing: "
        f"target/r-missing-symbols.txt); total {time.time() - T0:.1f}s")


if __name__ == "__main__":
    main()
