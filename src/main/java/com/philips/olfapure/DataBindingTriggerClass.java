/*
 * Declares an empty public class with no fields or methods.
 */
package com.philips.olfapure;

public class DataBindingTriggerClass {
}
