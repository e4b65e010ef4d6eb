/*
 * Holds an account name and its password as two plain String fields, with a getter and setter for
 * each.
 */
package com.cynonex.weiju.info.voip;

import com.cynonex.weiju.info.Info;

import java.io.Serializable;

public class VoipInfo extends Info implements Serializable {

    private static final long serialVersionUID = 1L;
    private String account;
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
