import java.io.IOException;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;

/**
 * Build helper, run by the JDK's source launcher from exec-maven-plugin:
 *   java StageSources.java <staging dir> <list file> <source root>...
 * Mirrors the .java and .kt files of the source roots into the staging dir, leaving out those the
 * list excludes, so kotlinc (which has no exclude option) and javac compile the same set.
 * List: a file, or a folder of *.txt files read in name order as one list (one file a part);
 * one glob per line, relative to a source root ('**' crosses folders, '#' starts a comment);
 * a line 'path/**' excludes, a line '+path/**' puts back; the last matching line wins.
 */
public class StageSources {
    public static void main(String[] a) throws IOException {
        Path out = Paths.get(a[0]).toAbsolutePath().normalize();
        List<Object[]> rules = new ArrayList<>();
        Path listPath = Paths.get(a[1]);
        List<String> lines = new ArrayList<>();
        if (Files.isDirectory(listPath)) {   // a folder of lists: read in name order, as one list
            try (var ls = Files.list(listPath)) {
                for (Path f : (Iterable<Path>) ls.filter(f -> f.toString().endsWith(".txt")).sorted()::iterator) lines.addAll(Files.readAllLines(f));
            }
        } else lines = Files.readAllLines(listPath);
        for (String l : lines) {
            l = l.replaceAll("#.*", "").trim();
            if (l.isEmpty()) continue;
            boolean include = l.startsWith("+");
            rules.add(new Object[] {include, FileSystems.getDefault().getPathMatcher("glob:" + (include ? l.substring(1).trim() : l))});
        }
        Set<Path> keep = new HashSet<>();
        int[] n = {0, 0, 0};
        for (int i = 2; i < a.length; i++) {
            Path src = Paths.get(a[i]).toAbsolutePath().normalize();
            if (!Files.isDirectory(src)) continue;
            Files.walkFileTree(src, new SimpleFileVisitor<>() {
                @Override public FileVisitResult visitFile(Path f, BasicFileAttributes at) throws IOException {
                    String name = f.getFileName().toString();
                    if (!name.endsWith(".java") && !name.endsWith(".kt")) return FileVisitResult.CONTINUE;
                    Path rel = src.relativize(f);
                    boolean in = true;
                    for (Object[] r : rules) if (((PathMatcher) r[1]).matches(rel)) in = (Boolean) r[0];
                    if (!in) { n[1]++; return FileVisitResult.CONTINUE; }
                    Path t = out.resolve(rel);
                    keep.add(t);
                    if (!Files.exists(t) || Files.size(t) != at.size() || Files.getLastModifiedTime(t).toMillis() != at.lastModifiedTime().toMillis()) {
                        Files.createDirectories(t.getParent());
                        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                        n[2]++;
                    }
                    n[0]++;
                    return FileVisitResult.CONTINUE;
                }
            });
        }
        if (Files.exists(out)) {   // drop files that are no longer in the set
            try (var s = Files.walk(out)) {
                s.sorted(Comparator.reverseOrder()).forEach(p -> {
                    try {
                        if (Files.isRegularFile(p) && !keep.contains(p)) Files.delete(p);
                        else if (Files.isDirectory(p) && !p.equals(out)) try (var d = Files.list(p)) { if (d.findAny().isEmpty()) Files.delete(p); }
                    } catch (IOException e) { throw new java.io.UncheckedIOException(e); }
                });
            }
        }
        System.out.printf("StageSources: %d files in the build (%d copied), %d excluded by %s%n", n[0], n[2], n[1], a[1]);
    }
}
