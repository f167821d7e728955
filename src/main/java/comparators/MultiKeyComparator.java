/*
 * Orders objects by one of six rules, chosen by kind: 0 by order, 1 by z then placement, 2 by pair
 * width, 3 by timestamp, 4 by packet key, any other value by file name descending. compare casts
 * both arguments to its rule's type, so mixing types throws ClassCastException.
 */
package comparators;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

import checks.RuntimeChecks;
import db.PacketStore;
import records.TimestampedRecord;
import text.CharsetDefaults;
import tuples.ValuePair;

/**
 * Comparator whose ordering rule is picked by {@code kind}.
 */
public final class MultiKeyComparator implements Comparator {
    /**
     * Fixed at construction; any value outside 0 to 4, negatives included, selects the file-name
     * rule.
     */
    public final int kind;

    public MultiKeyComparator(int mode) {
        kind = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                OrderedEntry thisEntity = (OrderedEntry) a;
                OrderedEntry otherEntity = (OrderedEntry) b;
                // Ascending by the order field, so order 1 sorts before order 3.
                return RuntimeChecks.compareInts(thisEntity.order, otherEntity.order);
            }
            case 1: {
                // By z-index first, then by placement order.
                androidx.compose.ui.node.e_2 thisNode = (androidx.compose.ui.node.e_2) a;
                androidx.compose.ui.node.e_2 otherNode = (androidx.compose.ui.node.e_2) b;
                float thisZ = thisNode.A.o.z;
                float otherZ = otherNode.A.o.z;
                return thisZ == otherZ ? RuntimeChecks.compareInts(thisNode.w(), otherNode.w()) : Float.compare(thisZ, otherZ);
            }
            case 2: {
                ValuePair thisPairTwo = (ValuePair) a;
                ValuePair otherPairTwo = (ValuePair) b;
                // Smallest width (second minus first) first: (2,5) against (0,10) gives 3 - 10 =
                // -7, so (2,5) sorts first.
                int thisWidth = (((Number) thisPairTwo.second).intValue() - ((Number) thisPairTwo.first).intValue()) - (((Number) otherPairTwo.second).intValue() - ((Number)
                        otherPairTwo.first).intValue());
                return thisWidth;
            }
            case 3: {
                // Records without a timestamp come first, the rest newest first.
                TimestampedRecord thisAnnotation = (TimestampedRecord) a;
                TimestampedRecord otherAnnotation = (TimestampedRecord) b;
                RuntimeChecks.checkNotNull(otherAnnotation, "o2");
                // Dereferences a, so a null first record throws NullPointerException, just as b is
                // checked above.
                thisAnnotation.getClass();
                Long thisTimestamp = (Long)
                        thisAnnotation.timestamp;
                // Two unset timestamps tie at 0; an unset one against a set one returns -1, so the
                // unset record comes first.
                if (thisTimestamp == null)
                    return otherAnnotation.timestamp == null ? 0 : -1;
                long thisValue = thisTimestamp.longValue();
                Long otherTimestamp = (Long)
                        otherAnnotation.timestamp;
                if (otherTimestamp == null)
                    return 1;
                // Passing the other value first reverses the order, so the larger timestamp sorts
                // earlier.
                return RuntimeChecks.compareLongs(otherTimestamp.longValue(),
                        thisValue);
            }
            case 4: {
                PacketStore.Packet thisPacket = (PacketStore.Packet) a;
                PacketStore.Packet otherPacket = (PacketStore.Packet) b;
                String thisKey = thisPacket.key();
                String otherKey = otherPacket.key();
                // Plain String.compareTo compares UTF-16 code units, so uppercase keys sort before
                // lowercase ones.
                return thisKey.compareTo(otherKey);
            }
            default: {
                // File names in descending order.
                File thisFile = (File) a;
                File otherFile = (File) b;
                Charset charset = CharsetDefaults.charset;
                // Names are crossed, b's compared with a's: for a.txt and b.txt,
                // "b.txt".compareTo("a.txt") > 0, so b.txt sorts first.
                String thisName = otherFile.getName();
                String otherName = thisFile.getName();
                return thisName.compareTo(otherName);
            }
        }
    }
}
