package com.sysarix.navilibrary.bean;

/**
 * One dictionary entry: its lookup code and value.
 */
public class DictionaryData {
    private String lookupCode;
    private String lookupValue;

    public String getLookupCode() {
        return lookupCode;
    }

    public void setLookupCode(String lookupCode) {
        this.lookupCode = lookupCode;
    }

    public String getLookupValue() {
        return lookupValue;
    }

    public void setLookupValue(String lookupValue) {
        this.lookupValue = lookupValue;
    }
}
