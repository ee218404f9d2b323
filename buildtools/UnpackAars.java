/*
 * Unpacks each .aar in the input folder in sorted name order, skipping any whose output folder is
 * at least as new as the archive. Jar entries are expanded into one shared classes folder, the
 * manifest and R.txt are copied as they are, and res files are copied and then rewritten in place.
 * The rewrite depends on the set of framework attribute names that loadFrameworkAttrs fills from
 * an aapt dump before any archive is read. Every filter in rewriteRes consults that shared static
 * set. XML is edited as text with regular expressions, through replaceAll with a callback that
 * keeps, changes or drops each match.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Unpacks the AARs that android-libs lists: their classes.jar and libs/*.jar go into the module's classes folder,
 * their res/, manifest and R.txt into aar/NAME/ for the app's resource step. Debian's aapt (v1, API 29 framework)
 * can't read some of what current AARs hold, so their res is rewritten once here (see BUILD-NOTES.md).
 * Usage: java UnpackAars.java AAR_DIR CLASSES_DIR AAR_OUT_DIR
 */
public class UnpackAars {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Holds bare attribute names without the android: prefix, filled once at start and read by
     * knownRefs, cleanStyleable and the filters in rewriteRes.
     */
    static Set<String> frameworkAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), out = Paths.get(args[2]);
        // Must run first, because it throws when aapt yields no attributes, and then nothing is
        // unpacked.
        loadFrameworkAttrs();
        Files.createDirectories(classes);
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting fixes the order, so when two AARs ship the same class path the later name wins,
        // because unjar replaces existing files.
        Arrays.sort(files);
        for (File aar : files) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path dir = out.resolve(name);
            // The archive is skipped when its folder's modified time is at least the archive's,
            // e.g. folder 1000 ms against aar 900 ms; a skipped AAR adds nothing to classes on
            // this run.
            if (Files.isDirectory(dir) && Files.getLastModifiedTime(dir).toMillis() >= aar.lastModified()) continue;
            // The folder must be emptied because the copies below use no REPLACE_EXISTING option
            // and throw on an existing file.
            deleteTree(dir);
            Files.createDirectories(dir);
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
                    } else if (n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dir.resolve(n)); }
                    } else if (n.startsWith("res/") && keepFolder(n)) {
                        Path p = dir.resolve(n);
                        Files.createDirectories(p.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, p); }
                    }
                }
            }
            // This runs only after the whole archive is out, because macros defined in any file
            // are gathered before any file is changed.
            if (Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"));
        }
    }

    /**
     * Collects each name found between android:attr/ and a colon in the dump output; stderr is
     * merged into the read stream, so the process cannot stall on an unread error pipe.
     */
    static void loadFrameworkAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Matcher m = Pattern.compile("android:attr/(\\w+):").matcher("");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) if (m.reset(line).find()) frameworkAttrs.add(m.group(1));
        }
        p.waitFor();
        if (frameworkAttrs.isEmpty()) throw new IllegalStateException("no attrs read from " + FRAMEWORK);
    }

    /** res folders with a qualifier -v30 or higher are dropped: the API 29 framework lacks what they use. */
    static boolean keepFolder(String n) {
        // For example, res/values-v31/styles.xml splits into res, values-v31 and styles.xml; an
        // entry with fewer than three parts has no type folder and is dropped.
        String[] parts = n.split("/");
        if (parts.length < 3) return false;
        // Only the first -vN in the folder name is tested: drawable-v24 is kept and layout-v30 is
        // dropped.
        Matcher m = Pattern.compile("-v(\\d+)").matcher(parts[1]);
        return !(m.find() && Integer.parseInt(m.group(1)) >= 30);
    }

    /**
     * Expands a jar stream into classes and overwrites existing files; module descriptors,
     * versioned entries, the manifest and signature files are skipped, because each belongs to one
     * jar, not the merged folder.
     */
    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                    || n.equals("META-INF/MANIFEST.MF") || n.endsWith(".SF") || n.endsWith(".RSA")) continue;
            Path p = classes.resolve(n);
            Files.createDirectories(p.getParent());
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    static final Pattern PCT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR_EL = Pattern.compile("<attr\\s[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    static final Pattern ANDROID_ITEM = Pattern.compile("<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>[^<]*</item>)");
    /**
     * Matches theme references in either the ?android:attr/x form or the ?android:x form; each
     * match sets exactly one of the two groups.
     */
    static final Pattern ANDROID_REF = Pattern.compile("\\?android:attr/(\\w+)|\\?android:(\\w+)");
    static final Pattern ID_REF = Pattern.compile("@id/([\\w.]+)");

    /**
     * Works in two passes: the first reads every XML file and gathers macro values, and the second
     * rewrites and saves each file while it collects declared and referenced ids. Ids that are
     * referenced but never declared are then declared in an added values file.
     */
    static void rewriteRes(Path res) throws IOException {
        List<Path> xmls = new ArrayList<>();
        try (var s = Files.walk(res)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add); }
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> text = new LinkedHashMap<>();
        for (Path p : xmls) {
            String t = Files.readString(p, StandardCharsets.UTF_8);
            Matcher m = MACRO.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            text.put(p, t);
        }
        Set<String> declaredIds = new HashSet<>(), referencedIds = new TreeSet<>();
        for (Map.Entry<Path, String> e : text.entrySet()) {
            boolean values = e.getKey().getParent().getFileName().toString().startsWith("values");
            String t = e.getValue();
            // Macro definitions are removed before their uses are inlined: a macro m with text
            // @string/x turns @macro/m into @string/x.
            t = MACRO.matcher(t).replaceAll("");
            for (Map.Entry<String, String> mc : macros.entrySet()) t = t.replace("@macro/" + mc.getKey(), mc.getValue());
            t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // For example, <dimen name="w">50%</dimen> becomes a fraction item that holds 50%.
            t = PCT_DIMEN.matcher(t).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            if (values) {
                t = replaceAll(STYLEABLE, t, m -> m.group(1) + cleanStyleable(m.group(2)) + m.group(3));
                // A style item stays only when its attribute and every theme reference inside it
                // exist in the framework; otherwise the whole element is removed.
                t = replaceAll(ANDROID_ITEM, t, m -> frameworkAttrs.contains(m.group(1)) && knownRefs(m.group(0)) ? m.group(0) : "");
                // This runs after the id rewrite, so <id> tags are counted as declarations too.
                Matcher d = Pattern.compile("<item type=\"id\" name=\"([^\"]+)\"").matcher(t);
                while (d.find()) declaredIds.add(d.group(1));
            } else {
                t = replaceAll(ANDROID_ATTR, t, m -> frameworkAttrs.contains(m.group(1)) && knownRefs(m.group(0)) ? m.group(0) : "");
            }
            Matcher r = ID_REF.matcher(t);
            while (r.find()) referencedIds.add(r.group(1));
            Files.writeString(e.getKey(), t, StandardCharsets.UTF_8);
        }
        referencedIds.removeAll(declaredIds);
        if (!referencedIds.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : referencedIds) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Files.createDirectories(res.resolve("values"));
            // For example, references to @id/a and @id/b with only a declared produce one item for
            // b; the file is written after the loop, so it is never rewritten itself.
            Files.writeString(res.resolve("values/zz_forward_ids.xml"), sb.append("</resources>\n"));
        }
    }

    /** A reference to a framework attribute the API 29 framework lacks makes aapt fail: drop the line that holds it. */
    static boolean knownRefs(String s) {
        Matcher m = ANDROID_REF.matcher(s);
        while (m.find()) {
            String a = m.group(1) != null ? m.group(1) : m.group(2);
            if (!frameworkAttrs.contains(a)) return false;
        }
        return true;
    }

    /**
     * Keeps the first attr of each name and drops repeats and android: attrs that the framework
     * lacks. It reduces each kept android: attr to a bare reference, dropping its format and
     * content.
     */
    static String cleanStyleable(String body) {
        Set<String> seen = new HashSet<>();
        return replaceAll(ATTR_EL, body, m -> {
            String n = m.group(1);
            if (!seen.add(n)) return "";
            if (n.startsWith("android:")) {
                if (!frameworkAttrs.contains(n.substring(8))) return "";
                return "<attr name=\"" + n + "\"/>";
            }
            return m.group(0);
        });
    }

    interface Rep { String apply(Matcher m); }

    /**
     * Works like Matcher.replaceAll but computes each replacement per match and quotes it, so $
     * and backslash in the result stay literal.
     */
    static String replaceAll(Pattern p, String t, Rep f) {
        Matcher m = p.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Reverse path order puts every file before its parent folder, so the folders are empty when
     * their turn comes; a missing path does nothing.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }
}
