/*
 * Holds six strings fixed at construction, with no behaviour of its own.
 */
package model;

public class StringBundle {
    public final String first;
    public final String fifth;
    public final String fourth;
    public final String third;
    public final String second;
    public final String sixth;

    /**
     * Arguments run first, fourth, second, third, fifth, sixth, not in numeric order; each lands
     * in the field of the same name.
     */
    public StringBundle(String first, String fourth, String second, String third, String fifth, String sixth) {
        this.first = first;
        this.fifth = fifth;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
        this.sixth = sixth;
    }
}
