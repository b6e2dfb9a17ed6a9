package obnolin;

/**
 * This class has two static methods for converting a number to letters or to a numeral.
 * 
 */
public class RomanNumerals {
    /**
     * A sparse table indexed by a numeral's value. Only 1, 5, 10, 50, 100, 500 and 1000 are
     * filled, and the size of 1001 lets index 1000 fit.
     */
    private static char[] romanDigits = new char[1001];
    
    /**
     * Convert a number to a roman numeral as a string.
     * @param number The number we are converting.
     * @return The roman numeral.
     */
    public static String toRoman(int number) {
        
        // The table is filled on every call, always with the same values.
        romanDigits[1] = 'I';
        romanDigits[5] = 'V';
        romanDigits[10] = 'X';
        romanDigits[50] = 'L';
        romanDigits[100] = 'C';
        romanDigits[500] = 'D';
        romanDigits[1000] = 'M';
        
        String roman = new String("");
        String numeral = new String("");
        int mill;
        int cent;
        int tens;
        int place;
        // Only 1 to 3999 can be converted. Anything else returns this message text instead of a
        // numeral, with no exception thrown.
        if ( number < 1 || number >= 4000) {
            return new String("outside number range");
        }
        {
            // Works from thousands down to units. mill is 10^place and cent is the digit at that
            // place. For example, 1994 gives M, CM, XC, IV, which makes MCMXCIV.
            for (place = 3; place >=0; place--) {
                mill = (int) Math.pow(10, place);
                cent = number/mill;
                number = number - cent * mill;
                if ( cent == 9 ) {
                    // A 9 or 4 can only occur below the thousands place, because of the range
                    // check. So mill*10 never goes past index 1000.
                    numeral = numeral + "" + romanDigits[mill] + romanDigits[mill*10];
                } else if( cent == 4 ) {
                    numeral = numeral + "" + romanDigits[mill] + romanDigits[mill*10/2];
                } else {
                    if( cent >= 5) {
                        numeral = numeral + romanDigits[mill*10/2];
                        cent = cent - 5;
                    }
                    for(tens = 0; tens < cent; tens++) {
                        numeral = numeral + romanDigits[mill];
                    }
                }
            }
            return numeral;
        }
    }
    
    /**
     * Convert a number to an alpha string (ie: AA, BB, CC, DD  or simply A, B, C)
     * @param itemNumber The number we are converting.
     * @return The number as a string.
     */
    public static String toLetters(int itemNumber){
        char itemCharacter;
        String itemCharacters;
        int repeat;
        int count;
        // 65 is the character code of 'A'.
        int base = 65;
        
        // 1..26 map to A..Z, 27..52 to AA..ZZ, and so on
        repeat = (itemNumber - 1) / 26;
        itemCharacter = (char) (base + ((itemNumber - 1) % 26));
        itemCharacters = String.valueOf(itemCharacter);
        
        System.out.println("itemNumber: " + itemNumber + ",  ItemCharacter " + itemCharacter + ", ItemCharacters: " + itemCharacters);
        
        // The same letter is repeated rather than counted in base 26. For example, 28 gives "BB"
        // and 53 gives "AAA". An itemNumber of 0 yields the single character with code 64, the one
        // just before 'A'.
        for (count = 0; count < repeat; count++) {
            itemCharacters = itemCharacters + itemCharacter;
        }
        return itemCharacters;
    }
}
