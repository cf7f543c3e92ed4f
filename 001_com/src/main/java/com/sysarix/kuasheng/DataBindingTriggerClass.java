/*
 * Empty public class that declares no fields, methods or constructors.
 */
package com.sysarix.kuasheng;

public class DataBindingTriggerClass {}
