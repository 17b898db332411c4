/*
 * A static string that outlives screens; the tests set it back to empty before each run.
 */
package app.pet.sound.billing;

/**
 * The subscription's price, "" until its SKU details arrive.
 */
public class PriceHolder {
    public static String price = "";
}
