// Stand-in for the ManamPDUltimate Persian date library: only the members this app calls, written from
// its callers. Gregorian -> Persian (Jalali, solar hijri) conversion with the 33-year leap rule.
package ir.anamsoftware.persiandateultimate;

import java.time.LocalDate;

public class ManamPDUltimate {
    /** 1 Farvardin 1400 fell on 21 March 2021. */
    private static final long FARVARDIN_1_1400 = LocalDate.of(2021, 3, 21).toEpochDay();

    private static boolean isLeap(int year) {
        return Math.floorMod(25 * year + 11, 33) < 8;
    }

    private static int yearLength(int year) {
        return isLeap(year) ? 366 : 365;
    }

    /** Takes "yyyy/MM/dd" (or with '-') and gives the Persian date as "yyyy/MM/dd". */
    public String GregorianToPersian(String date) {
        String[] p = date.trim().split("[/-]");
        long days = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])).toEpochDay()
                - FARVARDIN_1_1400;
        int year = 1400;
        while (days < 0)
            days += yearLength(--year);
        while (days >= yearLength(year))
            days -= yearLength(year++);
        int month = days < 186 ? (int) (days / 31) + 1 : (int) ((days - 186) / 30) + 7;
        int day = days < 186 ? (int) (days % 31) + 1 : (int) ((days - 186) % 30) + 1;
        return String.format(java.util.Locale.US, "%04d/%02d/%02d", year, month, day);
    }
}
