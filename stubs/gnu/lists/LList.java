// Stand-in for Kawa's gnu.lists.LList: a Scheme list, either Empty or a chain of Pairs.
package gnu.lists;

public class LList {
    public static final LList Empty = new LList();

    LList() {
    }

    public static LList makeList(Object[] elements, int offset) {
        LList list = Empty;
        for (int i = elements.length - 1; i >= offset; i--) {
            list = new Pair(elements[i], list);
        }
        return list;
    }

    public static Pair list1(Object a) {
        return new Pair(a, Empty);
    }

    public static Pair list2(Object a, Object b) {
        return new Pair(a, list1(b));
    }

    public static Pair list4(Object a, Object b, Object c, Object d) {
        return new Pair(a, new Pair(b, list2(c, d)));
    }

    public static LList reverseInPlace(Object list) {
        LList reversed = Empty;
        while (list != Empty) {
            Pair pair = (Pair) list;
            list = pair.cdr;
            pair.cdr = reversed;
            reversed = pair;
        }
        return reversed;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("(");
        // A tail that is not a list is left out of the text, where Kawa prints it after a dot.
        for (Object rest = this; rest instanceof Pair; rest = ((Pair) rest).cdr) {
            text.append(rest == this ? "" : " ").append(((Pair) rest).car);
        }
        return text.append(')').toString();
    }
}
