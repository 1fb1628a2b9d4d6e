// Build step: lowers class-file version 51 to 50 in a jar, in place, so that the JVM verifies
// classes shipped without stack map frames (the WeChat open SDK) with the old verifier.
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ClassVersion50 {
    public static void main(String[] args) throws Exception {
        for (String path : args) {
            File in = new File(path);
            File tmp = new File(path + ".v50");
            try (ZipInputStream zin = new ZipInputStream(new FileInputStream(in));
                 ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(tmp))) {
                ZipEntry entry;
                while ((entry = zin.getNextEntry()) != null) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    zin.transferTo(buf);
                    byte[] data = buf.toByteArray();
                    if (entry.getName().endsWith(".class") && data.length > 7 && data[7] == 51) {
                        data[7] = 50;
                    }
                    zout.putNextEntry(new ZipEntry(entry.getName()));
                    zout.write(data);
                    zout.closeEntry();
                }
            }
            Files.move(tmp.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
