/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyvonor.qigyou;

public class MyClass {
}
