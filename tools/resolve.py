#!/usr/bin/env python3
"""Resolves the Android libraries' dependency closure as Gradle would (highest version wins) and prints
the flat, pinned <dependency> entries that pom.xml lists between its RESOLVED markers.
Maven cannot take AndroidX's own metadata (exact ranges that clash), so the build lists every artifact.
Run it only when the roots below change:  python3 tools/resolve.py > /tmp/deps.xml"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

ROOTS = """
androidx.compose.ui:ui:1.7.6
androidx.compose.foundation:foundation:1.7.6
androidx.compose.material:material:1.7.6
androidx.compose.material:material-icons-extended:1.7.6
androidx.compose.material3:material3:1.3.1
androidx.activity:activity-compose:1.9.3
androidx.navigation:navigation-compose:2.8.5
androidx.lifecycle:lifecycle-process:2.8.7
androidx.lifecycle:lifecycle-viewmodel-compose:2.8.7
androidx.lifecycle:lifecycle-runtime-compose:2.8.7
androidx.datastore:datastore-preferences:1.1.1
androidx.work:work-runtime:2.9.1
androidx.palette:palette-ktx:1.0.0
androidx.core:core-ktx:1.13.1
com.google.accompanist:accompanist-systemuicontroller:0.36.0
com.google.accompanist:accompanist-pager:0.36.0
com.google.accompanist:accompanist-pager-indicators:0.36.0
com.airbnb.android:lottie-compose:6.6.2
io.coil-kt:coil-compose:2.7.0
io.coil-kt:coil-gif:2.7.0
org.jetbrains.kotlinx:kotlinx-coroutines-android:1.9.0
org.jetbrains.kotlinx:kotlinx-coroutines-core:1.9.0
org.jetbrains.kotlinx:kotlinx-serialization-core:1.7.3
org.jetbrains.kotlinx:kotlinx-serialization-json:1.7.3
io.reactivex.rxjava3:rxjava:3.1.9
io.reactivex.rxjava3:rxandroid:3.0.2
com.google.code.gson:gson:2.11.0
com.squareup.okhttp3:okhttp:4.12.0
com.android.installreferrer:installreferrer:2.2
com.google.android.gms:play-services-tasks:18.2.0
com.facebook.android:facebook-core:17.0.0
org.jetbrains.kotlin:kotlin-stdlib:2.1.20
org.jetbrains.kotlin:kotlin-parcelize-runtime:2.1.20
"""
TEST_ROOTS = """
androidx.compose.ui:ui-test-junit4:1.7.6
androidx.compose.ui:ui-test-manifest:1.7.6
androidx.test:core:1.6.1
org.jetbrains.kotlinx:kotlinx-coroutines-test:1.9.0
"""
# provided by the build itself (kotlin-maven-plugin's stdlib), by Robolectric or left out on purpose
SKIP = {"org.jetbrains.kotlin:kotlin-stdlib-common", "org.jetbrains.kotlin:kotlin-stdlib-jdk7",
        "org.jetbrains.kotlin:kotlin-stdlib-jdk8", "junit:junit", "org.hamcrest:hamcrest-core",
        "org.hamcrest:hamcrest-library", "org.hamcrest:hamcrest"}

M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"

def path(g, a, v, ext):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.{ext}")

def fetch(coords, ext="pom"):
    """Downloads the given g:a:v files of one kind with one Maven run; on a failure, half by half."""
    todo = [c for c in coords if not os.path.exists(path(*c, ext))]
    if not todo:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in todo)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f"<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>"
                f"<version>1</version><dependencies>{deps}</dependencies></project>")
    r = subprocess.run(["mvn", "-q", "-B", "dependency:resolve"], cwd=d, capture_output=True)
    if r.returncode and len(todo) > 1:
        fetch(todo[:len(todo) // 2], ext)
        fetch(todo[len(todo) // 2:], ext)

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            rank = {"alpha": -3, "beta": -2, "rc": -1}.get(m.group(1).lower() if m else "", 0) if m else 0
            out.append((1 if rank == 0 else rank - 10, int(m.group(2)) if m and m.group(2) else 0, p))
    return out + [(0, 0, "")] * (6 - len(out))

def clean(v):
    v = v.strip()
    if v.startswith("[") or v.startswith("("):
        lo, _, hi = v.strip("[]()").partition(",")
        return (lo or hi).strip()
    return v

poms = {}
def model(g, a, v):
    key = (g, a, v)
    if key in poms:
        return poms[key]
    fetch([key])
    p = path(g, a, v, "pom")
    if not os.path.exists(p):
        poms[key] = None
        return None
    root = ET.parse(p).getroot()
    t = lambda e, n: (e.findtext(NS + n) or "").strip()
    props = {"project.version": v, "pom.version": v, "project.groupId": g}
    parent = root.find(NS + "parent")
    pm = model(t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version")) if parent is not None else None
    if pm:
        props = {**pm["props"], **props}
    for pe in (root.find(NS + "properties") or []):
        props[pe.tag.replace(NS, "")] = (pe.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
    sub2 = lambda s: sub(sub(s))
    managed = dict(pm["managed"]) if pm else {}
    for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        dg, da, dv = sub2(t(d, "groupId")), sub2(t(d, "artifactId")), sub2(t(d, "version"))
        if t(d, "scope") == "import":
            bom = model(dg, da, dv)
            if bom:
                managed.update(bom["managed"])
        elif dv:
            managed[(dg, da)] = clean(dv)
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        dg, da = sub2(t(d, "groupId")), sub2(t(d, "artifactId"))
        dv = clean(sub2(t(d, "version"))) or managed.get((dg, da), "")
        if t(d, "scope") in ("test", "provided", "system") or t(d, "optional") == "true" or not dv:
            continue
        deps.append((dg, da, dv))
    if pm and not root.findall(f"{NS}dependencies/{NS}dependency"):
        pass
    poms[key] = {"props": props, "managed": managed, "deps": deps,
                 "packaging": sub2(t(root, "packaging")) or "jar",
                 "constraints": [(g2, a2, v2) for (g2, a2), v2 in managed.items()]}
    return poms[key]

def closure(roots, pinned):
    best = dict(pinned)
    changed = True
    while changed:
        changed = False
        seen, queue = set(), [(g, a, v) for g, a, v in roots]
        nodes = set()
        while queue:
            g, a, v = queue.pop()
            if f"{g}:{a}" in SKIP:
                continue
            if (g, a) not in best or vkey(v) > vkey(best[(g, a)]):
                best[(g, a)] = v
                changed = True
            v = best[(g, a)]
            if (g, a, v) in seen:
                continue
            seen.add((g, a, v))
            nodes.add((g, a))
            m = model(g, a, v)
            if not m:
                print(f"warning: no pom for {g}:{a}:{v}", file=sys.stderr)
                continue
            for dg, da, dv in m["deps"]:
                if f"{dg}:{da}" in SKIP:
                    continue
                if (dg, da) not in best or vkey(dv) > vkey(best[(dg, da)]):
                    best[(dg, da)] = dv
                    changed = True
                queue.append((dg, da, best[(dg, da)]))
        # Gradle constraints: a managed version raises an artifact that is in the graph anyway
        for (g, a) in list(nodes):
            m = model(g, a, best[(g, a)])
            for cg, ca, cv in (m["constraints"] if m and g.startswith("androidx") else []):
                if (cg, ca) in nodes and vkey(cv) > vkey(best[(cg, ca)]):
                    best[(cg, ca)] = cv
                    changed = True
    return {k: best[k] for k in nodes}

parse = lambda s: [tuple(l.split(":")) for l in s.split() if l]
main = closure(parse(ROOTS), {})
test = closure(parse(ROOTS) + parse(TEST_ROOTS), main)
for k, v in main.items():
    test[k] = max(test[k], v, key=vkey)
    main[k] = test[k]

def entry(g, a, v, scope):
    m = model(g, a, v)
    pk = m["packaging"] if m else "jar"
    ext = "aar" if pk == "aar" else "jar"
    fetch([(g, a, v)], ext)
    if not os.path.exists(path(g, a, v, ext)):
        if ext == "aar":
            fetch([(g, a, v)], "jar")
            if os.path.exists(path(g, a, v, "jar")):
                ext = "jar"
            else:
                return f"    <!-- {g}:{a}:{v} has no artifact -->\n"
        else:
            return f"    <!-- {g}:{a}:{v} has no artifact -->\n"
    typ = "<type>aar</type>" if ext == "aar" else ""
    sc = "<scope>test</scope>" if scope == "test" else ""
    return (f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{sc}"
            f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n")

every = {**test, **main}
kinds = {k: ("aar" if (model(*k, v) or {}).get("packaging") == "aar" else "jar") for k, v in every.items()}
for ext in ("aar", "jar"):
    fetch([(g, a, v) for (g, a), v in every.items() if kinds[(g, a)] == ext], ext)
out = []
for (g, a), v in sorted(main.items()):
    out.append(entry(g, a, v, "compile"))
for (g, a), v in sorted(test.items()):
    if (g, a) not in main:
        out.append(entry(g, a, v, "test"))
sys.stdout.write("".join(out))
