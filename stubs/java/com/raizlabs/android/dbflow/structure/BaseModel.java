package com.raizlabs.android.dbflow.structure;

/** Stand-in for DBFlow (not served): the base of the older app's table models. */
public class BaseModel {
}
