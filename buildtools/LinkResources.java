/*
 * Builds the app's Java sources, linked resource package, library R classes and test config, in
 * the fixed order main runs them. Resources are linked twice with aapt. The first pass only yields
 * R.txt, so publicXml knows which resources of the given R.java the current res defines. The
 * second pass, guided by the generated public.xml, writes the package. ArscTypeSwap then rewrites
 * its binary ids in place, and swapTypes rewrites the R.txt text the same way, so both agree with
 * R.java. publicXml reads the static libRes, so main must set it before the call.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * The app's resource step, run by Maven before the compilers:
 * 1. copies src/main/java, less the files the pom leaves out, to target/generated-sources/app;
 * 2. links src/main/res with the AARs' res by Debian's aapt into target/resources.ap_, keeping the given R.java's
 *    ids (a public.xml made from it), and writes each library's R.java from its R.txt with the linked values;
 *    The fonts the code opens from assets are copies of the machine's DejaVu Sans, made here under the given names;
 * 3. writes com/android/tools/test_config.properties, which tells Robolectric where the manifest and the linked
 *    resources are.
 * Usage: java LinkResources.java TOP AAR_DIR TARGET "EXCLUDED FILES" "ASSET FONTS"
 */
public class LinkResources {
    /**
     * Passed to aapt with -I, so android: attributes and resources resolve against it.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Written as the custom package in the test config, and used to skip a library whose manifest
     * declares the app's own package.
     */
    static final String APP_PACKAGE = "ir.ralrenia.android";
    /**
     * Copied under every font name given in the fifth argument.
     */
    static final String FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

    public static void main(String[] args) throws Exception {
        // top is made a real path, which throws if it doesn't exist, so the manifest path written
        // to the config is absolute. aars and target are used as given.
        Path top = Paths.get(args[0]).toRealPath(), aars = Paths.get(args[1]), target = Paths.get(args[2]);
        // Splitting the fourth argument on whitespace can give empty strings, for example from
        // leading space, so they are dropped. Entries must equal a path relative to src/main/java
        // as Path.toString prints it, such as ir/ralrenia/android/Foo.java.
        Set<String> excluded = Arrays.stream(args.length > 3 ? args[3].split("\\s+") : new String[0])
                .filter(s -> !s.isEmpty()).collect(Collectors.toSet());
        // copySources deletes the output tree first, so files removed or newly excluded don't
        // linger from an earlier run.
        copySources(top.resolve("src/main/java"), target.resolve("generated-sources/app"), excluded);

        Path manifest = top.resolve("src/main/AndroidManifest.xml");
        Path merged = target.resolve("res-merged");
        // The merged tree is rebuilt from scratch each run, so no earlier merge's files get
        // linked.
        deleteTree(merged);
        copyTree(top.resolve("src/main/res"), merged);
        // Created even when the app has no values dir, because public.xml is written here later.
        Files.createDirectories(merged.resolve("values"));
        List<Path> libs = new ArrayList<>();
        // Only AAR dirs holding a res dir are linked. Sorting keeps the -S order the same between
        // runs. If the AAR dir is missing, only the app's res is linked.
        if (Files.isDirectory(aars)) try (Stream<Path> s = Files.list(aars)) {
            s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().forEach(libs::add);
        }
        Path assets = target.resolve("assets-merged");
        deleteTree(assets);
        copyTree(top.resolve("src/main/assets"), assets);
        // Each font name becomes a copy of FONT at the root of the merged assets, replacing any
        // asset of that name.
        for (String font : (args.length > 4 ? args[4] : "").split("\\s+"))
            if (!font.isEmpty()) Files.copy(Paths.get(FONT), assets.resolve(font), StandardCopyOption.REPLACE_EXISTING);
        // Cleared each run, so both passes read only outputs of this run.
        Path work = target.resolve("aapt");
        deleteTree(work);
        Files.createDirectories(work.resolve("pass1"));
        // With a null apk, aapt writes only R.java and R.txt into pass1 and no package. Its
        // symbols filter which R.java resources get pinned.
        aapt(manifest, merged, libs, top, work.resolve("pass1"), null);
        Map<String, String> linked1 = readSymbols(work.resolve("pass1/R.txt"));

        Path rJava = top.resolve("src/main/java/ir/ralrenia/android/R.java");
        // Must precede publicXml, which scans these libraries' values for dotted names.
        libRes = libs;
        // public.xml goes into the merged values so the second pass assigns the pinned ids.
        Files.writeString(merged.resolve("values/public.xml"), publicXml(rJava, linked1, merged));
        Files.createDirectories(work.resolve("pass2"));
        Path apk = target.resolve("resources.ap_");
        // With an apk, aapt also gets -F and -A. Since the apk sits in target, -A names
        // target/assets-merged, the assets built above.
        aapt(manifest, merged, libs, top, work.resolve("pass2"), apk);
        // The package is patched in place before anything reads its ids. The R.txt text is swapped
        // next, so the library values match the patched package.
        ArscTypeSwap.patchApk(apk);
        Path rTxt = work.resolve("pass2/R.txt");
        // After this, 0x7f01xxxx in R.txt means anim and 0x7f04xxxx means attr, as in the given
        // R.java.
        Files.writeString(rTxt, swapTypes(Files.readString(rTxt)));
        Map<String, String> linked = readSymbols(rTxt);

        Path rOut = target.resolve("generated-sources/r");
        deleteTree(rOut);
        // Library R classes take their values from the swapped symbols, so they match the patched
        // package.
        writeLibraryRs(top, libs, linked, rOut);

        // Placed under test-config/com/android/tools, so with test-config on the classpath the
        // file is the resource com/android/tools/test_config.properties.
        Path cfg = target.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * Copies every regular file except the excluded relative paths. Files.copy without
     * REPLACE_EXISTING works only because the output tree was just deleted.
     */
    static void copySources(Path from, Path to, Set<String> excluded) throws IOException {
        deleteTree(to);
        try (Stream<Path> s = Files.walk(from)) {
            // Casting the stream's iterator to Iterable allows a for-each loop, so the checked
            // IOException from copying can propagate, which a forEach lambda couldn't throw.
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = from.relativize(p).toString();
                if (excluded.contains(rel)) continue;
                Path q = to.resolve(rel);
                Files.createDirectories(q.getParent());
                Files.copy(p, q);
            }
        }
    }

