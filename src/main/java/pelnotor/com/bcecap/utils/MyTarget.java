/*
 * Declares an empty class with no fields or methods of its own.
 */
package pelnotor.com.bcecap.utils;

public class MyTarget {}
