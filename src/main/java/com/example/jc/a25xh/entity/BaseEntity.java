/*
 * Stores an account number and password with plain accessors.
 */
package com.example.jc.a25xh.entity;

public class BaseEntity {
    /**
     * These fields have no access modifier, so classes in the same package can read and write them
     * without the accessors.
     */
    String AccountNumber;
    String PassWord;

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }
}