    /**
     * The app's res is the first -S and each library's res follows. --auto-add-overlay lets later
     * dirs add resources that earlier ones lack. -m creates package dirs under -J, and the symbols
     * land in out as R.txt. No package is written when apk is null.
     */
    static void aapt(Path manifest, Path res, List<Path> libs, Path top, Path out, Path apk) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK, "-S", res.toString()));
        for (Path l : libs) { cmd.add("-S"); cmd.add(l.resolve("res").toString()); }
        cmd.addAll(List.of("-J", out.toString(), "--output-text-symbols", out.toString()));
        if (apk != null) {
            cmd.addAll(List.of("-F", apk.toString()));
            cmd.addAll(List.of("-A", apk.resolveSibling("assets-merged").toString()));
        }
        // stderr is merged into stdout and read fully before waitFor, so aapt can't block on a
        // full pipe. The log is printed only when the exit code is non-zero.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed");
        }
    }

    /**
     * Matches a whole trimmed line such as "int attr colorAccent 0x7f010003", giving type attr,
     * name colorAccent and the hex or decimal value.
     */
    static final Pattern SYMBOL = Pattern.compile("^int (\\w+) (\\w+) (0x[0-9a-fA-F]+|\\d+)$");

    /** type/name -> value, from aapt's R.txt. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        // A later line with the same type and name overwrites an earlier one. Lines that match
        // neither form are ignored.
        Map<String, String> m = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            if (line.startsWith("int[] ")) {
                // For "int[] styleable View { 0x7f010003 }", f[2] is View. The value keeps the
                // braces, so it pastes straight in as a Java array initializer.
                int b = line.indexOf('{');
                String[] f = line.substring(0, b).trim().split("\\s+");
                m.put("styleable[]/" + f[2], line.substring(b));
            } else {
                Matcher x = SYMBOL.matcher(line.trim());
                if (x.matches()) m.put(x.group(1) + "/" + x.group(2), x.group(3));
            }
        }
        return m;
    }

    /**
     * The given R.java has anim at type 0x01 and attr at 0x04, but aapt v1 insists that attr is the first type.
     * So attr is linked at 0x01 and anim at 0x04, then the two type ids are swapped in the linked package.
     */
    static final int SWAP_A = 0x7f010000, SWAP_B = 0x7f040000;

    /**
     * Compares the top 16 bits with each swap base. For example, 0x7f010003 becomes 0x7f040003 and
     * 0x7f040010 becomes 0x7f010010, while 0x7f020005 or 0x01010000 come back unchanged.
     */
    static long swapType(long id) {
        long t = id & 0xffff0000L;
        return t == SWAP_A ? (id & 0xffff) | SWAP_B : t == SWAP_B ? (id & 0xffff) | SWAP_A : id;
    }

    static String swapTypes(String rTxt) {
        // Rewrites only hex literals starting 0x7f01 or 0x7f04 followed by four hex digits, such
        // as 0x7f040002 to 0x7f010002. Decimal styleable indexes aren't touched.
        Matcher m = Pattern.compile("0x7f0([14])([0-9a-fA-F]{4})").matcher(rTxt);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
        return m.appendTail(sb).toString();
    }

    /**
     * The lazy body ends at the first line holding only whitespace and a closing brace. DOTALL
     * lets it span lines.
     */
    static final Pattern R_CLASS = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n\\s*\\}", Pattern.DOTALL);
    /**
     * The final keyword is optional. int[] fields don't match, so array declarations are skipped.
     */
    static final Pattern R_FIELD = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");

    /** The libraries whose res is linked with the app's, for their dotted names. */
    private static List<Path> libRes = List.of();

    /** Pins the ids of the given R.java: a public entry for each resource it names that the link holds. */
    static String publicXml(Path rJava, Map<String, String> linked, Path res) throws IOException {
        String src = Files.readString(rJava);
        Map<String, String> dotted = new HashMap<>();
        StringBuilder values = new StringBuilder(valuesText(res));
        for (Path l : libRes) values.append(valuesText(l.resolve("res")));
        // R.java field names have underscores where resource names have dots, so every dotted name
        // attribute in the values text is keyed by its underscore form. For example,
        // name="Theme.App" maps Theme_App back to Theme.App.
        Matcher sm = Pattern.compile("\\sname=\"([^\"]+\\.[^\"]+)\"").matcher(values);
        while (sm.find()) dotted.put(sm.group(1).replace('.', '_'), sm.group(1));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- made by LinkResources from R.java -->\n<resources>\n");
        Matcher c = R_CLASS.matcher(src);
        while (c.find()) {
            String type = c.group(1);
            // Styleable fields are arrays and indexes, not resource ids, so they get no public
            // entry.
            if (type.equals("styleable")) continue;
            Matcher f = R_FIELD.matcher(c.group(2));
            while (f.find()) {
                String name = f.group(1);
                // Long.decode reads both 0x and decimal forms.
                long id = Long.decode(f.group(2));
                // Ids are always declared with an item so they exist in the link even if no layout
                // defines them. Other types are pinned only when the first pass linked them, so no
                // public entry names a resource the res lacks.
                if (type.equals("id")) {
                    sb.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                } else if (!linked.containsKey(type + "/" + name)) continue;
                name = dotted.getOrDefault(name, name);
                // The id is written swapped: an anim at 0x7f010002 in R.java is pinned at
                // 0x7f040002, leaving type 0x01 to attr during the link. patchApk swaps it back.
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, swapType(id)));
            }
        }
        return sb.append("</resources>\n").toString();
    }

    /**
     * Concatenates the raw text of every .xml file whose parent dir name starts with "values",
     * such as values and values-fa. The text is only scanned by regex, never parsed. The walk
     * throws if res is missing.
     */
    static String valuesText(Path res) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : (Iterable<Path>) s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml"))::iterator) sb.append(Files.readString(p));
        }
        return sb.toString();
    }

    /** Each library's R class: the names of its R.txt, with the values of the linked package. */
    static void writeLibraryRs(Path top, List<Path> libs, Map<String, String> linked, Path out)
            throws IOException {
        // TreeMap and TreeSet give sorted packages, types and fields. When two libraries share a
        // package, their fields merge and duplicates collapse.
        Map<String, Map<String, TreeSet<String>>> byPackage = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path l : libs) {
            Path rTxt = l.resolve("R.txt"), man = l.resolve("AndroidManifest.xml");
            // A library without R.txt, a manifest, or a package attribute gets no R class.
            if (!Files.exists(rTxt) || !Files.exists(man)) continue;
            Matcher m = pkg.matcher(Files.readString(man));
            if (!m.find()) continue;
            String p = m.group(1);
            // Skips the app's package and any package whose R.java already exists in the app's
            // sources, so no R class is written twice.
            if (p.equals(APP_PACKAGE) || Files.exists(top.resolve("src/main/java/" + p.replace('.', '/') + "/R.java"))) continue;
            Map<String, TreeSet<String>> types = byPackage.computeIfAbsent(p, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                // R.txt lines are "int type name value" or "int[] styleable name { ... }", so f[1]
                // is the type and f[2] the name. Shorter lines, such as blank ones, are skipped.
                String[] f = line.trim().split("\\s+");
                if (f.length < 3) continue;
                // Array names are marked with a "[]" prefix so they can sit in the same styleable
                // set as the index names and still be told apart when writing.
                if (f[0].equals("int[]")) types.computeIfAbsent("styleable", k -> new TreeSet<>()).add("[]" + f[2]);
                else types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
            }
        }
        for (Map.Entry<String, Map<String, TreeSet<String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String name : t.getValue()) {
                    if (name.startsWith("[]")) {
                        // An array missing from the linked symbols gets no field at all.
                        String v = linked.get("styleable[]/" + name.substring(2));
                        if (v != null) sb.append("    public static int[] ").append(name.substring(2)).append(" = ")
                                .append(v).append(";\n");
                    } else {
                        sb.append("    public static int ").append(name).append(" = ")
                                .append(valueOf(linked, t.getKey(), name)).append(";\n");
                    }
                }
                sb.append("  }\n");
            }
            // The package maps to dirs, so androidx.core is written as androidx/core/R.java under
            // out.
            Path f = out.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n").toString());
        }
    }

    /**
     * The linked value of a library symbol. Symbols whose resource aapt v1 can't hold (those of API 30 and up) keep
     * their field, since library code names them: a styleable index of a dropped android: attribute points at the
     * library's own attribute of that name, or at no index (-1); any other symbol is 0 (no resource).
     */
    static String valueOf(Map<String, String> linked, String type, String name) {
        // Worked case: styleable Foo_android_bar missing from the link is looked up as
        // styleable/Foo_bar. If that is missing too, it becomes -1. A missing attr or drawable
        // becomes "0".
        String v = linked.get(type + "/" + name);
        if (v != null) return v;
        if (!type.equals("styleable")) return "0";
        return linked.getOrDefault("styleable/" + name.replace("_android_", "_"), "-1");
    }

    /**
     * The target is created even when the source is missing, so later steps always find the
     * directory. Files overwrite any existing copy.
     */
    static void copyTree(Path from, Path to) throws IOException {
        Files.createDirectories(to);
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse path order puts children before their parent, so each dir is empty when deleted;
        // for example a/b/c.xml, then a/b, then a.
        try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }
}

