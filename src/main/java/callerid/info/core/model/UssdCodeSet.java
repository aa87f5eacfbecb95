/*
 * Constructor-filled holder for six dialable strings. Arguments map to fields in order, so
 * swapping two arguments silently swaps which code SimBalanceFragment shows in those rows.
 */
package callerid.info.core.model;

/**
 * One operator's six SIM codes, in the order SimBalanceFragment shows them.
 */
public class UssdCodeSet {
    public String rechargeCode;
    public String balanceCode;
    public String messageBalanceCode;
    public String netBalanceCode;
    public String numberCode;
    public String careCode;

    public UssdCodeSet(String rechargeCode, String balanceCode, String messageBalanceCode,
                       String netBalanceCode, String numberCode, String careCode) {
        this.rechargeCode = rechargeCode;
        this.balanceCode = balanceCode;
        this.messageBalanceCode = messageBalanceCode;
        this.netBalanceCode = netBalanceCode;
        this.numberCode = numberCode;
        this.careCode = careCode;
    }
}
