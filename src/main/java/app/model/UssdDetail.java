/*
 * Field-only holder with no constructor; callers set name and code directly.
 */
package app.model;

/**
 * One USSD code with the name of what it does.
 */
public class UssdDetail {
    public String name;
    public String code;
}
