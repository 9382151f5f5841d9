/*
 * Orders AttributeData objects by name with String.compareTo; any other argument type throws
 * ClassCastException on the cast.
 */
package app.trackoption;

import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.trackoption.ListOfDataAttributesActivity;

import java.util.Comparator;

public class AttributeNameComparator implements Comparator {

    public AttributeNameComparator(ListOfDataAttributesActivity listOfDataAttributesActivity) {

    }

    @Override
    public int compare(Object attribute1, Object attribute2) {
        AttributeData dataAttribute1 = (AttributeData) attribute1;
        AttributeData dataAttribute2 = (AttributeData) attribute2;

        // Case-sensitive: "Zip" sorts before "age" because uppercase codes are lower; a null name
        // throws.
        return dataAttribute1.getName().compareTo(dataAttribute2.getName());
    }
}
