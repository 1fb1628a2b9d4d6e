// Build step: rewrites a support-library jar to androidx in place (jetifier-processor), for
// libraries whose bytecode still names android.support (ARouter, SmartRefreshLayout kernel).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        for (String path : args) {
            File in = new File(path);
            File tmp = new File(path + ".jetified");
            Processor processor = Processor.Companion.createProcessor3(
                    ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
            processor.transform2(Collections.singleton(new FileMapping(in, tmp)), true, false);
            Files.move(tmp.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