/** Swaps the type ids 0x01 and 0x04 (attr and anim) in a linked resources.ap_: in resources.arsc and in every
 *  compiled XML file, so that the linked package has the given R.java's ids (see LinkResources.swapType). */
class ArscTypeSwap {
    /**
     * Writes a sibling .tmp zip and moves it over the original. Each entry is read whole, patched
     * in place at the same length, and written under the same name and method in the same order.
     */
    static void patchApk(Path apk) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (java.util.zip.ZipFile in = new java.util.zip.ZipFile(apk.toFile());
             java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(Files.newOutputStream(tmp))) {
            for (java.util.zip.ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                if (e.getName().equals("resources.arsc")) patchTable(data);
                else if (e.getName().endsWith(".xml")) patchXml(data);
                java.util.zip.ZipEntry n = new java.util.zip.ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // For STORED entries, ZipOutputStream needs the size, compressed size and CRC
                // before putNextEntry. The CRC is computed from the patched bytes. Deflated
                // entries get these from the stream.
                if (e.getMethod() == java.util.zip.ZipEntry.STORED) {
                    java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Unsigned little-endian 16-bit read.
     */
    static int u16(java.nio.ByteBuffer b, int at) { return b.getShort(at) & 0xffff; }

    /**
     * Reads the 32-bit value as unsigned so the type comparison in swapType works for any id, then
     * writes the result back.
     */
    static void swapRef(java.nio.ByteBuffer b, int at) { b.putInt(at, (int) LinkResources.swapType(b.getInt(at) & 0xffffffffL)); }

    /** A Res_value at `at`: size(2) res0(1) dataType(1) data(4); references and attribute references are swapped. */
    static void swapValue(java.nio.ByteBuffer b, int at) {
        int type = b.get(at + 3) & 0xff;
        // 0x01 and 0x02 are reference and attribute; 0x07 and 0x08 are their dynamic forms.
        // Strings, ints and colours are left as they are.
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swapRef(b, at + 4);
    }

    static void patchTable(byte[] data) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Walks the top-level chunks after the table header, whose header size is at offset 2.
        // Each chunk's total size is at +4. Only package chunks, 0x0200, are patched.
        for (int c = u16(b, 2); c < data.length; c += b.getInt(c + 4)) {
            if (u16(b, c) != 0x0200) continue;
            int pkgHeader = u16(b, c + 2), pkgEnd = c + b.getInt(c + 4);
            // Offset 268 is the package header's typeStrings field, after the 8-byte chunk header,
            // the 4-byte id and the 256-byte name.
            int pool = c + b.getInt(c + 268);
            // The pool's header size at +2 locates its string offsets. Entries 0 and 3 name types
            // 1 and 4, so exchanging them swaps the attr and anim type names.
            int offsets = pool + u16(b, pool + 2);
            int first = b.getInt(offsets), fourth = b.getInt(offsets + 12);
            b.putInt(offsets, fourth);
            b.putInt(offsets + 12, first);
            // Walks the chunks after the package header. 0x0202 is a type spec, which holds only
            // flags, so it just gets its id swapped. 0x0201 is a type with entries.
            for (int t = c + pkgHeader; t < pkgEnd; t += b.getInt(t + 4)) {
                int kind = u16(b, t);
                if (kind != 0x0201 && kind != 0x0202) continue;
                int id = b.get(t + 8) & 0xff;
                // 5 - id maps 1 to 4 and 4 to 1.
                if (id == 1 || id == 4) b.put(t + 8, (byte) (5 - id));
                if (kind == 0x0202) continue;
                // Entry count is at +12 and the entries start at +16. The offset array follows the
                // type header.
                int count = b.getInt(t + 12), entries = t + b.getInt(t + 16), index = t + u16(b, t + 2);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(index + 4 * i);
                    // An offset of -1 means the resource has no entry in this configuration.
                    if (off == -1) continue;
                    int e = entries + off, size = u16(b, e), flags = u16(b, e + 2);
                    // Without flag 1 the entry is simple, and its Res_value follows the entry
                    // header.
                    if ((flags & 1) == 0) { swapValue(b, e + size); continue; }
                    // A complex (map) entry holds its parent at +8, such as a style's parent, and
                    // the map count at +12. Each 12-byte map is an attribute id followed by a
                    // Res_value, and both are swapped.
                    swapRef(b, e + 8);
                    int maps = b.getInt(e + 12);
                    for (int m = 0, at = e + size; m < maps; m++, at += 12) {
                        swapRef(b, at);
                        swapValue(b, at + 4);
                    }
                }
            }
        }
    }

    static void patchXml(byte[] data) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Only binary XML, starting with chunk type 0x0003 and at least 8 bytes long, is patched.
        // Other .xml entries stay as they are.
        if (data.length < 8 || u16(b, 0) != 0x0003) return;
        for (int c = u16(b, 2); c < data.length; c += b.getInt(c + 4)) {
            int kind = u16(b, c), header = u16(b, c + 2), size = b.getInt(c + 4);
            if (kind == 0x0180) {
                // The resource map is an array of attribute ids, one per attribute name string,
                // and all of them are swapped.
                for (int at = c + header; at < c + size; at += 4) swapRef(b, at);
            } else if (kind == 0x0102) {
                // Attribute start, size and count sit at ext+8, +10 and +12. In each attribute the
                // typed value follows the namespace, name and raw value, at +12.
                int ext = c + header, start = u16(b, ext + 8), each = u16(b, ext + 10), count = u16(b, ext + 12);
                for (int a = 0; a < count; a++) swapValue(b, ext + start + a * each + 12);
            } else if (kind == 0x0104) {
                // In a CDATA chunk the typed value follows the 4-byte data string index.
                swapValue(b, c + header + 4);
            }
        }
    }
}
