/*
 * Holds the access token that a token request returns, under the field name access_token, which
 * its getter and setter follow.
 */
package com.cynonex.weiju.info;

import java.io.Serializable;

public class TokenInfo extends Info implements Serializable {

    private static final long serialVersionUID = 1L;
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

}
