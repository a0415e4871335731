/*
 * Accepts exactly 17 digits and letters except I, O and Q; lowercase passes too, because the check
 * uppercases first.
 */
package pelnotor.com.bcecap.utils;

/**
 * VIN 码校验：17位，数字和大写字母，不含 I、O、Q
 */
public class VinUtil {

    public static boolean checkVin(String vin) {
        return vin != null && vin.toUpperCase().matches("[A-HJ-NPR-Z0-9]{17}");
    }
}
