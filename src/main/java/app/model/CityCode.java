/*
 * Value pair that CityCodeFilterAdapter matches on name and shows by name only.
 */
package app.model;

/**
 * A name (country or city) with its dialling code.
 */
public class CityCode {
    public String name;
    public String code;

    public CityCode(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
