/*
 * A plain holder for five strings about one person, each with a getter and a setter. No setter
 * checks its value, and each field stays null until its setter runs.
 */
package com.quarodor.Extra;

/**
 * One person read from a scanned QR code.
 */
public class Person {

    /**
     * All five fields are plain references with no default value, so a getter returns null for any
     * field that was never set.
     */
    private String id;
    private String name;
    private String mobileNumber;
    private String email;
    private String companyName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
