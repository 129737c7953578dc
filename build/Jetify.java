import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

/**
 * Build helper, run by the JDK's source launcher from exec-maven-plugin (class path: Jetifier):
 *   java -cp 'jetifier/*' Jetify.java <AAR dir>
 * Jetifier, as an AndroidX build runs it (android.enableJetifier): each AAR built on the support
 * library (its POM names com.android.support) gets its references rewritten to AndroidX, in place,
 * before the AARs are unpacked. ARouter 1.5.2 is one: it starts activities through
 * android.support.v4.app.ActivityCompat and sets a route fragment's arguments as a support Fragment.
 */
public class Jetify {
    public static void main(String[] a) throws IOException {
        List<Path> aars = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Paths.get(a[0]))) {
            for (Path aar : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".aar"))::iterator) {
                Path pom = Paths.get(aar.toString().replaceAll("\\.aar$", ".pom"));
                if (Files.exists(pom) && Files.readString(pom).contains("com.android.support")) aars.add(aar);
            }
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (Path aar : aars) {
            File out = new File(aar + ".jetified");
            processor.transform2(Set.of(new FileMapping(aar.toFile(), out)), true, false);
            Files.move(out.toPath(), aar, StandardCopyOption.REPLACE_EXISTING);
        }
        System.out.println("Jetify: " + aars.size() + " AARs built on the support library rewritten to AndroidX");
    }
}
