/*
 * Orders AttributeData objects by name ignoring case, so "apple" sorts before "Banana". Both
 * arguments must be AttributeData, or the casts throw.
 */
package app.trackoption.ui;

import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.trackoption.fragments.AttributeList;

public class AttributeNameComparator implements java.util.Comparator {
    public AttributeNameComparator(AttributeList attributeList) {}

    @Override
    public int compare(Object o1, Object o2) {
        AttributeData o1_ = (AttributeData) o1;
        AttributeData o2_ = (AttributeData) o2;
        return o1_.getName().compareToIgnoreCase(o2_.getName());
    }
}
