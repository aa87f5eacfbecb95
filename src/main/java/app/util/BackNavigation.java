/*
 * Global mutable state: it starts as "back" and keeps its value across screens until some screen
 * assigns another.
 */
package app.util;

/**
 * Back-navigation state shared by the home screen and the fragments it opens: "back" sends Back
 * to the home screen, any other value lets one Back pop the open fragment.
 */
public class BackNavigation {
    public static String navState = "back";
}
