// Stand-in for Kawa's gnu.kawa.functions.Format: fills each ~A of a format with its argument.
package gnu.kawa.functions;

public class Format {
    public static String formatToString(int column, String format, Object... args) {
        StringBuilder text = new StringBuilder();
        int next = 0;
        // Kawa handles other directives; this fills only ~A.
        for (String part : format.split("~A", -1)) {
            if (next > 0) {
                text.append(args[next - 1]);
            }
            text.append(part);
            next++;
        }
        return text.toString();
    }
}
