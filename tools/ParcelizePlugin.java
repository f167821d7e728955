// Build tool run by pom.xml: kotlin-parcelize-compiler is built only for the shaded (embeddable) Kotlin compiler, while
// kotlin-maven-plugin runs the unshaded one. This copies the plugin jar with org/jetbrains/kotlin/com/intellij/ rewritten
// to com/intellij/ in every class file's constant pool.  Args: <plugin jar> <output jar>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.zip.*;

public class ParcelizePlugin {
    public static void main(String[] a) throws IOException {
        // Each entry is rewritten under a fresh ZipEntry holding only its name; .class files go
        // through rewrite, and the others are copied byte for byte.
        Files.createDirectories(Paths.get(a[1]).toAbsolutePath().getParent());
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(Paths.get(a[0])));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(Paths.get(a[1])))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // readAllBytes reads only the current entry.
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) data = rewrite(data);
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }

    /**
     * Only the magic/version header and the constant pool are parsed; the rest is copied as is.
     * That works because the pool keeps the same number of entries, so every index pointing into
     * it stays valid.
     */
    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices start at 1, and the stored count is one more than the number of slots.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    byte[] s = new byte[in.readUnsignedShort()];
                    in.readFully(s);
                    // ISO-8859-1 maps each byte to one char and back, so only the ASCII prefixes
                    // change. The length is then recomputed: each replacement drops
                    // "org/jetbrains/kotlin/", which is 21 bytes.
                    String t = new String(s, StandardCharsets.ISO_8859_1)
                            .replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/")
                            .replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.");
                    byte[] r = t.getBytes(StandardCharsets.ISO_8859_1);
                    out.writeShort(r.length);
                    out.write(r);
                }
                // Each of these entries holds four bytes after its tag.
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // Long and double entries take two pool slots, so the loop skips the next index.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                // A one-byte kind followed by a two-byte index.
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                // The size of an unknown entry cannot be known, so parsing stops.
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        out.write(in.readAllBytes());
        return bo.toByteArray();
    }
}
