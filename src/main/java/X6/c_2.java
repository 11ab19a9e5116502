/*
 * Presents an enum's constants array as a read-only List that reads straight from the array, so
 * size and get need no copy. contains, indexOf and lastIndexOf first cast to Enum, giving false or
 * -1 for anything else. Then q, s and v check that the slot at the element's ordinal holds that
 * same instance.
 */
package X6;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class c_2 extends AbstractList implements EnumEntries, Serializable {

    /**
     * Held as passed, so the list reflects this array; lookups rely on each constant sitting at
     * its ordinal.
     */
    public final Enum[] b;

    public c_2(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.b = entries;
    }

    @Override
    public final boolean contains(Object element) {
        return !(element instanceof Enum) ? false : q((Enum) element);
    }

    @Override
    public final int indexOf(Object element) {
        Enum entry = element instanceof Enum ? (Enum) element : null;
        return entry == null ? -1 : s(entry);
    }

    @Override
    public int getSize() {
        return this.b.length;
    }

    @Override
    public final int lastIndexOf(Object element) {
        Enum entry = element instanceof Enum ? (Enum) element : null;
        return entry == null ? -1 : v(entry);
    }

    public boolean q(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // getOrNull returns null for an ordinal past the end, so a constant of another enum with
        // ordinal 5, checked against three entries, yields false instead of throwing.
        return ((Enum) ArraysKt.getOrNull(this.b, element.ordinal())) == element;
    }

    @Override
    public Enum get(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 until size before the array is
        // read.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.b.length);
        return this.b[index];
    }

    // An entry sits at its own ordinal, so the ordinal is its index
    public int s(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        return ((Enum) ArraysKt.getOrNull(this.b, ordinal)) == element ? ordinal : -1;
    }

    /**
     * Each constant occurs once, so the last index equals the first.
     */
    public int v(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return indexOf(element);
    }
}
