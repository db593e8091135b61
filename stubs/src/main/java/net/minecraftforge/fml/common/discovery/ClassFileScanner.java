// Stand-in helper of FML 1.12.2's class discovery (plain replacement, see README): reads annotations from .class files.
package net.minecraftforge.fml.common.discovery;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

/** Reads RuntimeVisible/RuntimeInvisible annotations of classes, fields and methods straight from class files. */
public final class ClassFileScanner {
    private final ASMDataTable table;

    public ClassFileScanner(ASMDataTable table) {
        this.table = table;
    }

    /** Scans every .class file below the folder. */
    public void scanDirectory(File dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir.toPath())) {
            Iterator<Path> it = files.filter(p -> p.toString().endsWith(".class") && !p.getFileName().toString().equals("module-info.class")).iterator();
            while (it.hasNext()) {
                try (InputStream in = new BufferedInputStream(Files.newInputStream(it.next()))) {
                    scan(in);
                }
            }
        }
    }

    private Object[] cp;
    private DataInputStream in;
    private String className;

    public void scan(InputStream stream) throws IOException {
        in = new DataInputStream(stream);
        if (in.readInt() != 0xCAFEBABE) return;
        in.readUnsignedShort();
        in.readUnsignedShort();
        int count = in.readUnsignedShort();
        cp = new Object[count];
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1: cp[i] = in.readUTF(); break;
                case 3: cp[i] = in.readInt(); break;
                case 4: cp[i] = in.readFloat(); break;
                case 5: cp[i] = in.readLong(); i++; break;
                case 6: cp[i] = in.readDouble(); i++; break;
                case 7: case 16: case 19: case 20: cp[i] = new int[]{in.readUnsignedShort()}; break; // Class etc: name index
                case 8: in.readUnsignedShort(); break;
                case 15: in.readUnsignedByte(); in.readUnsignedShort(); break;
                case 9: case 10: case 11: case 12: case 17: case 18: in.readInt(); break;
                default: throw new IOException("bad constant pool tag " + tag);
            }
        }
        in.readUnsignedShort();
        className = ((String) cp[((int[]) cp[in.readUnsignedShort()])[0]]).replace('/', '.');
        in.readUnsignedShort();
        int ifaces = in.readUnsignedShort();
        for (int i = 0; i < ifaces; i++) in.readUnsignedShort();
        for (int kind = 0; kind < 2; kind++) {
            int members = in.readUnsignedShort();
            for (int i = 0; i < members; i++) {
                in.readUnsignedShort();
                // Methods are recorded under their plain name without the descriptor, so
                // overloaded methods share one object name; FML's ASM-based scanner appends the
                // method descriptor to the name.
                String name = utf(in.readUnsignedShort());
                in.readUnsignedShort();
                attributes(name);
            }
        }
        attributes(className);
    }

    private String utf(int index) {
        return (String) cp[index];
    }

    private void attributes(String objectName) throws IOException {
        int attrs = in.readUnsignedShort();
        for (int a = 0; a < attrs; a++) {
            String name = utf(in.readUnsignedShort());
            int length = in.readInt();
            if (name.equals("RuntimeVisibleAnnotations") || name.equals("RuntimeInvisibleAnnotations")) {
                int n = in.readUnsignedShort();
                for (int k = 0; k < n; k++) {
                    String type = typeName(utf(in.readUnsignedShort()));
                    Map<String, Object> values = annotationValues();
                    table.addASMData(new ASMDataTable.ASMData(type, className, objectName, values));
                }
            } else {
                in.skipBytes(length);
            }
        }
    }

    private static String typeName(String descriptor) {
        String s = descriptor.startsWith("L") && descriptor.endsWith(";") ? descriptor.substring(1, descriptor.length() - 1) : descriptor;
        return s.replace('/', '.');
    }

    private Map<String, Object> annotationValues() throws IOException {
        Map<String, Object> values = new LinkedHashMap<>();
        int pairs = in.readUnsignedShort();
        for (int p = 0; p < pairs; p++) {
            String name = utf(in.readUnsignedShort());
            values.put(name, elementValue());
        }
        return values;
    }

    private Object elementValue() throws IOException {
        char tag = (char) in.readUnsignedByte();
        switch (tag) {
            case 'B': return (byte) (int) (Integer) cp[in.readUnsignedShort()];
            case 'C': return (char) (int) (Integer) cp[in.readUnsignedShort()];
            case 'S': return (short) (int) (Integer) cp[in.readUnsignedShort()];
            case 'Z': return ((Integer) cp[in.readUnsignedShort()]) != 0;
            case 'I': case 'J': case 'F': case 'D': case 's': return cp[in.readUnsignedShort()];
            // An enum value keeps only its constant name and drops the enum type, whereas FML's
            // scanner stores an EnumHolder that carries both the type descriptor and the constant
            // name.
            case 'e': in.readUnsignedShort(); return utf(in.readUnsignedShort());
            case 'c': return typeName(utf(in.readUnsignedShort()));
            case '@': {
                in.readUnsignedShort();
                return annotationValues();
            }
            case '[': {
                int n = in.readUnsignedShort();
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < n; i++) list.add(elementValue());
                return list;
            }
            default: throw new IOException("bad element value tag " + tag);
        }
    }
}
