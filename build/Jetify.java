import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

/**
 * Rewrites an AAR built on the old Android support library to androidx (Google's jetifier, as
 * Android's Gradle build does). Usage: java -cp <jetifier jars> Jetify.java <in.aar> <out.aar>
 */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, "latest", null);
        processor.transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false);
    }
}
