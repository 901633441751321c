package com.sellalix.zhaobiao.utils;

public class StringToAscii {
    /**
     * Each pair of hex digits becomes one char, for example "4142" gives "AB". A trailing odd
     * digit is skipped by the loop bound. A non-hex pair throws NumberFormatException.
     */
    public static String convertHexToString(String hex){

        StringBuilder sb = new StringBuilder();
        StringBuilder temp = new StringBuilder();

        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for( int i=0; i<hex.length()-1; i+=2 ){

            //grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            //convert the decimal to character
            sb.append((char)decimal);

            temp.append(decimal);
        }
        return sb.toString();
    }
}
