/*
 * Robolectric shadow for ARouter's ClassUtils, so route lookup works on the JVM. It asks the test
 * class loader for every root that holds the package's directory and collects the names of classes
 * that sit directly in that package, from plain directories and from jars. The names go into a
 * set, so a class found in two roots is listed once. Classes in subpackages are not returned.
 */
package app.route;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter finds its route tables by scanning the APK's dex files, which a JVM host has not: this
 * lists the classes of the package from the class path instead, as the scan would on a device.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            // Only file and jar URLs are read; a root with any other protocol adds nothing.
            if ("file".equals(root.getProtocol())) {
                File[] files = new File(root.toURI()).listFiles();
                if (files == null) continue;
                for (File file : files) {
                    if (file.getName().endsWith(".class")) {
                        names.add(packageName + "." + file.getName().replace(".class", ""));
                    }
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String name = entries.nextElement().getName();
                    // The check for a further slash after the package prefix keeps only direct
                    // members. With path com/x/routes, the entry com/x/routes/A.class passes, but
                    // com/x/routes/sub/B.class is dropped.
                    if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                        names.add(name.replace('/', '.').replace(".class", ""));
                    }
                }
            }
        }
        return names;
    }
}
