// Build tool run by pom.xml (exec-maven-plugin, as `java tools/AndroidPrep.java`): puts the AARs' classes where kotlinc,
// javac and surefire see them, merges the manifests, runs Debian's aapt over the app's and the AARs' resources and writes
// every library's R class and Robolectric's test_config.properties.
// Args: <basedir> <main classpath> <test classpath> <framework-res.apk>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Every helper is static; base and target are static fields that main sets before anything else,
 * and mergeManifests reads the app manifest through base, so it only works once main has set it.
 */
public class AndroidPrep {
    static Path base, target;

    public static void main(String[] a) throws Exception {
        base = Paths.get(a[0]).toAbsolutePath();
        target = base.resolve("target");
        // Only classpath entries ending in .aar are handled; plain jars on either classpath are
        // left to Maven.
        List<String> mainCp = aars(a[1]), testCp = aars(a[2]);
        // An AAR on both classpaths stays only in the main list, so its classes go to classes and
        // not test-classes: main [x.aar], test [x.aar, y.aar] leaves testCp [y.aar].
        testCp.removeAll(mainCp);
        List<String> all = new ArrayList<>(mainCp);
        all.addAll(testCp);
        Map<String, Path> unpacked = new LinkedHashMap<>();
        for (String aar : all) {
            // foo-1.0.aar unpacks to target/aar/foo-1.0; an existing directory counts as already
            // unpacked and is never refreshed.
            Path dir = target.resolve("aar").resolve(Paths.get(aar).getFileName().toString().replace(".aar", ""));
            if (!Files.exists(dir)) unzip(Files.newInputStream(Paths.get(aar)), dir, null, null);
            unpacked.put(aar, dir);
        }
        for (String aar : all) {
            // The tag is the AAR's directory name, so each library's kotlin_module files get
            // distinct names in the shared output directory.
            Path dir = unpacked.get(aar), out = target.resolve(mainCp.contains(aar) ? "classes" : "test-classes");
            String tag = dir.getFileName().toString();
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) { ds.forEach(jars::add); }
            // The marker .done-<jar> in the AAR directory is written only after the whole jar is
            // copied, so later runs skip jars that are already extracted.
            for (Path j : jars) unzip(Files.newInputStream(j), out, tag, dir.resolve(".done-" + j.getFileName()));
        }
        String pkg = attr(read(base.resolve("src/main/AndroidManifest.xml")), "package");
        Path android = target.resolve("android"), gen = target.resolve("generated-sources/r");
        Files.createDirectories(android);
        mergeManifests(unpacked.values(), pkg, android.resolve("AndroidManifest.xml"));
        // -J receives the app's R.java, and --output-text-symbols writes R.txt into
        // target/android, which writeLibraryRs reads afterwards; the app's own res directory is
        // the first -S.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", android.resolve("AndroidManifest.xml").toString(), "-I", a[3], "-J", gen.toString(),
                "-F", android.resolve("resources.ap_").toString(), "--output-text-symbols", android.toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path dir : unpacked.values()) {
            Path res = dir.resolve("res");
            // Empty or missing res directories are skipped; the others go through fixRes and are
            // added after the app's res.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                cmd.add("-S");
                cmd.add(fixRes(res, target.resolve("aar-res").resolve(dir.getFileName())).toString());
            }
        }
        Files.createDirectories(gen);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failing aapt stops the build before any library R class or the test config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // This step must follow aapt, because it needs the R.txt that aapt has just written.
        writeLibraryRs(unpacked.values(), pkg, android.resolve("R.txt"), gen);
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + android.resolve("AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_custom_package=" + pkg + "\n");
    }

    /**
     * Order is kept, and any entry not ending in .aar is dropped.
     */
    static List<String> aars(String cp) {
        List<String> out = new ArrayList<>();
        for (String e : cp.split(File.pathSeparator)) if (e.endsWith(".aar")) out.add(e);
        return out;
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    /**
     * The whitespace before the name means "package" does not match inside android:package="…",
     * because there a colon precedes it. Only the first double-quoted match counts; null means
     * none.
     */
    static String attr(String xml, String name) {
        Matcher m = Pattern.compile("\\s" + Pattern.quote(name) + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    /** Unzips; with a tag, renames META-INF kotlin_module files so that two libraries' modules do not overwrite each other. */
    static void unzip(InputStream in, Path out, String tag, Path done) throws IOException {
        // A non-null marker that already exists means this jar was extracted on an earlier run.
        if (done != null && Files.exists(done)) return;
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directories are made on demand; each jar's manifest and module-info classes are
                // kept out of the shared output.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
                // substring(9) drops "META-INF/", so META-INF/core.kotlin_module with tag foo-1.0
                // becomes META-INF/foo-1.0-core.kotlin_module.
                if (tag != null && n.startsWith("META-INF/") && n.endsWith(".kotlin_module"))
                    n = "META-INF/" + tag + "-" + n.substring(9);
                Path f = out.resolve(n).normalize();
                Files.createDirectories(f.getParent());
                // Copying from the ZipInputStream reads only the current entry; when two jars hold
                // the same path, the one extracted later wins.
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        if (done != null) Files.createFile(done);
    }

    /** aapt v1 takes aapt2's <id name="x"/> only as <item type="id">, and knows no attributes newer than API 29. */
    static Path fixRes(Path res, Path out) throws IOException {
        // An existing output directory is reused as is, so edits to an unpacked AAR's res are not
        // picked up again.
        if (Files.exists(out)) return out;
        try (var walk = Files.walk(res)) {
            for (Path f : (Iterable<Path>) walk::iterator) {
                Path t = out.resolve(res.relativize(f).toString());
                if (Files.isDirectory(f)) { Files.createDirectories(t); continue; }
                if (f.toString().endsWith(".xml")) {
                    String s = read(f);
                    // <id name="x"/> and <id name="x"></id> both become <item type="id"
                    // name="x"/>; lStar attributes and their attr declarations are removed. Files
                    // other than .xml are copied unchanged.
                    s = s.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                         .replaceAll("<id name=\"([^\"]*)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                         .replaceAll("\\s+android:lStar=\"[^\"]*\"", "")
                         .replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                    Files.writeString(t, s);
                } else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return out;
    }

    /**
     * An element is either self-closing or runs, across lines (DOTALL), to the first closing tag
     * with the same name.
     */
    static final Pattern ELEMENT = Pattern.compile(
            "<(activity|activity-alias|provider|service|receiver|meta-data|uses-library)\\b[^>]*?(/>|>.*?</\\1>)", Pattern.DOTALL);
    /**
     * Only the self-closing form of a permission element is matched.
     */
    static final Pattern PERMISSION = Pattern.compile("<(uses-permission|permission)\\b[^>]*?/>", Pattern.DOTALL);

    /** Adds each AAR's permissions and <application> children to the app's manifest; one element for each android:name. */
    static void mergeManifests(Collection<Path> aars, String pkg, Path out) throws IOException {
        String app = read(base.resolve("src/main/AndroidManifest.xml"));
        Map<String, String> children = new LinkedHashMap<>();
        Set<String> perms = new LinkedHashSet<>();
        Set<String> present = new HashSet<>();
        // Every android:name anywhere in the app manifest counts as present; library permissions
        // or components with such a name are left out.
        Matcher own = Pattern.compile("android:name=\"([^\"]*)\"").matcher(app);
        while (own.find()) present.add(own.group(1));
        for (Path dir : aars) {
            Path mf = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(mf)) continue;
            // ${applicationId} becomes the app package. tools: attributes and comments are
            // stripped, so elements inside comments are never matched.
            String s = read(mf).replace("${applicationId}", pkg).replaceAll("\\s+tools:[A-Za-z]+=\"[^\"]*\"", "")
                    .replaceAll("<!--.*?-->", "");
            int at = s.indexOf("<application");
            // Permissions are searched only before <application; a manifest without it has no
            // children to add.
            String head = at < 0 ? s : s.substring(0, at), body = at < 0 ? "" : s.substring(at);
            Matcher m = PERMISSION.matcher(head);
            while (m.find()) if (!present.contains(attr(m.group(), "android:name"))) perms.add(m.group());
            int open = body.indexOf('>');
            // A self-closing <application/> has no children, so only its permissions are used.
            if (open < 0 || body.substring(0, open).endsWith("/")) continue;
            m = ELEMENT.matcher(body.substring(open + 1));
            while (m.find()) {
                String el = m.group(), name = attr(el, "android:name");
                if (name == null || present.contains(name)) continue;
                // Relative names take the AAR's own package: ".Foo" in package a.b becomes
                // a.b.Foo, in both the map key and the first android:name attribute.
                if (name.startsWith(".")) name = attr(s, "package") + name;
                el = el.replaceFirst("android:name=\"\\.", "android:name=\"" + attr(s, "package") + ".");
                String old = children.get(name);
                // Two providers with one name are joined: the earlier one up to its closing tag,
                // then the later one's content after its opening tag. Any other duplicate keeps
                // the first seen.
                if (old != null && old.endsWith("</provider>") && el.endsWith("</provider>"))
                    el = old.substring(0, old.lastIndexOf("</provider>")) + el.substring(el.indexOf('>') + 1);
                else if (old != null) continue;
                children.put(name, el);
            }
        }
        // Permissions go before the first <application; quoteReplacement keeps any $ or \ in them
        // literal.
        String merged = app.replaceFirst("(<application\\b)", Matcher.quoteReplacement(String.join("\n", perms)) + "\n$1");
        int close = merged.lastIndexOf("</application>");
        // Merged children are placed just before the last </application>.
        merged = merged.substring(0, close) + String.join("\n", children.values()) + "\n" + merged.substring(close);
        Files.writeString(out, merged);
    }

    /** One R class for each library package: the names from that AAR's R.txt, the values from the app's final R.txt. */
    static void writeLibraryRs(Collection<Path> aars, String pkg, Path finalR, Path gen) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String l : Files.readAllLines(finalR)) {
            // An R.txt line such as "int id foo 0x7f0a0001" splits into type, class, name and
            // value; the map keys "id foo" to "int 0x7f0a0001".
            String[] f = l.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        Map<String, Map<String, Set<String>>> byPkg = new TreeMap<>();
        for (Path dir : aars) {
            Path rt = dir.resolve("R.txt"), mf = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(rt) || !Files.exists(mf)) continue;
            String p = attr(read(mf), "package");
            // Libraries with no package, or with the app's own package, are skipped, because aapt
            // already wrote that R through -J.
            if (p == null || p.equals(pkg)) continue;
            Map<String, Set<String>> types = byPkg.computeIfAbsent(p, k -> new TreeMap<>());
            for (String l : Files.readAllLines(rt)) {
                String[] f = l.split(" ", 4);
                // Only names that are also in the final R.txt are kept. The sorted maps and sets
                // merge AARs that share a package and keep the output order stable.
                if (f.length == 4 && values.containsKey(f[1] + " " + f[2]))
                    types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
            }
        }
        for (var e : byPkg.entrySet()) {
            StringBuilder b = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                b.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String n : t.getValue()) {
                    // "int[] styleable X { 0x1, 0x2 }" yields type int[] and the value {0x1, 0x2},
                    // which is written as an array initializer.
                    String[] v = values.get(t.getKey() + " " + n).split(" ", 2);
                    b.append("    public static final ").append(v[0]).append(' ').append(n).append(" = ")
                     .append(v[1].replace("{ ", "{").replace(" }", "}")).append(";\n");
                }
                b.append("  }\n");
            }
            // Package a.b is written to gen/a/b/R.java.
            Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b.append("}\n").toString());
        }
    }
}
