/*
 * Builds bank rows: each call wraps the four values in a BankEntry and appends it to the caller's
 * list.
 */
package app.common.util.helper;

import app.model.BankEntry;

import java.util.List;

public class BankListHelper {
    /**
     * Appends a new BankEntry to the list, so call order is row order.
     */
    public static void addEntry(int icon, String name, String phone, String helpline, List<BankEntry> list) {
        list.add(new BankEntry(icon, name, phone, helpline));
    }
}
