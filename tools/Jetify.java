import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Rewrites AARs built on the old support library (android.support.*) to AndroidX, with Google's
 * jetifier-processor (as the Android Gradle plugin's enableJetifier does), run by android-res.sh:
 *   java -cp 'target/jetifier/*' tools/Jetify.java OUT_DIR AAR...
 * Writes OUT_DIR/NAME.aar only for the AARs that it changed; the others need no rewriting.
 */
public class Jetify {
    @SuppressWarnings("deprecation")  // createProcessor3: the form jetifier-standalone calls
    public static void main(String[] args) {
        File out = new File(args[0]);
        out.mkdirs();
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 1; i < args.length; i++) {   // AndroidX's own AARs stay as they are
            File aar = new File(args[i]);
            if (!processor.isNewDependencyFile(aar)) files.add(new FileMapping(aar, new File(out, aar.getName())));
        }
        int n = processor.transform2(files, false, true).getNumberOfLibsModified();
        System.out.println("Jetify: " + n + " AARs rewritten from android.support to androidx");
    }
}
