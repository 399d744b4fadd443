/*
 * Declares an empty public class with no fields or methods.
 */
package com.telnorio.churchplus;

public class DataBindingTriggerClass {

}
