/*
 * Plain holder for one bank row, filled by BankListHelper.addEntry; its public fields are read
 * directly, with no getters.
 */
package app.model;

/**
 * A bank with its logo, balance-enquiry number (phone) and customer-care number (helpline).
 */
public class BankEntry {
    public int icon;
    public String name;
    public String phone;
    public String helpline;

    public BankEntry(int icon, String name, String phone, String helpline) {
        this.icon = icon;
        this.name = name;
        this.phone = phone;
        this.helpline = helpline;
    }
}
